/*
 * Carries a shop group edit under the SHOP_GROUP_EDIT_REQUEST service code, passing a token and
 * the group's Form to the Packet superclass.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;
import java.util.Set;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "SHOP_GROUP_EDIT_REQUEST")
public class ShopGroupEditRequest extends Packet<ShopGroupEditRequest.Form> implements Serializable {

    public ShopGroupEditRequest(String token, Form form) {
        super(token, form);
    }

    @Data
    public static class Form implements Serializable {
        private int companyNo;
        private long no;
        private String name;
        private int orderDelaySeconds;
        private String color;
        /**
         * Being a Set, it holds each shop number at most once.
         */
        private Set<Integer> shopNos;
    }
}
