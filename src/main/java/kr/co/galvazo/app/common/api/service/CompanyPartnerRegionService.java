/*
 * Retrofit interface for the CompanyPartnerRegion edit, remove and info requests, all posted as
 * JSON bodies to the one path "/".
 */
package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.CompanyPartnerRegionEditRequest;
import kr.co.galvazo.app.common.packet.request.CompanyPartnerRegionRemoveRequest;
import kr.co.galvazo.app.common.packet.request.CompanyPartnerRegionsInfoRequest;
import kr.co.galvazo.app.common.packet.response.CompanyPartnerRegionEditResponse;
import kr.co.galvazo.app.common.packet.response.CompanyPartnerRegionRemoveResponse;
import kr.co.galvazo.app.common.packet.response.CompanyPartnerRegionsInfoResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CompanyPartnerRegionService {

    /**
     * A non-2xx reply does not throw, so check Response.isSuccessful, because body() is null in
     * that case and the error content is in errorBody.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<CompanyPartnerRegionEditResponse> edit(@Body CompanyPartnerRegionEditRequest packet);

    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<CompanyPartnerRegionRemoveResponse> remove(@Body CompanyPartnerRegionRemoveRequest packet);

    /**
     * Remove and info share the path and header of edit, so only the request type separates this
     * call from the other two.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<CompanyPartnerRegionsInfoResponse> info(@Body CompanyPartnerRegionsInfoRequest packet);
}
