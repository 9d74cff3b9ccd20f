/*
 * Declares edit, editStatus and info calls for staff settings through Retrofit, matching the
 * shop-setting calls. Each posts its request as JSON to the same root path and returns a Call to
 * be executed or enqueued.
 */
package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.StaffSettingEditRequest;
import kr.co.galvazo.app.common.packet.request.StaffSettingInfoRequest;
import kr.co.galvazo.app.common.packet.request.StaffStatusEditRequest;
import kr.co.galvazo.app.common.packet.response.StaffSettingEditResponse;
import kr.co.galvazo.app.common.packet.response.StaffSettingInfoResponse;
import kr.co.galvazo.app.common.packet.response.StaffStatusEditResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface StaffSettingService {
    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<StaffSettingEditResponse> edit(@Body StaffSettingEditRequest request);

    /**
     * Status changes have their own request and response types, so a setting edit and a status
     * edit travel as different JSON bodies.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<StaffStatusEditResponse> editStatus(@Body StaffStatusEditRequest request);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<StaffSettingInfoResponse> info(@Body StaffSettingInfoRequest request);
}
