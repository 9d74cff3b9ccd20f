package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.PartnerPosCompanyStatusRequest;
import kr.co.galvazo.app.common.packet.request.PartnerPosSearchRequest;
import kr.co.galvazo.app.common.packet.response.PartnerPosCompanyStatusResponse;
import kr.co.galvazo.app.common.packet.response.PartnerPosShopSearchResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * <pre>
 * kr.co.galvazo.app.common.api.service
 * GalvaZo
 * PartnerPosService.java
 * description : 파트너 POS 서비스
 */
public interface PartnerPosService {
    /**
     * 파트너 업체 상태
     *
     * @param request 요청 데이터
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<PartnerPosCompanyStatusResponse> companyStatus(@Body PartnerPosCompanyStatusRequest request);

    /**
     * 제휴 상점 검색
     *
     * @param request 요청 데이터
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<PartnerPosShopSearchResponse> shopSearch(@Body PartnerPosSearchRequest request);
}
