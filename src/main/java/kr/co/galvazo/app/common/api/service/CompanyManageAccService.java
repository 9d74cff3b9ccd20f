/*
 * Retrofit interface for the CompanyManageAcc edit, remove and info requests. Each method posts
 * its request as a JSON body to "/" and returns a Call that runs once, so clone it to repeat a
 * request.
 */
package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.CompanyManageAccEditRequest;
import kr.co.galvazo.app.common.packet.request.CompanyManageAccRemoveRequest;
import kr.co.galvazo.app.common.packet.request.CompanyManageAccsInfoRequest;
import kr.co.galvazo.app.common.packet.response.CompanyManageAccEditResponse;
import kr.co.galvazo.app.common.packet.response.CompanyManageAccRemoveResponse;
import kr.co.galvazo.app.common.packet.response.CompanyManageAccsInfoResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CompanyManageAccService {

    /**
     * execute blocks the calling thread until the reply arrives, while enqueue returns at once and
     * reports through a Callback.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<CompanyManageAccEditResponse> edit(@Body CompanyManageAccEditRequest packet);

    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<CompanyManageAccRemoveResponse> remove(@Body CompanyManageAccRemoveRequest packet);

    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<CompanyManageAccsInfoResponse> info(@Body CompanyManageAccsInfoRequest packet);
}
