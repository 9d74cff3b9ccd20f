package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;
import java.sql.Date;

import lombok.Data;

@Data
public class TotalCompanyPartnerDto implements Serializable {

	private Date date;              //일자검색
	private int companyNo;
	private String companyName;
	private String partnerCode;
	private int orderCount;         //배차요청 건수
	private int assignCount;        //배차 건수
	private int unassignCount;      //미배차 건수
	private int completeCount;      //완료건수
	private int completeInnerCount; //내부 완료건수
	private int completeShareCount; //공유 완료건수
	private int cancelCompanyCount; //업체취소 건수
	private int cancelShopCount;    //고객취소 건수
	private double completeInnerDeliveryFee;     //내부 완료건 배달금액
	private double completeShareDeliveryFee;     //공유 완료건 배달금액

}
