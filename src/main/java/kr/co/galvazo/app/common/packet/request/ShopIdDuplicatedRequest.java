/*
 * Request packet, tagged with its service code, whose form pairs a numeric no with a string id.
 * The constructor hands the token and form to Packet, and @Data generates the form's accessors.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "SHOP_ID_DUPLICATED_REQUEST")
public class ShopIdDuplicatedRequest extends Packet<ShopIdDuplicatedRequest.Form> implements Serializable {

    public ShopIdDuplicatedRequest(String token, Form form) {
        super(token, form);
    }

    @Data
    public static class Form implements Serializable {
        private int no;
        private String id;
    }
}
