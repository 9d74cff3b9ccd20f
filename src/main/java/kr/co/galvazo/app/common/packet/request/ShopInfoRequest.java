/*
 * Packs a token and a Form holding one shop number into a Packet tagged with the SHOP_INFO_REQUEST
 * service code.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "SHOP_INFO_REQUEST")
public class ShopInfoRequest extends Packet<ShopInfoRequest.Form> implements Serializable {

    public ShopInfoRequest(String token, Form form) {
        super(token, form);
    }

    @Data
    public static class Form implements Serializable {
        /**
         * An int, whereas group numbers use long.
         */
        private int no;
    }
}
