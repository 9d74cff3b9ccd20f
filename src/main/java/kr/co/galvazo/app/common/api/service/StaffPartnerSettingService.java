/*
 * Declares edit, info and remove calls for staff partner settings through Retrofit, matching the
 * staff company-setting calls. Each posts its typed request as JSON to the host root and returns a
 * lazy, single-use Call.
 */
package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.StaffPartnerSettingEditRequest;
import kr.co.galvazo.app.common.packet.request.StaffPartnerSettingRemoveRequest;
import kr.co.galvazo.app.common.packet.request.StaffPartnerSettingsInfoRequest;
import kr.co.galvazo.app.common.packet.response.StaffPartnerSettingEditResponse;
import kr.co.galvazo.app.common.packet.response.StaffPartnerSettingRemoveResponse;
import kr.co.galvazo.app.common.packet.response.StaffPartnerSettingsInfoResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface StaffPartnerSettingService {
    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<StaffPartnerSettingEditResponse> edit(@Body StaffPartnerSettingEditRequest request);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<StaffPartnerSettingsInfoResponse> info(@Body StaffPartnerSettingsInfoRequest request);

    /**
     * A Call that has already been executed cannot run again. clone() gives a fresh copy with the
     * same request, for example for a retry.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<StaffPartnerSettingRemoveResponse> remove(@Body StaffPartnerSettingRemoveRequest request);
}
