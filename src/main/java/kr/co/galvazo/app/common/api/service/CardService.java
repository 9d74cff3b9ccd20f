/*
 * Retrofit interface for card payment and card search. Both methods post their request as a JSON
 * body to the same path "/", so only the request and response types tell the two calls apart.
 */
package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.CardPaymentRequest;
import kr.co.galvazo.app.common.packet.request.CardSearchRequest;
import kr.co.galvazo.app.common.packet.response.CardPaymentResponse;
import kr.co.galvazo.app.common.packet.response.CardSearchResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CardService {

    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<CardPaymentResponse> payment(@Body CardPaymentRequest request);

    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<CardSearchResponse> search(@Body CardSearchRequest request);
}
