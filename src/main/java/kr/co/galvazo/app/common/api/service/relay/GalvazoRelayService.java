package kr.co.galvazo.app.common.api.service.relay;

import kr.co.galvazo.app.common.packet.request.local.ApiShopSettingDetailEditRequest;
import kr.co.galvazo.app.common.packet.request.local.ApiShopSettingDetailRemoveRequest;
import kr.co.galvazo.app.common.packet.request.local.ApiShopSettingInfoRequest;
import kr.co.galvazo.app.common.packet.request.relay.APIHostInfoRequest;
import kr.co.galvazo.app.common.packet.response.local.APIHostInfoResponse;
import kr.co.galvazo.app.common.packet.response.local.ApiShopSettingDetailEditResponse;
import kr.co.galvazo.app.common.packet.response.local.ApiShopSettingDetailRemoveResponse;
import kr.co.galvazo.app.common.packet.response.local.ApiShopSettingInfoResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * GALVAZO 자체 제작물.
 */
public interface GalvazoRelayService {
  /**
   * AH  SHOP LIST INFORMATION.
   * @param url
   * @param request
   * @return
   */
  @Headers({"Content-Type: application/json"})
  @POST
  Call<APIHostInfoResponse> apiHostInfo(@Url String url, @Body APIHostInfoRequest request);
  
  /**
   * AH  SHOP DETAIL UPDATE.
   * @param url
   * @param request
   * @return
   */
  @Headers({"Content-Type: application/json"})
  @POST
  Call<ApiShopSettingDetailEditResponse> apiShopSettingDetailEdit(@Url String url, @Body ApiShopSettingDetailEditRequest request);
  
  /**
   * AH APP SHOP CODE SAVE.
   * @param url
   * @param request
   * @return
   */
  @Headers({"Content-Type: application/json"})
  @POST
  Call<ApiShopSettingInfoResponse> apiShopSettingInfo(@Url String url, @Body ApiShopSettingInfoRequest request);
  
  /**
   * 가맹점 삭제.
   */
  @POST
  Call<ApiShopSettingDetailRemoveResponse> apiShopSettingDetailRemove(@Url String url, @Body ApiShopSettingDetailRemoveRequest request);
}
