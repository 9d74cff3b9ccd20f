/*
 * Response packet for reading custom messages, tagged by @PacketInfo with its service code; the
 * constructor hands result code, message and a Data body holding the message list to Packet.
 */
package kr.co.galvazo.app.common.packet.response.local.message;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.MessageCustomDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "SHOP_MESSAGE_CUSTOM_INFO_RESPONSE")
public class ShopMessageCustomInfoResponse extends Packet<ShopMessageCustomInfoResponse.Data> implements Serializable {
    public ShopMessageCustomInfoResponse(String resultCode, String resultMessage, ShopMessageCustomInfoResponse.Data body) {
        super(resultCode, resultMessage, body);
    }

    @lombok.Data
    public static class Data implements Serializable {
        List<MessageCustomDto> messages;
    }
}
