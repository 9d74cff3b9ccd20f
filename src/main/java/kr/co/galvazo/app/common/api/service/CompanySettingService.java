/*
 * Retrofit interface to edit and read company settings, read CompanySettingShares info and edit a
 * company's status. Each method posts its request as a JSON body to "/" and returns a Call that
 * runs once.
 */
package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.CompanySettingEditRequest;
import kr.co.galvazo.app.common.packet.request.CompanySettingInfoRequest;
import kr.co.galvazo.app.common.packet.request.CompanySettingSharesInfoRequest;
import kr.co.galvazo.app.common.packet.request.CompanyStatusEditRequest;
import kr.co.galvazo.app.common.packet.response.CompanySettingEditResponse;
import kr.co.galvazo.app.common.packet.response.CompanySettingInfoResponse;
import kr.co.galvazo.app.common.packet.response.CompanySettingSharesInfoResponse;
import kr.co.galvazo.app.common.packet.response.CompanyStatusEditResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CompanySettingService {

    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<CompanySettingEditResponse> edit(@Body CompanySettingEditRequest packet);

    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<CompanySettingInfoResponse> info(@Body CompanySettingInfoRequest packet);

    /**
     * sharesInfo has its own request and response types, though it posts to the same path as info.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<CompanySettingSharesInfoResponse> sharesInfo(@Body CompanySettingSharesInfoRequest packet);

    /**
     * Status editing sits here beside the settings calls, not in CompanyService.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<CompanyStatusEditResponse> editStatus(@Body CompanyStatusEditRequest packet);
}
