/*
 * Declares eleven staff-account operations through Retrofit, the staff counterpart of the shop
 * operations plus one extra, resetDevice. Every method posts its request as a JSON body to the
 * root of the base URL's host, with the same header. The request type alone therefore separates
 * one operation from another. Each method returns a Call that sends nothing until run: execute()
 * runs it on the calling thread, and enqueue() runs it in the background and reports to a
 * callback.
 */
package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.StaffCreateRequest;
import kr.co.galvazo.app.common.packet.request.StaffDepositPasswordResetRequest;
import kr.co.galvazo.app.common.packet.request.StaffDeviceResetRequest;
import kr.co.galvazo.app.common.packet.request.StaffEditRequest;
import kr.co.galvazo.app.common.packet.request.StaffIdDuplicatedRequest;
import kr.co.galvazo.app.common.packet.request.StaffInfoRequest;
import kr.co.galvazo.app.common.packet.request.StaffLoginRequest;
import kr.co.galvazo.app.common.packet.request.StaffOtpAuthorizeRequest;
import kr.co.galvazo.app.common.packet.request.StaffPasswordResetRequest;
import kr.co.galvazo.app.common.packet.request.StaffRefreshRequest;
import kr.co.galvazo.app.common.packet.request.StaffSearchRequest;
import kr.co.galvazo.app.common.packet.response.StaffCreateResponse;
import kr.co.galvazo.app.common.packet.response.StaffDepositPasswordResetResponse;
import kr.co.galvazo.app.common.packet.response.StaffDeviceResetResponse;
import kr.co.galvazo.app.common.packet.response.StaffEditResponse;
import kr.co.galvazo.app.common.packet.response.StaffIdDuplicatedResponse;
import kr.co.galvazo.app.common.packet.response.StaffInfoResponse;
import kr.co.galvazo.app.common.packet.response.StaffLoginResponse;
import kr.co.galvazo.app.common.packet.response.StaffOtpAuthorizeResponse;
import kr.co.galvazo.app.common.packet.response.StaffPasswordResetResponse;
import kr.co.galvazo.app.common.packet.response.StaffRefreshResponse;
import kr.co.galvazo.app.common.packet.response.StaffSearchResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface StaffService {
    /**
     * No per-call header parameter is declared here. Anything beyond Content-Type must come from
     * the request body or from the client the Retrofit instance is built with.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<StaffOtpAuthorizeResponse> authorizeOtp(@Body StaffOtpAuthorizeRequest request);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<StaffCreateResponse> create(@Body StaffCreateRequest request);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<StaffIdDuplicatedResponse> duplicatedId(@Body StaffIdDuplicatedRequest request);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<StaffEditResponse> edit(@Body StaffEditRequest request);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<StaffInfoResponse> info(@Body StaffInfoRequest request);

    /**
     * execute() blocks the calling thread until a response or a failure arrives. enqueue() returns
     * at once and reports through its Callback.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<StaffLoginResponse> login(@Body StaffLoginRequest request);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<StaffRefreshResponse> refresh(@Body StaffRefreshRequest request);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<StaffDepositPasswordResetResponse> resetDepositPassword(@Body StaffDepositPasswordResetRequest request);

    /**
     * resetDevice is the only method here with no matching method in ShopService.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<StaffDeviceResetResponse> resetDevice(@Body StaffDeviceResetRequest request);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<StaffPasswordResetResponse> resetPassword(@Body StaffPasswordResetRequest request);

    /**
     * An HTTP error status still yields a Response, but its body() is null and the server's
     * payload is in errorBody().
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<StaffSearchResponse> search(@Body StaffSearchRequest request);
}
