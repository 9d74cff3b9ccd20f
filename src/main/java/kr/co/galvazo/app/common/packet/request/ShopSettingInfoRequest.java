/*
 * Asks for one shop's settings by shop number, handing the caller's token and a one-field Form to
 * the Packet base.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "SHOP_SETTING_INFO_REQUEST")
public class ShopSettingInfoRequest extends Packet<ShopSettingInfoRequest.Form> implements Serializable {

    public ShopSettingInfoRequest(String token, Form form) {
        super(token, form);
    }
    
    @Data
    public static class Form implements Serializable {
        
        /**
         * A primitive, so an unset value reads as 0.
         */
        private int shopNo;

    }
}
