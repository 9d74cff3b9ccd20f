/*
 * Carries a shop-settings edit as a packet. The constructor hands the caller's token and a Form to
 * the Packet base. The Form adds shop identifiers, deposit, order-preference, fee and memo fields
 * to those it inherits from BaseShopSettingForm.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;
import java.sql.Date;
import java.sql.Time;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.form.base.BaseShopSettingForm;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;
import lombok.EqualsAndHashCode;

@PacketInfo(serviceCode = "SHOP_SETTING_EDIT_REQUEST")
public class ShopSettingEditRequest extends Packet<ShopSettingEditRequest.Form> implements Serializable {

    public ShopSettingEditRequest(String token, Form form) {
        super(token, form);
    }
    
    /**
     * With callSuper, equality and hash code also compare the fields inherited from
     * BaseShopSettingForm.
     */
    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class Form extends BaseShopSettingForm implements Serializable {

        private int shopNo;
        private String partnerCode;
        private String partnerShopCode;
        private Set<Integer>    depositOutDates;
        /**
         * This is boxed, so it can stay null when unset, whereas the int fields fall back to 0.
         */
        private Double          minDepositPrice;
        private Time            preferOrderFromTime;
        private Time            preferOrderToTime;
        /**
         * Unlike the two sets, this list keeps its order and any repeated staff number.
         */
        private List<Integer>   preferOrderStaffNos;
        private Set<Integer>    blockOrderStaffNos;
        private Date            contractDate;
        private int             manageFeeDate;
        private DomainType.FeeUnit orderDeliverCompanyFeeUnit;
        private Double          orderDeliverCompanyFee;
        private String          memo;
        private String          staffMemo;
        private Map<String, String> optionValues;
        
    }
}
