/*
 * Response packet for a vbank lookup, returning a VbankDto body with the result code and message,
 * all passed unchanged to Packet.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.VbankDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "VBANK_INFO_RESPONSE")
public class VbankInfoResponse extends Packet<VbankDto> implements Serializable {

    public VbankInfoResponse(String resultCode, String resultMessage, VbankDto vbank) {
        super(resultCode, resultMessage, vbank);
    }

}
