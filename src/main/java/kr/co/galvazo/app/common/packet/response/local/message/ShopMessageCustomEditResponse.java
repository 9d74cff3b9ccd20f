/*
 * Response packet for a custom-message edit, tagged with its service code through @PacketInfo; the
 * constructor passes result code, message and a Data body to Packet, and Data carries the list of
 * MessageCustomDto entries.
 */
package kr.co.galvazo.app.common.packet.response.local.message;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.MessageCustomDto;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@PacketInfo(serviceCode = "SHOP_MESSAGE_CUSTOM_EDIT_RESPONSE")
public class ShopMessageCustomEditResponse extends Packet<ShopMessageCustomEditResponse.Data> implements Serializable {

    /**
     * All three arguments go to the Packet constructor unchanged.
     */
    public ShopMessageCustomEditResponse(String resultCode, String resultMessage, ShopMessageCustomEditResponse.Data body) {
        super(resultCode, resultMessage, body);
    }

    /**
     * Lombok generates getMessages, setMessages, equals, hashCode and toString for the body.
     */
    @Getter
    @Setter
    @EqualsAndHashCode
    @ToString
    public static class Data implements Serializable {
        private List<MessageCustomDto> messages;
    }
}
