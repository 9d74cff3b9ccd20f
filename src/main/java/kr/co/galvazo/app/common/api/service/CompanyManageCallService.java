/*
 * Retrofit interface for the CompanyManageCall edit, remove and info requests. Each method posts
 * its request as a JSON body to "/" with a fixed JSON Content-Type header.
 */
package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.CompanyManageCallEditRequest;
import kr.co.galvazo.app.common.packet.request.CompanyManageCallRemoveRequest;
import kr.co.galvazo.app.common.packet.request.CompanyManageCallsInfoRequest;
import kr.co.galvazo.app.common.packet.response.CompanyManageCallEditResponse;
import kr.co.galvazo.app.common.packet.response.CompanyManageCallRemoveResponse;
import kr.co.galvazo.app.common.packet.response.CompanyManageCallsInfoResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CompanyManageCallService {

    /**
     * A transport failure surfaces as an IOException from execute or as onFailure from enqueue,
     * not as a response.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<CompanyManageCallEditResponse> edit(@Body CompanyManageCallEditRequest packet);

    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<CompanyManageCallRemoveResponse> remove(@Body CompanyManageCallRemoveRequest packet);

    /**
     * This call uses the same path as edit and remove, and only the body type marks it as the info
     * request.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<CompanyManageCallsInfoResponse> info(@Body CompanyManageCallsInfoRequest packet);
}
