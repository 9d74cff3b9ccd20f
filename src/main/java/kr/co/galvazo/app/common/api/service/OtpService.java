package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.OtpResetRequest;
import kr.co.galvazo.app.common.packet.response.OtpResetResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * <pre>
 * kr.co.galvazo.app.common.api.service
 * GalvaZo4
 * OtpService.java
 * description : OTP 서비스 정의
 */
public interface OtpService {
    /**
     * OTP reset
     *
     * @param request 요청 정보
     * @return OTP 정보
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<OtpResetResponse> reset(@Body OtpResetRequest request);
}
