package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.OrderChangeRequest;
import kr.co.galvazo.app.common.packet.request.OrderCouponRecoveryRequest;
import kr.co.galvazo.app.common.packet.request.OrderDelayEditRequest;
import kr.co.galvazo.app.common.packet.request.OrderEditRequest;
import kr.co.galvazo.app.common.packet.request.OrderInfoRequest;
import kr.co.galvazo.app.common.packet.request.OrderRequestRequest;
import kr.co.galvazo.app.common.packet.request.OrderSearchRequest;
import kr.co.galvazo.app.common.packet.response.OrderChangeResponse;
import kr.co.galvazo.app.common.packet.response.OrderCouponRecoveryResponse;
import kr.co.galvazo.app.common.packet.response.OrderDelayEditResponse;
import kr.co.galvazo.app.common.packet.response.OrderEditResponse;
import kr.co.galvazo.app.common.packet.response.OrderInfoResponse;
import kr.co.galvazo.app.common.packet.response.OrderRequestResponse;
import kr.co.galvazo.app.common.packet.response.OrderSearchResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * <pre>
 * kr.co.galvazo.app.common.api.service
 * GalvaZo
 * OrderService.java
 * description : 주문 서비스
 */
public interface OrderService {
    /**
     * 주문 조회
     *
     * @param request 요청 데이터
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<OrderInfoResponse> info(@Body OrderInfoRequest request);

    /**
     * 주문 검색
     *
     * @param request 요청 데이터
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<OrderSearchResponse> search(@Body OrderSearchRequest request);

    /**
     * 주문 요청
     *
     * @param request 요청 데이터
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<OrderRequestResponse> request(@Body OrderRequestRequest request);

    /**
     * 주문 변경
     *
     * @param request 요청 데이터
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<OrderChangeResponse> change(@Body OrderChangeRequest request);

    /**
     * 주문 편집
     *
     * @param request 요청 데이터
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<OrderEditResponse> edit(@Body OrderEditRequest request);

    /**
     * 주문 지연 편집
     *
     * @param request 요청 데이터
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<OrderDelayEditResponse> editDelay(@Body OrderDelayEditRequest request);

    /**
     * 쿠폰 복구
     *
     * @param request 요청 데이터
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<OrderCouponRecoveryResponse> recoveryCoupon(@Body OrderCouponRecoveryRequest request);
}
