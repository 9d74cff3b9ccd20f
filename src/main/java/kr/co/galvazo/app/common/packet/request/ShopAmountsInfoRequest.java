/*
 * Request packet tagged SHOP_AMOUNTS_INFO_REQUEST that asks by shop number alone; the form is
 * built empty, filled through its Lombok setter, then wrapped with the access token by the
 * constructor.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;
import lombok.NoArgsConstructor;

@PacketInfo(serviceCode = "SHOP_AMOUNTS_INFO_REQUEST")
public class ShopAmountsInfoRequest extends Packet<ShopAmountsInfoRequest.Form> implements Serializable {
    public ShopAmountsInfoRequest(String accessToken, Form form) {
        super(accessToken, form);
    }

    @Data
    @NoArgsConstructor
    public static class Form implements Serializable {
        private int shopNo;
    }
}
