/*
 * Packs a token and a Form holding one group number into a Packet tagged with the
 * SHOP_GROUP_REMOVE_REQUEST service code.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "SHOP_GROUP_REMOVE_REQUEST")
public class ShopGroupRemoveRequest extends Packet<ShopGroupRemoveRequest.Form> implements Serializable {

    public ShopGroupRemoveRequest(String token, Form form) {
        super(token, form);
    }

    @Data
    public static class Form implements Serializable {
        /**
         * A long, matching the group number in ShopGroupEditRequest.
         */
        private long no;
    }
}
