/*
 * Request packet tagged SHOP_REFRESH_REQUEST that carries only a token, with Void as its payload
 * type.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 지점 토큰 갱신
 */
@PacketInfo(serviceCode = "SHOP_REFRESH_REQUEST")
public class ShopRefreshRequest extends Packet<Void> implements Serializable {
	/**
	 * 생성자
	 * @param token 토큰
	 */
	public ShopRefreshRequest(String token) {
		// Void has no instances, so the payload passed here can only be null.
		super(token, null);
	}
}
