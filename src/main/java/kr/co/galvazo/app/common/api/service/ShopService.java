/*
 * Declares ten shop operations as a Retrofit interface. Retrofit builds the implementation at
 * runtime, and each method turns its request object into the JSON body of a POST. Every method
 * uses the same path and header, so the request's body type is the only thing that tells two calls
 * apart on the wire. The target host comes from the base URL given when the Retrofit instance is
 * built. Calling a method sends nothing: the returned Call must be run with execute() or
 * enqueue(). Each Call runs only once, so use clone() to send the same request again.
 */
package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.ShopCreateRequest;
import kr.co.galvazo.app.common.packet.request.ShopDepositPasswordResetRequest;
import kr.co.galvazo.app.common.packet.request.ShopEditRequest;
import kr.co.galvazo.app.common.packet.request.ShopIdDuplicatedRequest;
import kr.co.galvazo.app.common.packet.request.ShopInfoRequest;
import kr.co.galvazo.app.common.packet.request.ShopLoginRequest;
import kr.co.galvazo.app.common.packet.request.ShopOtpAuthorizeRequest;
import kr.co.galvazo.app.common.packet.request.ShopPasswordResetRequest;
import kr.co.galvazo.app.common.packet.request.ShopRefreshRequest;
import kr.co.galvazo.app.common.packet.request.ShopSearchRequest;
import kr.co.galvazo.app.common.packet.response.ShopCreateResponse;
import kr.co.galvazo.app.common.packet.response.ShopDepositPasswordResetResponse;
import kr.co.galvazo.app.common.packet.response.ShopEditResponse;
import kr.co.galvazo.app.common.packet.response.ShopIdDuplicatedResponse;
import kr.co.galvazo.app.common.packet.response.ShopInfoResponse;
import kr.co.galvazo.app.common.packet.response.ShopLoginResponse;
import kr.co.galvazo.app.common.packet.response.ShopOtpAuthorizeResponse;
import kr.co.galvazo.app.common.packet.response.ShopPasswordResetResponse;
import kr.co.galvazo.app.common.packet.response.ShopRefreshResponse;
import kr.co.galvazo.app.common.packet.response.ShopSearchResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ShopService {
    /**
     * The leading slash in "/" resolves against the root of the base URL's host. A base URL with a
     * path such as /api/ therefore still posts to the host root, not below /api/.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<ShopOtpAuthorizeResponse> authorizeOtp(@Body ShopOtpAuthorizeRequest request);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<ShopCreateResponse> create(@Body ShopCreateRequest request);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<ShopIdDuplicatedResponse> duplicatedId(@Body ShopIdDuplicatedRequest request);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<ShopEditResponse> edit(@Body ShopEditRequest request);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<ShopInfoResponse> info(@Body ShopInfoRequest request);

    /**
     * The body is written by the converter registered on the Retrofit instance. If no converter
     * can handle the request type, Retrofit fails when the method is first called, not when the
     * request is sent.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<ShopLoginResponse> login(@Body ShopLoginRequest request);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<ShopRefreshResponse> refresh(@Body ShopRefreshRequest request);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<ShopDepositPasswordResetResponse> resetDepositPassword(@Body ShopDepositPasswordResetRequest request);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<ShopPasswordResetResponse> resetPassword(@Body ShopPasswordResetRequest request);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<ShopSearchResponse> search(@Body ShopSearchRequest request);
}
