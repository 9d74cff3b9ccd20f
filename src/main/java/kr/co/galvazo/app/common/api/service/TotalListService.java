/*
 * Declares four list fetches through Retrofit, for company partners, deposits, shops and staff.
 * Each posts its request as JSON to the host root, so the list criteria travel in the body rather
 * than as query parameters. Each returns a lazy, single-use Call.
 */
package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.TotalCompanyPartnerListRequest;
import kr.co.galvazo.app.common.packet.request.TotalDepositListRequest;
import kr.co.galvazo.app.common.packet.request.TotalShopListRequest;
import kr.co.galvazo.app.common.packet.request.TotalStaffListRequest;
import kr.co.galvazo.app.common.packet.response.TotalCompanyPartnerListResponse;
import kr.co.galvazo.app.common.packet.response.TotalDepositListResponse;
import kr.co.galvazo.app.common.packet.response.TotalShopListResponse;
import kr.co.galvazo.app.common.packet.response.TotalStaffListResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface TotalListService {
    /**
     * cancel() on a running Call makes execute() throw an IOException and sends an enqueued call
     * to onFailure, which lets a long list fetch be abandoned.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<TotalCompanyPartnerListResponse> companyPartnerList(@Body TotalCompanyPartnerListRequest request);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<TotalDepositListResponse> depositList(@Body TotalDepositListRequest request);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<TotalShopListResponse> shopList(@Body TotalShopListRequest request);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<TotalStaffListResponse> staffList(@Body TotalStaffListRequest request);
}
