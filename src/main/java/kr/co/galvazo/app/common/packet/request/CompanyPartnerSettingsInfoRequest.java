/*
 * Request packet that carries a token and a payload naming one company by number, tagged with the
 * service code that the PacketInfo annotation attaches to the class.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@PacketInfo(serviceCode = "COMPANY_PARTNER_SETTINGS_INFO_REQUEST")
public class CompanyPartnerSettingsInfoRequest extends Packet<CompanyPartnerSettingsInfoRequest.Form> implements Serializable {
  public CompanyPartnerSettingsInfoRequest(String token, Form form) {
    super(token, form);
  }

  /**
   * Lombok supplies the accessors, toString, equals and hashCode for companyNo.
   */
  @Setter
  @Getter
  @ToString
  @EqualsAndHashCode
  public static class Form implements Serializable {
    private int companyNo;
  }
}
