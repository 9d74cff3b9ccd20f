/*
 * Callback packet for a shop group edit, tagged SHOP_GROUP_EDIT_CALLBACK, that carries a
 * ShopGroupDto payload with a result code and message.
 */
package kr.co.galvazo.app.common.packet.callback;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.ShopGroupDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 가맹점 그룹 편집 콜백
 *
 */
@PacketInfo(serviceCode = "SHOP_GROUP_EDIT_CALLBACK")
public class ShopGroupEditCallback extends Packet<ShopGroupDto> implements Serializable {

	/**
	 * Hands all three arguments straight to the Packet constructor and adds no checks of its own.
	 */
	public ShopGroupEditCallback(final String resultCode, final String resultMessage, final ShopGroupDto data) {
		super(resultCode, resultMessage, data);
	}

}
