package kr.co.galvazo.app.common.api.service.relay;

import kr.co.galvazo.app.common.packet.request.relay.RelayInitOrderRequest;
import kr.co.galvazo.app.common.packet.request.relay.RelayLoginRequest;
import kr.co.galvazo.app.common.packet.request.relay.RelayOrderAcceptRequest;
import kr.co.galvazo.app.common.packet.request.relay.RelayOrderGetRequest;
import kr.co.galvazo.app.common.packet.request.relay.ZPOrderEditRequest;
import kr.co.galvazo.app.common.packet.response.relay.RelayInitOrderResponse;
import kr.co.galvazo.app.common.packet.response.relay.RelayKakaoOrderAcceptResponse;
import kr.co.galvazo.app.common.packet.response.relay.RelayLoginResponse;
import kr.co.galvazo.app.common.packet.response.relay.RelayOrderResponse;
import kr.co.galvazo.app.common.packet.response.relay.ZPOrderEditResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Relay.
 */
public interface RelayService {
  /**
   * 원격 클라이언트 로그인.
   * @param header
   * @param packet
   * @return
   */
  @Headers({"Content-Type: application/json"})
  @POST("/galvazo/")
  Call<RelayLoginResponse> login(@Header("Authorization") String header, @Body RelayLoginRequest packet);
  
  /**
   * 원격 클라이언트 주문정보 요청.
   * @param header
   * @param form
   * @return
   */
  @POST("/galvazo/")
  Call<RelayOrderResponse> relayOrderGet(@Header("Authorization") String header, @Body RelayOrderGetRequest.Form form);
  
  /**
   * 원격 클라이언트 대기 주문정보 수락.
   * @param header
   * @param packet
   * @return
   */
  @POST("/galvazo/")
  Call<RelayInitOrderResponse> relayInitOrder(@Header("Authorization") String header, @Body RelayInitOrderRequest packet);
  
  /**
   * 원격 클라이언트 정상 메세지 수신처리.
   * @param header
   * @param packet
   * @return
   */
  @POST("/galvazo/")
  Call<RelayKakaoOrderAcceptResponse> relayOrderAccept(@Header("Authorization") String header, @Body RelayOrderAcceptRequest packet);
  
  /**
   * ZP 주문 업데이트.
   */
  @POST("/galvazo/deliver/")
  Call<ZPOrderEditResponse> zpOrderEdit(@Header("Authorization") String header, @Body ZPOrderEditRequest packet);
}
