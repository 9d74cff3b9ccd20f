/*
 * Request packet whose payload is a single company number, sent under its own service code with
 * the token given to the Packet base.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@PacketInfo(serviceCode = "COMPANY_SHOP_SETTING_INFO_REQUEST")
public class CompanyShopSettingInfoRequest extends Packet<CompanyShopSettingInfoRequest.Form> implements Serializable {
  public CompanyShopSettingInfoRequest(String token, Form form) {
    super(token, form);
  }

  @Setter
  @Getter
  @ToString
  @EqualsAndHashCode
  public static class Form implements Serializable {
    /**
     * Holds no other data, so two forms are equal exactly when their company numbers match.
     */
    private int companyNo;
  }
}
