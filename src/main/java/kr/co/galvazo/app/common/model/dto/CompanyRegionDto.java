package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.domain.DomainType;
import lombok.Data;

@Data
public class CompanyRegionDto implements Serializable {
	// 지역번호
	private long no;
	// 지역 이름
	private String name;
	// 지역범위 좌표정보
	private List<PointDto> points;
	// 포인트 추가시 증가될 금액
	private double fee;
	// 특수지역 거부/배달불가 설정 (true : 배달불가)
	private boolean reject;
	// 배달비용 개별설정 단위
	private DomainType.FeeUnit orderDeliverCompanyFeeUnit;
	// 배달비용 개별설정값		
	private double orderDeliverCompanyFee;
}
