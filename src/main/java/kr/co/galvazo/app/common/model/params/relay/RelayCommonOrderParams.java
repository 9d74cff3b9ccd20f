/*
 * Carries an order's status and id on top of the inherited company code; equality ignores that
 * code.
 */
package kr.co.galvazo.app.common.model.params.relay;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class RelayCommonOrderParams extends RelayCommonParams implements Serializable {
    /**
     * 오더 상태.
     */
    private String status;

    /**
     * 오더 id.
     */
    private int orderid;
}
