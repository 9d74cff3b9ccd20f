/*
 * Retrofit interface for the CompanyPartnerDistance edit, remove and info requests. Every method
 * posts its request as a JSON body to "/", and each returned Call does nothing until it is
 * executed or enqueued.
 */
package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.CompanyPartnerDistanceEditRequest;
import kr.co.galvazo.app.common.packet.request.CompanyPartnerDistanceRemoveRequest;
import kr.co.galvazo.app.common.packet.request.CompanyPartnerDistancesInfoRequest;
import kr.co.galvazo.app.common.packet.response.CompanyPartnerDistanceEditResponse;
import kr.co.galvazo.app.common.packet.response.CompanyPartnerDistanceRemoveResponse;
import kr.co.galvazo.app.common.packet.response.CompanyPartnerDistancesInfoResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CompanyPartnerDistanceService {

    /**
     * Because the path starts with a slash, it replaces any path in the base URL and keeps only
     * the scheme, host and port.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<CompanyPartnerDistanceEditResponse> edit(@Body CompanyPartnerDistanceEditRequest packet);

    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<CompanyPartnerDistanceRemoveResponse> remove(@Body CompanyPartnerDistanceRemoveRequest packet);

    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<CompanyPartnerDistancesInfoResponse> info(@Body CompanyPartnerDistancesInfoRequest packet);
}
