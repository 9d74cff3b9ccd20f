/*
 * Retrofit interface with one call, findAddress, that posts an AddressFindRequest as a JSON body
 * to "/" and yields an AddressFindResponse.
 */
package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.AddressFindRequest;
import kr.co.galvazo.app.common.packet.response.AddressFindResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ExternApiService {

    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<AddressFindResponse> findAddress(@Body AddressFindRequest packet);
}
