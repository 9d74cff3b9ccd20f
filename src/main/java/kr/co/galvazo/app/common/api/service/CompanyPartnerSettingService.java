/*
 * Retrofit interface for the CompanyPartnerSetting edit, remove and info requests. Each method
 * posts its request as a JSON body to "/" and returns a single-use Call.
 */
package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.CompanyPartnerSettingEditRequest;
import kr.co.galvazo.app.common.packet.request.CompanyPartnerSettingRemoveRequest;
import kr.co.galvazo.app.common.packet.request.CompanyPartnerSettingsInfoRequest;
import kr.co.galvazo.app.common.packet.response.CompanyPartnerSettingEditResponse;
import kr.co.galvazo.app.common.packet.response.CompanyPartnerSettingRemoveResponse;
import kr.co.galvazo.app.common.packet.response.CompanyPartnerSettingsInfoResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CompanyPartnerSettingService {

    /**
     * Calling execute or enqueue a second time on the same Call throws IllegalStateException, so
     * use clone to send the request again.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<CompanyPartnerSettingEditResponse> edit(@Body CompanyPartnerSettingEditRequest packet);

    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<CompanyPartnerSettingRemoveResponse> remove(@Body CompanyPartnerSettingRemoveRequest packet);

    /**
     * The request object is converted to JSON when the Call runs, by the converter that the
     * Retrofit instance was built with.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<CompanyPartnerSettingsInfoResponse> info(@Body CompanyPartnerSettingsInfoRequest packet);
}
