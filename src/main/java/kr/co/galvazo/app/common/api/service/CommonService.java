/*
 * Retrofit interface with one ping call that posts a PingRequest as a JSON body to "/" and yields
 * a PingResponse.
 */
package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.PingRequest;
import kr.co.galvazo.app.common.packet.response.PingResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CommonService {

    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<PingResponse> ping(@Body PingRequest packet);
}
