/*
 * Retrofit interface to create, edit, read and search companies and to reset a company's deposit
 * password. Every method posts its request as a JSON body to "/", so the five calls differ only in
 * request and response type. None of them sends anything until its Call is executed or enqueued.
 */
package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.CompanyCreateRequest;
import kr.co.galvazo.app.common.packet.request.CompanyDepositPasswordResetRequest;
import kr.co.galvazo.app.common.packet.request.CompanyEditRequest;
import kr.co.galvazo.app.common.packet.request.CompanyInfoRequest;
import kr.co.galvazo.app.common.packet.request.CompanySearchRequest;
import kr.co.galvazo.app.common.packet.response.CompanyCreateResponse;
import kr.co.galvazo.app.common.packet.response.CompanyDepositPasswordResetResponse;
import kr.co.galvazo.app.common.packet.response.CompanyEditResponse;
import kr.co.galvazo.app.common.packet.response.CompanyInfoResponse;
import kr.co.galvazo.app.common.packet.response.CompanySearchResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CompanyService {

    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<CompanyCreateResponse> create(@Body CompanyCreateRequest packet);

    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<CompanyEditResponse> edit(@Body CompanyEditRequest packet);

    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<CompanyInfoResponse> info(@Body CompanyInfoRequest packet);

    /**
     * search and info both read companies, but each uses its own request and response packets.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<CompanySearchResponse> search(@Body CompanySearchRequest packet);

    /**
     * The deposit password reset goes through this interface rather than DepositService, on the
     * same root path.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<CompanyDepositPasswordResetResponse> resetDepositPassword(@Body CompanyDepositPasswordResetRequest packet);
}
