/*
 * Request packet for editing a company's shop settings. The Form adds a company number to the
 * fields it inherits from BaseShopSettingForm, and the constructor passes it with the token to the
 * Packet base.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.form.base.BaseShopSettingForm;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@PacketInfo(serviceCode = "COMPANY_SHOP_SETTING_EDIT_REQUEST")
public class CompanyShopSettingEditRequest extends Packet<CompanyShopSettingEditRequest.Form> implements Serializable {
  public CompanyShopSettingEditRequest(String token, Form form) {
    super(token, form);
  }

  @Setter
  @Getter
  @ToString
  @EqualsAndHashCode(callSuper = true)
  public static class Form extends BaseShopSettingForm implements Serializable {
    private int companyNo;
  }
}
