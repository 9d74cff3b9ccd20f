/*
 * Order-accept parameters that add a pickup time in minutes and a message to the inherited order
 * fields; equality compares only these two.
 */
package kr.co.galvazo.app.common.model.params.relay;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class RelayOrderAcceptParams extends RelayCommonOrderParams implements Serializable {
    /**
     * 라스트 딜리버리 픽신 시간(분).
     */
    private int last_delivery_min;

    /**
     * 오더 수락 메시지.
     */
    private String message;
}
