/*
 * Request packet tagged SHOP_CREATE_REQUEST carrying a new shop's details; its Form extends
 * BaseBusinessForm, adding company, status, identifiers, confirmation flags and group numbers on
 * top of the inherited business fields.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.form.base.BaseBusinessForm;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@PacketInfo(serviceCode = "SHOP_CREATE_REQUEST")
public class ShopCreateRequest extends Packet<ShopCreateRequest.Form> implements Serializable {
    public ShopCreateRequest(String accessToken, Form form) {
        super(accessToken, form);
    }

    @Data
    @EqualsAndHashCode(callSuper = true)
    @ToString
    public static class Form extends BaseBusinessForm implements Serializable {
        private int companyNo;
        private DomainType.ShopStatus statusCode;
        private String id;
        private String name;
        private boolean telNoConfirm;
        private boolean addressConfirm;
        private long groupNo;
        private long orderGroupNo;
    }
}
