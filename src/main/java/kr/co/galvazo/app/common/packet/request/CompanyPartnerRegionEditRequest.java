/*
 * Packages a token and a Form under the annotated service code; the Lombok-built Form names one
 * region by number, company and partner, and gives a pickup area and a delivery area, each as a
 * code, a name and a point list.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.form.PointForm;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "COMPANY_PARTNER_REGION_EDIT_REQUEST")
public class CompanyPartnerRegionEditRequest extends Packet<CompanyPartnerRegionEditRequest.Form> implements Serializable {

    public CompanyPartnerRegionEditRequest(String token, Form form) {
        super(token, form);
    }

    @Data
    public static class Form implements Serializable {
        /**
         * Primitive, so an unset number reads as 0.
         */
        private long no;
        private int companyNo;
        private String partnerCode;
        private String pickupCode;
        private String pickupName;
        private List<PointForm> pickupPoints;
        private String deliveryCode;
        private String deliveryName;
        private List<PointForm> deliveryPoints;
    }
}
