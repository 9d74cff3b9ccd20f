/*
 * Request packet for editing a company region. Its Form payload holds the region's identifiers,
 * name, outline points, fee amounts, a fee unit and a reject flag, and the constructor passes the
 * token and form to the Packet base.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.PointDto;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@PacketInfo(serviceCode = "COMPANY_REGION_EDIT_REQUEST")
public class CompanyRegionEditRequest extends Packet<CompanyRegionEditRequest.Form> implements Serializable {
  public CompanyRegionEditRequest(String token, Form form) {
    super(token, form);
  }

  @Setter
  @Getter
  @ToString
  @EqualsAndHashCode
  public static class Form implements Serializable {
    private int companyNo;
    private long no;
    private String name;
    /**
     * Lombok equals and hashCode compare this list element by element, in order, so the same
     * points in another order give a different form.
     */
    private List<PointDto> points;
    private double fee;
    private boolean reject;
    private DomainType.FeeUnit orderDeliverCompanyFeeUnit;
    private double orderDeliverCompanyFee;
  }
}
