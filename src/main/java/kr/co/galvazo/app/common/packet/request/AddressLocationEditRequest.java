/*
 * Request packet that carries a record number, a company number, address parts and coordinates
 * under service code ADDRESS_LOCATION_EDIT_REQUEST, with token and form passed to Packet.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "ADDRESS_LOCATION_EDIT_REQUEST")
public class AddressLocationEditRequest extends Packet<AddressLocationEditRequest.Form> implements Serializable {

    @Data
    public static class Form implements Serializable {
        private long no;
        private int companyNo;
        private String address;
        private String addressBunji;
        private String addressDetail;
        private String addressStreet;
        private String addressBuilding;
        /**
         * The coordinate fields are boxed Double, so each stays null until set, unlike the
         * primitive no and companyNo, which default to 0.
         */
        private Double lng;
        private Double lat;
        private Double x;
        private Double y;
    }

    public AddressLocationEditRequest(String token, Form form) {
        super(token, form);
    }
}
