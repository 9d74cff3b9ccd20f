/*
 * Declares edit, info and remove calls for staff company settings through Retrofit. Each posts a
 * typed request as JSON to the same root path and returns a Call that must still be executed or
 * enqueued.
 */
package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.StaffCompanySettingEditRequest;
import kr.co.galvazo.app.common.packet.request.StaffCompanySettingRemoveRequest;
import kr.co.galvazo.app.common.packet.request.StaffCompanySettingsInfoRequest;
import kr.co.galvazo.app.common.packet.response.StaffCompanySettingEditResponse;
import kr.co.galvazo.app.common.packet.response.StaffCompanySettingRemoveResponse;
import kr.co.galvazo.app.common.packet.response.StaffCompanySettingsInfoResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface StaffCompanySettingService {
    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<StaffCompanySettingEditResponse> edit(@Body StaffCompanySettingEditRequest request);

    /**
     * Reading also goes through a POST, so whatever selects the settings travels in the JSON body,
     * not in the URL.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<StaffCompanySettingsInfoResponse> info(@Body StaffCompanySettingsInfoRequest request);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<StaffCompanySettingRemoveResponse> remove(@Body StaffCompanySettingRemoveRequest request);
}
