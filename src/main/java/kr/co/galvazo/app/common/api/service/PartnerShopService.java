package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.PartnerShopEditRequest;
import kr.co.galvazo.app.common.packet.request.PartnerShopRemoveRequest;
import kr.co.galvazo.app.common.packet.request.PartnerShopsInfoRequest;
import kr.co.galvazo.app.common.packet.response.PartnerShopEditResponse;
import kr.co.galvazo.app.common.packet.response.PartnerShopRemoveResponse;
import kr.co.galvazo.app.common.packet.response.PartnerShopsInfoResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * <pre>
 * kr.co.galvazo.app.common.api.service
 * GalvaZo
 * PartnerShopService.java
 * description : 파트너 상점 서비스
 */
public interface PartnerShopService {
    /**
     * 제휴 상점 정보
     *
     * @param request 요청 정보
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<PartnerShopsInfoResponse> info(@Body PartnerShopsInfoRequest request);

    /**
     * 제휴 상점 편집
     *
     * @param request 요청 정보
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<PartnerShopEditResponse> edit(@Body PartnerShopEditRequest request);

    /**
     * 제휴 상점 삭제
     *
     * @param request 요청 정보
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<PartnerShopRemoveResponse> remove(@Body PartnerShopRemoveRequest request);
}
