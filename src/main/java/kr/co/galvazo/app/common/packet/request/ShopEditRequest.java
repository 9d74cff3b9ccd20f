/*
 * Carries a shop edit as a packet tagged with the SHOP_EDIT_REQUEST service code: the constructor
 * hands a token and the shop's Form to the Packet superclass, and Lombok generates the Form's
 * accessors.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;
import java.util.Date;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.form.base.BaseBusinessForm;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;
import lombok.EqualsAndHashCode;

@PacketInfo(serviceCode = "SHOP_EDIT_REQUEST")
public class ShopEditRequest extends Packet<ShopEditRequest.Form> implements Serializable {

    public ShopEditRequest(String token, Form form) {
        super(token, form);
    }

    /**
     * Equality and hash code also cover the fields inherited from BaseBusinessForm, so two forms
     * that differ only there are unequal.
     */
    @Data @EqualsAndHashCode(callSuper = true)
    public static class Form extends BaseBusinessForm implements Serializable {
        private int no;
        private DomainType.ShopStatus statusCode;
        private String name;
        private Date agree1Dt;
        private Date agree2Dt;
        private Date agree3Dt;
        /**
         * Boxed Boolean flags can be null, which is distinct from false.
         */
        private Boolean telNoConfirm;
        private Boolean addressConfirm;
        private long groupNo;
        /**
         * Unlike the primitive groupNo, this boxed Long can be null.
         */
        private Long orderGroupNo;
    }
}
