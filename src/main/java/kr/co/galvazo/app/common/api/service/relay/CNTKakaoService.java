/*
 * Declares a Retrofit service interface whose methods describe HTTP calls to the CNT relay server;
 * a Retrofit instance generates the implementation, and each method returns an unexecuted Call
 * that the caller must run with execute or enqueue to get the typed response. Paths starting with
 * a slash are resolved against the host root of that instance's base URL, while menuStatusUpdate
 * and apiData take their target through @Url, so the caller supplies the address on each call.
 * Every method except apiData takes the Authorization header value as an argument instead of
 * holding it, so the caller keeps credentials and passes them on every request. The token call
 * form-encodes each map entry as a field, orderSheet, relayOrderSheet and storeStatusUpdate pass
 * values as query parameters, and the other POSTs serialize a request object as the body through
 * the instance's converter. Four methods post to the same /galvazo/ path, so only the body content
 * tells their requests apart.
 */
package kr.co.galvazo.app.common.api.service.relay;

import java.util.Map;

import kr.co.galvazo.app.common.packet.request.relay.RelayInitOrderRequest;
import kr.co.galvazo.app.common.packet.request.relay.RelayLoginRequest;
import kr.co.galvazo.app.common.packet.request.relay.RelayOrderAcceptRequest;
import kr.co.galvazo.app.common.packet.request.relay.RelayOrderGetRequest;
import kr.co.galvazo.app.common.packet.request.relay.cnt.CNTKakaoAPIDataRequest;
import kr.co.galvazo.app.common.packet.request.relay.cnt.CNTKakaoMenuStatusUpdateRequest;
import kr.co.galvazo.app.common.packet.request.relay.cnt.CNTKakaoMenusRequest;
import kr.co.galvazo.app.common.packet.request.relay.cnt.CNTKakaoNoticesRequest;
import kr.co.galvazo.app.common.packet.request.relay.cnt.CNTKakaoOrderSheetsRequest;
import kr.co.galvazo.app.common.packet.request.relay.cnt.CNTKakaoOrderStatusUpdateRequest;
import kr.co.galvazo.app.common.packet.request.relay.cnt.CNTKakaoStoreInfoRequest;
import kr.co.galvazo.app.common.packet.request.relay.cnt.CNTKakaoStoreStatusUpdateRequest;
import kr.co.galvazo.app.common.packet.response.relay.RelayInitOrderResponse;
import kr.co.galvazo.app.common.packet.response.relay.RelayKakaoOrderAcceptResponse;
import kr.co.galvazo.app.common.packet.response.relay.RelayLoginResponse;
import kr.co.galvazo.app.common.packet.response.relay.RelayOrderResponse;
import kr.co.galvazo.app.common.packet.response.relay.RelayOrderSheetResponse;
import kr.co.galvazo.app.common.packet.response.relay.cnt.CNTKakaoAPIDataResponse;
import kr.co.galvazo.app.common.packet.response.relay.cnt.CNTKakaoMenuStatusUpdateResponse;
import kr.co.galvazo.app.common.packet.response.relay.cnt.CNTKakaoMenusResponse;
import kr.co.galvazo.app.common.packet.response.relay.cnt.CNTKakaoNoticesResponse;
import kr.co.galvazo.app.common.packet.response.relay.cnt.CNTKakaoOrderSheetResponse;
import kr.co.galvazo.app.common.packet.response.relay.cnt.CNTKakaoOrderSheetsResponse;
import kr.co.galvazo.app.common.packet.response.relay.cnt.CNTKakaoOrderStatusUpdateResponse;
import kr.co.galvazo.app.common.packet.response.relay.cnt.CNTKakaoStoreInfoResponse;
import kr.co.galvazo.app.common.packet.response.relay.cnt.CNTKakaoStoreStatusUpdateResponse;
import kr.co.galvazo.app.common.packet.response.relay.cnt.CNTKakaoTokenResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * CNT 클라이언트, 카카오.
 */
public interface CNTKakaoService {
  /**
   * Token.
   * @param authorization
   * @param params
   * @return
   */
  @FormUrlEncoded
  @POST("/api/oauth/token")
  Call<CNTKakaoTokenResponse> token(@Header("Authorization") String authorization, @FieldMap Map<String, String> params);
  
  /**
   * 주문정보 업데이트.
   * @param form
   * @return
   */
  @POST("/cnt/api/v1/cnt/order_sheets/")
  Call<CNTKakaoOrderSheetsResponse> orderSheets(@Header("Authorization") String auth, @Body CNTKakaoOrderSheetsRequest.Form form);
  
