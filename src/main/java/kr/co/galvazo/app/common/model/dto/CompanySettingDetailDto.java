package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;

import kr.co.galvazo.app.common.domain.DomainType;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality and hash code compare only the fields declared here, so objects differing only in
 * inherited CompanySettingDto fields count as equal.
 */
@Data
@EqualsAndHashCode(callSuper=false)
public class CompanySettingDetailDto extends CompanySettingDto implements Serializable {
	// 	본사구분 [ HEADOFFICE: 본사 , BRANCHOFFICE: 지점 ]
	private DomainType.CompanyKind kindCode;
	// 사업자상태 [ STANDBY:대기, CONFIRM:정상, DELETE:폐업 ]
	private DomainType.CompanyStatus statusCode;
	// 사업장명 
	private String name;
	// 전화번호
	private String telNo;
	// 휴대폰번호
	private String cellNo;
}
