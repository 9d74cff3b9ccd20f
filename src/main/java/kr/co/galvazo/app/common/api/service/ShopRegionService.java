package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.ShopRegionsEditRequest;
import kr.co.galvazo.app.common.packet.request.ShopRegionsInfoRequest;
import kr.co.galvazo.app.common.packet.response.ShopRegionsEditResponse;
import kr.co.galvazo.app.common.packet.response.ShopRegionsInfoResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * <pre>
 * kr.co.galvazo.app.common.api.service
 * GalvaZo4
 * ShopRegionService.java
 * description : 상점 지역 서비스
 */
public interface ShopRegionService {
    /**
     * 상점 지역 정보
     *
     * @param request 요청 정보
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<ShopRegionsInfoResponse> info(@Body ShopRegionsInfoRequest request);

    /**
     * 상점 지역 편집
     *
     * @param request 요청 정보
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<ShopRegionsEditResponse> edit(@Body ShopRegionsEditRequest request);
}
