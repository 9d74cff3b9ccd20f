/*
 * Retrofit interface to read and edit company shop settings. Both methods post their request as a
 * JSON body to "/", and only the body type tells them apart.
 */
package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.CompanyShopSettingEditRequest;
import kr.co.galvazo.app.common.packet.request.CompanyShopSettingInfoRequest;
import kr.co.galvazo.app.common.packet.response.CompanyShopSettingEditResponse;
import kr.co.galvazo.app.common.packet.response.CompanyShopSettingInfoResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CompanyShopSettingService {

    /**
     * info is declared before edit here, unlike the other service interfaces, and this order has
     * no effect on Retrofit.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<CompanyShopSettingInfoResponse> info(@Body CompanyShopSettingInfoRequest packet);

    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<CompanyShopSettingEditResponse> edit(@Body CompanyShopSettingEditRequest packet);
}
