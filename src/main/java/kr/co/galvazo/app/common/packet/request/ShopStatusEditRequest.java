/*
 * Sends block-flag changes for several shops in one packet. The Form holds a list of StatusForm
 * entries, each naming a shop and its message and order block flags.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "SHOP_STATUS_EDIT_REQUEST")
public class ShopStatusEditRequest extends Packet<ShopStatusEditRequest.Form> implements Serializable {

    public ShopStatusEditRequest(String token, Form form) {
        super(token, form);
    }
    
    @Data
    public static class Form implements Serializable {
        
        private List<StatusForm> statusList;

        @Data
        public static class StatusForm implements Serializable {
            private int     shopNo;
            /**
             * Boxed Boolean, so null is possible alongside true and false.
             */
            private Boolean messageBlockYn;
            private Boolean orderBlockYn;
        }
    }
}
