/*
 * Retrofit interface with one call, ansim, that posts an AnsimRequest as a JSON body to "/" and
 * yields an AnsimResponse.
 */
package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.AnsimRequest;
import kr.co.galvazo.app.common.packet.response.AnsimResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AnsimService {

    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<AnsimResponse> ansim(@Body AnsimRequest packet);
}
