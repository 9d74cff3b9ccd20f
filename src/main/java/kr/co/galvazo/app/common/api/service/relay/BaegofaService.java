package kr.co.galvazo.app.common.api.service.relay;

import java.util.Map;

import kr.co.galvazo.app.common.packet.request.relay.RelayOrderAcceptRequest;
import kr.co.galvazo.app.common.packet.response.relay.RelayBaegofaOrderAcceptResponse;
import kr.co.galvazo.app.common.packet.response.relay.baegofa.BaegofaGetShopCodeResponse;
import kr.co.galvazo.app.common.packet.response.relay.baegofa.BaegofaGetShopDataResponse;
import kr.co.galvazo.app.common.packet.response.relay.baegofa.BaegofaOrderSheetResponse;
import kr.co.galvazo.app.common.packet.response.relay.baegofa.BaegofaSetSaleYnResponse;
import kr.co.galvazo.app.common.packet.response.relay.baegofa.BaegofaSetSoldOutResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Baegofa.
 */
public interface BaegofaService {
  /**
   * shop-code 요청.
   * @param sessionId -- session ID.
   * @param loginId -- 로그인 아이디.
   * @param loginPass -- 로그인 패스워드.
   * @return
   */
  @Headers({"Content-Type: application/json"})  // 요청 헤더.
  @GET("/baegofa/api/getShopCode_jklsa/1.0")
  Call<BaegofaGetShopCodeResponse> getShopCode(@Header("Authorization") String sessionId, @Query("login_id") String loginId, @Query("login_pass") String loginPass);

  /**
   * 배고파 가맹점정보 (from Baegofa).
   * @param sessionId
   * @param shopCode
   * @return
   */
  @Headers({"Content-Type: application/json"})  // 요청 헤더.
  @POST("/baegofa/api/getShopData_fsklj/1.0")
  Call<BaegofaGetShopDataResponse> getShopData(@Header("Authorization") String sessionId, @Query("shop_code") String shopCode);

  /**
   * 주문상세요청 Baegofa (from Baegofa).
   * @param sessionId
   * @param orderNo -- Baegofa 주문번호(order_no).
   * @param shopCode -- 가맹점코드.
   * @return
   */
  @Headers({"Content-Type: application/json"})  // 요청 헤더.
  @POST("/baegofa/api/order_sheet_galvazo")
  Call<BaegofaOrderSheetResponse> orderSheet(@Header("Authorization") String sessionId, @Query("order_no") String orderNo, @Query("galvazo_code") String shopCode);

  /**
   * 주문접수준비 (to Baegofa).
   * @param sessionId
   * @param request
   * @return
   */
  @POST("/galvazo/")
  Call<RelayBaegofaOrderAcceptResponse> relayBaegofaOrderAccept(@Header("Authorization") String sessionId, @Body RelayOrderAcceptRequest request);

  /**
   * 판매여부 설정 (from Baegofa).
   * @param sessionId
   * @param shopCode
   * @param saleYn -- "Y":판매중, "N":품절
   * @return
   */
  @Headers({"Content-Type: application/json"})  // 요청 헤더.
  @POST("/baegofa/api/setSaleYn_asdk2/1.0")
  Call<BaegofaSetSaleYnResponse> setSaleYn(@Header("Authorization") String sessionId, @Query("shop_code") String shopCode, @Query("sale_yn") String saleYn);
  
  /**
   * 품절, 옵션품절(단일/복수) (from Baegofa).
   * @param sessionId
   * @param params -- params.put("shop_code", value), params.put("menu_price_id", value), params.put("sale_yn", value)
   * @return
   */
  @Headers({"Content-Type: application/json"})  // 요청 헤더.
  @POST("/baegofa/api/setSoldout_fsdkj/1.0")
  Call<BaegofaSetSoldOutResponse> setSoldOut(@Header("Authorization") String sessionId, @QueryMap Map<String, String> params);
}
