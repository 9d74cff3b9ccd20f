/*
 * Callback packet for a shop group removal, tagged SHOP_GROUP_REMOVE_CALLBACK, that carries a
 * ShopGroupDto payload with a result code and message.
 */
package kr.co.galvazo.app.common.packet.callback;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.ShopGroupDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 가맹점 그룹 삭제 콜백
 *
 */
@PacketInfo(serviceCode = "SHOP_GROUP_REMOVE_CALLBACK")
public class ShopGroupRemoveCallback extends Packet<ShopGroupDto> implements Serializable {
	/**
	 * Hands all three arguments straight to the Packet constructor and adds no checks of its own.
	 */
	public ShopGroupRemoveCallback(
		final String resultCode, final String resultMessage, final ShopGroupDto data) {
		super(resultCode, resultMessage, data);
	}
}