  /**
   * 다중 주문여부요청.
   * @param form
   * @return
   */
  @POST("/cnt/api/v1/cnt/order_sheet/update/")
  Call<CNTKakaoOrderStatusUpdateResponse> orderStatusUpdate(@Header("Authorization") String auth, @Body CNTKakaoOrderStatusUpdateRequest.Form form);
  
  /**
   * 주문여부요청.
   * @param orderNo -- CNT 주문번호
   * @return
   */
  @POST("/cnt/api/v1/cnt/order_sheet")
  Call<CNTKakaoOrderSheetResponse> orderSheet(@Header("Authorization") String auth, @Query("order_no") String orderNo);
  
  /**
   * 원격 클라이언트 주문정보 요청 (from Kakao)
   * @param orderNo -- 카카오 API주문번호
   * @param galvazoCode -- 카카오 shopCode
   * @return
   */
  @GET("/cnt/api/v1/cnt/order_sheet_galvazo/")
  Call<RelayOrderSheetResponse> relayOrderSheet(@Header("Authorization") String authorization, @Query("order_no") String orderNo/* 카카오 API주문번호*/, @Query("galvazo_code") String galvazoCode/* 카카오 shopCode*/);
  
  /**
   * 공지내역요청.
   * @param form
   * @return
   */
  @POST("/cnt/api/v1/cnt/notices/")
  Call<CNTKakaoNoticesResponse> notices(@Header("Authorization") String auth, @Body CNTKakaoNoticesRequest.Form form);
  
  /**
   * 영업정보요청/변경.
   * @param store_code
   * @param form
   * @return
   */
  @POST("/cnt/api/v1/cnt/store/update/index.php")
  Call<CNTKakaoStoreStatusUpdateResponse> storeStatusUpdate(@Header("Authorization") String auth, @Query("store_code") String store_code, @Body CNTKakaoStoreStatusUpdateRequest.Form form);
  
  /**
   * 가맹점정보요청.
   * @return
   */
  @POST("/cnt/api/v1/cnt/store/")
  Call<CNTKakaoStoreInfoResponse> storeInfo(@Header("Authorization") String auth, @Body CNTKakaoStoreInfoRequest.Form form);
  
  /**
   * 전체상품내역요청.
   * @param form
   * @return
   */
  @POST("/cnt/api/v1/cnt/store/foods/")
  Call<CNTKakaoMenusResponse> menus(@Header("Authorization") String auth, @Body CNTKakaoMenusRequest.Form form);
  
  /**
   * 메뉴수정/업데이트요청.
   * @param api_code -- 요청 URL
   * @param form
   * @return
   */
  @POST
  Call<CNTKakaoMenuStatusUpdateResponse> menuStatusUpdate(@Header("Authorization") String auth, @Url String api_code, @Body CNTKakaoMenuStatusUpdateRequest.Form form);
  
  /**
   * 원격 클라이언트 API데이터 요청 (from Kakao)
   * @param url
   * @param form
   * @return
   */
  @Headers({"Content-Type: application/json"})
  @POST
  Call<CNTKakaoAPIDataResponse> apiData(@Url String url, @Body CNTKakaoAPIDataRequest form);
  
  /**
   * Sends the order-accept packet as the request body, converted by the Retrofit instance's
   * converter, and parses the reply as a RelayKakaoOrderAcceptResponse. It shares the /galvazo/
   * path with login, relayOrderGet and relayInitOrder, so on the wire only the body distinguishes
   * this request from those three. Unlike login it declares no fixed Content-Type header, so the
   * content type comes from whatever the converter sets for the body. The authorization argument
   * is sent unchanged as the Authorization header.
   */
  @POST("/galvazo/")
  Call<RelayKakaoOrderAcceptResponse> relayKakaoOrderAccept(@Header("Authorization") String authorization, @Body RelayOrderAcceptRequest packet);
  
  /**
   * 원격 클라이언트 로그인 (from PHP server)
   * @param authorization
   * @param packet
   * @return
   */
  @Headers({"Content-Type: application/json"})
  @POST("/galvazo/")
  Call<RelayLoginResponse> login(@Header("Authorization") String authorization, @Body RelayLoginRequest packet);
  
  /**
   * 원격 클라이언트 주문정보 요청 (from PHP server).
   * @param header
   * @param form
   * @return
   */
  @POST("/galvazo/")
  Call<RelayOrderResponse> relayOrderGet(@Header("Authorization") String header, @Body RelayOrderGetRequest.Form form);
  
  /**
   * 원격 클라이언트 대기 주문정보 수락 (from PHP server).
   * @param header
   * @param packet
   * @return
   */
  @POST("/galvazo/")
  Call<RelayInitOrderResponse> relayInitOrder(@Header("Authorization") String header, @Body RelayInitOrderRequest packet);
}
