/*
 * Declares three shop-setting calls for Retrofit. Each posts its request object as JSON to the
 * same root path, so only the body type differs between them, and each returned Call does nothing
 * until it is executed or enqueued.
 */
package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.ShopSettingEditRequest;
import kr.co.galvazo.app.common.packet.request.ShopSettingInfoRequest;
import kr.co.galvazo.app.common.packet.request.ShopStatusEditRequest;
import kr.co.galvazo.app.common.packet.response.ShopSettingEditResponse;
import kr.co.galvazo.app.common.packet.response.ShopSettingInfoResponse;
import kr.co.galvazo.app.common.packet.response.ShopStatusEditResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ShopSettingService {
    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<ShopSettingEditResponse> edit(@Body ShopSettingEditRequest request);

    /**
     * editStatus has its own request type, separate from edit, so status changes and setting
     * changes go out as different JSON bodies.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<ShopStatusEditResponse> editStatus(@Body ShopStatusEditRequest request);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<ShopSettingInfoResponse> info(@Body ShopSettingInfoRequest request);
}
