package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.ShopAmountsEditRequest;
import kr.co.galvazo.app.common.packet.request.ShopAmountsInfoRequest;
import kr.co.galvazo.app.common.packet.response.ShopAmountsEditResponse;
import kr.co.galvazo.app.common.packet.response.ShopAmountsInfoResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * <pre>
 * kr.co.galvazo.app.common.api.service
 * GalvaZo4
 * ShopAmountService.java
 * description : 상점 환수수 서비스
 */
public interface ShopAmountService {
    /**
     * 상점 환수수 정보
     *
     * @param request 요청 정보
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<ShopAmountsInfoResponse> info(@Body ShopAmountsInfoRequest request);

    /**
     * 상점 환수수 편집
     *
     * @param request 요청 정보
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<ShopAmountsEditResponse> edit(@Body ShopAmountsEditRequest request);
}
