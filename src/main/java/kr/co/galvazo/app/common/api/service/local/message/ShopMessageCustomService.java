package kr.co.galvazo.app.common.api.service.local.message;

import kr.co.galvazo.app.common.packet.request.local.message.ShopMessageCustomEditRequest;
import kr.co.galvazo.app.common.packet.request.local.message.ShopMessageCustomInfoRequest;
import kr.co.galvazo.app.common.packet.response.local.message.ShopMessageCustomEditResponse;
import kr.co.galvazo.app.common.packet.response.local.message.ShopMessageCustomInfoResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 가맹점메세지 커스텀.<br />
 * 접수, 완료, 취소.
 */
public interface ShopMessageCustomService {
  /**
   * 가맹점메세지 커스텀정보.
   * @param url
   * @param packet -- packet.shop_id 가맹점 Id (필수)
   * @return
   */
  @Headers({"Content-Type: application/json"})
  @POST
  Call<ShopMessageCustomInfoResponse> info(@Url String url, @Body ShopMessageCustomInfoRequest packet);

  /**
   * 가맹점메세지 커스텀수정.
   * @param url
   * @param packet -- packet.calllog_id Calllog Id (필수) / packet.custom_order_received 접수완료메세지 (선택) / packet.custom_order_completed 배달완료메세지 (선택) / packet.custom_order_canceled 주문취소메세지 (선택)
   * @return
   */
  @Headers({"Content-Type: application/json"})
  @POST
  Call<ShopMessageCustomEditResponse> edit(@Url String url, @Body ShopMessageCustomEditRequest packet);
}
