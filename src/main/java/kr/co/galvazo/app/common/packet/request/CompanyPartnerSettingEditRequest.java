/*
 * Packages a token and a Form under the annotated service code; the Lombok-built Form holds a
 * company's settings for one partner: two fees on their own and three fees, each preceded by a
 * DomainType.FeeUnit field.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "COMPANY_PARTNER_SETTING_EDIT_REQUEST")
public class CompanyPartnerSettingEditRequest extends Packet<CompanyPartnerSettingEditRequest.Form> implements Serializable {

    public CompanyPartnerSettingEditRequest(String token, Form form) {
        super(token, form);
    }

    @Data
    public static class Form implements Serializable {
        private int companyNo;
        private String partnerCode;
        /**
         * Fees are boxed Double, so each may be null, which is distinct from a 0.0 fee; code that
         * unboxes one must check for null first.
         */
        private Double partnerDeliveryFee;
        private Double partnerCompanyHeadofficeFee;
        private DomainType.FeeUnit orderDeliverCompanyFeeUnit;
        private Double orderDeliverCompanyFee;
        private DomainType.FeeUnit orderCompanyHeadofficeFeeUnit;
        private Double orderCompanyHeadofficeFee;
        private DomainType.FeeUnit orderCompanyHeadofficeCountFeeUnit;
        private Double orderCompanyHeadofficeCountFee;
    }
}
