package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.PaymentCancelConfirmRequest;
import kr.co.galvazo.app.common.packet.request.PaymentRequestRequest;
import kr.co.galvazo.app.common.packet.request.PaymentSearchRequest;
import kr.co.galvazo.app.common.packet.request.PaymentSuccessRequest;
import kr.co.galvazo.app.common.packet.response.PaymentCancelConfirmResponse;
import kr.co.galvazo.app.common.packet.response.PaymentRequestResponse;
import kr.co.galvazo.app.common.packet.response.PaymentSearchResponse;
import kr.co.galvazo.app.common.packet.response.PaymentSuccessResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * <pre>
 * kr.co.galvazo.app.common.api.service
 * GalvaZo
 * PaymentService.java
 * description : PG 결제 서비스 정의
 */
public interface PaymentService {
    /**
     * 결제 요청
     *
     * @param request 요청 정보
     * @return 결제 정보
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<PaymentRequestResponse> request(@Body PaymentRequestRequest request);

    /**
     * 결제 취소 요청 확인
     *
     * @param request 요청 정보
     * @return 결과 정보
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<PaymentCancelConfirmResponse> cancelConfirm(@Body PaymentCancelConfirmRequest request);

    /**
     * 결제 배치 성공
     *
     * @param request 요청 정보
     * @return 결제 정보
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<PaymentSuccessResponse> success(@Body PaymentSuccessRequest request);

    /**
     * 결제 정보 검색
     *
     * @param request 요청 정보
     * @return 결제 정보
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<PaymentSearchResponse> search(@Body PaymentSearchRequest request);
}
