package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;

import kr.co.galvazo.app.common.domain.DomainType;
import lombok.Data;

/**
 * 관련 설명: 매장 배달지역 상세 dto
 */
@Data
public class ShopRegionDto implements Serializable {
    private long no;                                    //고유번호
    private double fee;                                 //각 매장의 배달비
    private boolean reject;                             //각 매장에서 거부 선언한 지역 여부
    private CompanyRegionDto companyRegion;             //회사 기본 배달비 설정 지역

    @Data
    public static class CompanyRegionDto implements Serializable {
        private long no;                                            //고유번호
        private String name;                                        //지역명
        private double fee;                                         //회사 각 매장 기본 배달비
        private boolean reject;                                     //회사 거부 설정 지역 여부
        private DomainType.FeeUnit orderDeliverCompanyFeeUnit;      //라이더 배달비 정산 방식
        private double orderDeliverCompanyFee;                      //라이더 배달비 정산 설정비
    }
}
