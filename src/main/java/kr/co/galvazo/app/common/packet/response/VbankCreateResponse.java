/*
 * Response packet for a vbank creation, returning a VbankDto body with the result code and
 * message, all passed unchanged to Packet.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.VbankDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "VBANK_CREATE_RESPONSE")
public class VbankCreateResponse extends Packet<VbankDto> implements Serializable {

    public VbankCreateResponse(String resultCode, String resultMessage, VbankDto vbank) {
        super(resultCode, resultMessage, vbank);
    }

}
