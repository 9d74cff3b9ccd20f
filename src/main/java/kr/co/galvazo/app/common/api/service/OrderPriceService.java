package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.OrderPriceRequest;
import kr.co.galvazo.app.common.packet.response.OrderPriceResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * <pre>
 * kr.co.galvazo.app.common.api.service
 * GalvaZo4
 * OrderPriceService.java
 * description : 주문 요금 서비스
 */
public interface OrderPriceService {
    /**
     * 주문 요금 검색
     *
     * @param request 요청 데이터
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<OrderPriceResponse> price(@Body OrderPriceRequest request);
}
