package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;
import java.util.Set;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "COMPANY_STATUS_EDIT_REQUEST")
public class CompanyStatusEditRequest extends Packet<CompanyStatusEditRequest.Form> implements Serializable {

    public CompanyStatusEditRequest(String token, Form form) {
        super(token, form);
    }

    @Data
    public static class Form implements Serializable {
        private int companyNo; // 업체번호

        private Boolean exposeOrderGroupBlockYn; // 노출접수조 지연 시 대기상태 등록여부
        private Integer exposeOrderGroupDelaySeconds; // 노출접수조 지연 시간(초)

        private Set<Integer> shareCompanyNos; // 주문 그룹지정
        private Set<String> exposeSharePartnerCodes; // 주문을 노출할 가맹코드

        private Boolean exposeShareYn; // 콜 배차 후 공유 여부 설정
        private Boolean deliverAssignYn; // 배당 후 대리점 전체공유 여부 설정

        private Boolean rainYn; // 업체 날씨 상태(비)
        private Boolean snowYn; // 업체 날씨 상태(눈)
        private Boolean holidayYn; // 휴일 여부

        private String deliverNotice; // 배차 공지
        private String shopNotice; // 가맹점 공지

    }

}
