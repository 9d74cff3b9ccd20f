package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.PartnerOrderChangeRequest;
import kr.co.galvazo.app.common.packet.request.PartnerOrderInfoRequest;
import kr.co.galvazo.app.common.packet.request.PartnerShopSearchRequest;
import kr.co.galvazo.app.common.packet.response.PartnerOrderChangeResponse;
import kr.co.galvazo.app.common.packet.response.PartnerOrderInfoResponse;
import kr.co.galvazo.app.common.packet.response.PartnerShopSearchResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * <pre>
 * kr.co.galvazo.app.common.api.service
 * GalvaZo
 * PartnerService.java
 * description : 파트너 서비스 정의
 */
public interface PartnerService {
    /**
     * 주문 조회
     *
     * @param request 요청 정보
     * @return 주문 정보
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<PartnerOrderInfoResponse> infoOrder(@Body PartnerOrderInfoRequest request);

    /**
     * 주문 변경
     *
     * @param request 요청 정보
     * @return 변경 결과
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<PartnerOrderChangeResponse> changeOrder(@Body PartnerOrderChangeRequest request);

    /**
     * 제휴 상점 검색
     *
     * @param request 요청 데이터
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<PartnerShopSearchResponse> searchShop(@Body PartnerShopSearchRequest request);
}
