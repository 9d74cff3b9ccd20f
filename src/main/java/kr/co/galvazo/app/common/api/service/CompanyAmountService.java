/*
 * Retrofit interface to edit and read company amounts. Each call posts its request as a JSON body
 * to "/". A non-2xx reply still arrives as a Response, but its body is null and the error content
 * is in errorBody.
 */
package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.CompanyAmountsEditRequest;
import kr.co.galvazo.app.common.packet.request.CompanyAmountsInfoRequest;
import kr.co.galvazo.app.common.packet.response.CompanyAmountsEditResponse;
import kr.co.galvazo.app.common.packet.response.CompanyAmountsInfoResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CompanyAmountService {

    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<CompanyAmountsEditResponse> edit(@Body CompanyAmountsEditRequest packet);
    
    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<CompanyAmountsInfoResponse> info(@Body CompanyAmountsInfoRequest packet);
}
