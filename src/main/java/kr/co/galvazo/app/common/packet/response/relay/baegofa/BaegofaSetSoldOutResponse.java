/*
 * Sold-out response that declares no fields of its own, so its content is what BaegofaCommonDto
 * declares.
 */
package kr.co.galvazo.app.common.packet.response.relay.baegofa;

import java.io.Serializable;

import kr.co.galvazo.app.common.model.dto.relay.baegofa.BaegofaCommonDto;
import lombok.Data;

@Data
public class BaegofaSetSoldOutResponse extends BaegofaCommonDto implements Serializable {

    public BaegofaSetSoldOutResponse(){

    }
}
