/*
 * Retrofit interface for the CompanyRegion edit, remove and info requests, each sent as a JSON
 * POST body to "/".
 */
package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.CompanyRegionEditRequest;
import kr.co.galvazo.app.common.packet.request.CompanyRegionRemoveRequest;
import kr.co.galvazo.app.common.packet.request.CompanyRegionsInfoRequest;
import kr.co.galvazo.app.common.packet.response.CompanyRegionEditResponse;
import kr.co.galvazo.app.common.packet.response.CompanyRegionRemoveResponse;
import kr.co.galvazo.app.common.packet.response.CompanyRegionsInfoResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CompanyRegionService {

    /**
     * The header annotation sets Content-Type to application/json, overriding the media type from
     * the converter.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<CompanyRegionEditResponse> edit(@Body CompanyRegionEditRequest packet);

    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<CompanyRegionRemoveResponse> remove(@Body CompanyRegionRemoveRequest packet);

    /**
     * A Call can be cancelled before or during its request, and a cancelled enqueue reports
     * through onFailure.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<CompanyRegionsInfoResponse> info(@Body CompanyRegionsInfoRequest packet);
}
