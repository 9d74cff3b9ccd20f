/*
 * Response packet for a vbank removal, whose body is the VbankDto handed in as the removed entry,
 * passed with code and message to Packet.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.VbankDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "VBANK_REMOVE_RESPONSE")
public class VbankRemoveResponse extends Packet<VbankDto> implements Serializable {

    public VbankRemoveResponse(String resultCode, String resultMessage, VbankDto removedVbank) {
        super(resultCode, resultMessage, removedVbank);
    }

}
