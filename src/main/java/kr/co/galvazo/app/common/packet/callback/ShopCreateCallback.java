/*
 * Callback packet for shop creation, tagged SHOP_CREATE_CALLBACK, that carries a ShopSummaryDto
 * payload with a result code and message.
 */
package kr.co.galvazo.app.common.packet.callback;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.ShopSummaryDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 가맹점 생성 콜백
 * 
 *
 */
@PacketInfo(serviceCode = "SHOP_CREATE_CALLBACK")
public class ShopCreateCallback extends Packet<ShopSummaryDto> implements Serializable {
	/**
	 * Hands all three arguments straight to the Packet constructor and adds no checks of its own.
	 */
	public ShopCreateCallback(final String resultCode, final String resultMessage, final ShopSummaryDto data) {
		super(resultCode, resultMessage, data);
	}
}
