/*
 * Builds a packet that carries a session token plus a form for creating a company, tagged by its
 * service code. The form holds a parent number, kind and status codes, a name, two coordinate
 * pairs, a login id and a password, plus fields inherited from BaseBusinessForm.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.form.base.BaseBusinessForm;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@PacketInfo(serviceCode = "COMPANY_CRAETE_REQUEST")
public class CompanyCreateRequest extends Packet<CompanyCreateRequest.Form> implements Serializable {

	public CompanyCreateRequest(String token, Form baseForm) {
		super(token, baseForm);
	}

	/**
	 * With callSuper = true, equals and hashCode also compare the inherited BaseBusinessForm
	 * fields, but the generated toString prints only the fields declared here.
	 */
	@ToString
	@EqualsAndHashCode(callSuper = true)
	@Getter @Setter
	public static class Form extends BaseBusinessForm implements Serializable {
		private int parentNo;
		private DomainType.CompanyKind kindCode;
		private DomainType.CompanyStatus statusCode;
		private String name;
		private Double centerLng;
		private Double centerLat;
		private Double centerX;
		private Double centerY;
		
		private String id;
		private String pwd;
	}
}
