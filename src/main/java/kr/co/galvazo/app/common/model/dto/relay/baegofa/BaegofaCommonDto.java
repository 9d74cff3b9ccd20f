/*
 * Carries a result code and result message, both as plain strings with Lombok-generated accessors.
 */
package kr.co.galvazo.app.common.model.dto.relay.baegofa;

import java.io.Serializable;

import lombok.Data;

@Data
public class BaegofaCommonDto implements Serializable {

    private String result_code;
    private String result_msg;

}
