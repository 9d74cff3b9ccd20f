/*
 * Callback packet for a shop edit, tagged SHOP_EDIT_CALLBACK, that carries a ShopSummaryDto
 * payload with a result code and message.
 */
package kr.co.galvazo.app.common.packet.callback;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.ShopSummaryDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 가맹점 편집 콜백
 * 
 *
 */
@PacketInfo(serviceCode = "SHOP_EDIT_CALLBACK")
public class ShopEditCallback extends Packet<ShopSummaryDto> implements Serializable {
	/**
	 * Hands all three arguments straight to the Packet constructor and adds no checks of its own.
	 */
	public ShopEditCallback(final String resultCode, final String resultMessage, final ShopSummaryDto data) {
		super(resultCode, resultMessage, data);
	}
}
