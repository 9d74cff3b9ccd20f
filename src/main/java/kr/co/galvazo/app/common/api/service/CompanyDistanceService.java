/*
 * Retrofit interface to edit, remove and list company distances. Each method posts its request as
 * JSON to "/", so the three calls differ only in body and response type.
 */
package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.CompanyDistanceEditRequest;
import kr.co.galvazo.app.common.packet.request.CompanyDistanceRemoveRequest;
import kr.co.galvazo.app.common.packet.request.CompanyDistancesInfoRequest;
import kr.co.galvazo.app.common.packet.response.CompanyDistanceEditResponse;
import kr.co.galvazo.app.common.packet.response.CompanyDistanceRemoveResponse;
import kr.co.galvazo.app.common.packet.response.CompanyDistancesInfoResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CompanyDistanceService {

    /**
     * The fixed Content-Type header replaces the media type that the body converter would
     * otherwise set.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<CompanyDistanceEditResponse> edit(@Body CompanyDistanceEditRequest packet);

    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<CompanyDistanceRemoveResponse> remove(@Body CompanyDistanceRemoveRequest packet);

    /**
     * If the packet is null, Retrofit throws IllegalArgumentException when it builds the request.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<CompanyDistancesInfoResponse> info(@Body CompanyDistancesInfoRequest packet);
}
