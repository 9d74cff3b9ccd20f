/*
 * Request packet tagged SHOP_SEARCH_REQUEST that sends a token with a ShopSearchParams object as
 * its payload.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.params.ShopSearchParams;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 가맹점 목록
 */
@PacketInfo(serviceCode = "SHOP_SEARCH_REQUEST")
public class ShopSearchRequest extends Packet<ShopSearchParams> implements Serializable {
	/**
	 * 생성자
	 * @param token 토큰
	 * @param params 파라미터
	 */
	public ShopSearchRequest(String token, ShopSearchParams params) {
		// Both values go unchanged to the Packet constructor, in the same token-then-payload order
		// as the refresh request.
		super(token, params);
	}
}
