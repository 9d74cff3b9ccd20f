/*
 * Request packet tagged COMPANY_SEARCH_REQUEST that uses CompanySearchParams directly as its form
 * instead of a nested Form class, handing it and the token to the Packet base.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.params.CompanySearchParams;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "COMPANY_SEARCH_REQUEST")
public class CompanySearchRequest extends Packet<CompanySearchParams> implements Serializable {
  public CompanySearchRequest(String token, CompanySearchParams form) {
    super(token, form);
  }
}
