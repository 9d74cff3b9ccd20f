/*
 * Retrofit interface for deposit operations: move, pay back, search, balance, DepositLack search
 * and confirm, and paying in and out. Every method posts its request as a JSON body to the same
 * path "/", so the request type alone separates the calls. Each returned Call does nothing until
 * it is executed or enqueued.
 */
package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.DepositBalanceRequest;
import kr.co.galvazo.app.common.packet.request.DepositInRequest;
import kr.co.galvazo.app.common.packet.request.DepositLackConfirmRequest;
import kr.co.galvazo.app.common.packet.request.DepositLackSearchRequest;
import kr.co.galvazo.app.common.packet.request.DepositMoveRequest;
import kr.co.galvazo.app.common.packet.request.DepositOutForceRequest;
import kr.co.galvazo.app.common.packet.request.DepositOutRequest;
import kr.co.galvazo.app.common.packet.request.DepositPayBackDeliveryRequest;
import kr.co.galvazo.app.common.packet.request.DepositPayBackRequest;
import kr.co.galvazo.app.common.packet.request.DepositSearchRequest;
import kr.co.galvazo.app.common.packet.response.DepositBalanceResponse;
import kr.co.galvazo.app.common.packet.response.DepositInResponse;
import kr.co.galvazo.app.common.packet.response.DepositLackConfirmResponse;
import kr.co.galvazo.app.common.packet.response.DepositLackSearchResponse;
import kr.co.galvazo.app.common.packet.response.DepositMoveResponse;
import kr.co.galvazo.app.common.packet.response.DepositOutResponse;
import kr.co.galvazo.app.common.packet.response.DepositPayBackDeliveryResponse;
import kr.co.galvazo.app.common.packet.response.DepositPayBackResponse;
import kr.co.galvazo.app.common.packet.response.DepositSearchResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface DepositService {

    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<DepositMoveResponse> move(@Body DepositMoveRequest packet);

    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<DepositPayBackResponse> payBack(@Body DepositPayBackRequest packet);

    /**
     * payBackDelivery has its own request and response pair, separate from payBack.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<DepositPayBackDeliveryResponse> payBackDelivery(@Body DepositPayBackDeliveryRequest packet);

    /**
     * There are two overloads named search, and Java picks this one at compile time when the
     * argument is a DepositSearchRequest.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<DepositSearchResponse> search(@Body DepositSearchRequest packet);

    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<DepositBalanceResponse> balance(@Body DepositBalanceRequest packet);

    /**
     * This search overload takes a DepositLackSearchRequest, and the argument must have that
     * static type for the compiler to choose it.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<DepositLackSearchResponse> search(@Body DepositLackSearchRequest packet);

    /**
     * confirm pairs with the DepositLack search above and uses the DepositLackConfirm packets.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<DepositLackConfirmResponse> confirm(@Body DepositLackConfirmRequest packet);

    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<DepositOutResponse> out(@Body DepositOutRequest packet);

    /**
     * outForce returns the same DepositOutResponse type as out, so both results are read in the
     * same way.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<DepositOutResponse> outForce(@Body DepositOutForceRequest packet);

    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<DepositInResponse> in(@Body DepositInRequest packet);
}
