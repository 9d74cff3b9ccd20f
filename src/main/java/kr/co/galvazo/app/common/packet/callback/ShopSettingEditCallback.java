/*
 * Callback packet for a shop settings edit, tagged SHOP_SETTING_EDIT_CALLBACK, that carries a
 * ShopSettingDto payload with a result code and message.
 */
package kr.co.galvazo.app.common.packet.callback;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.ShopSettingDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 가맹점 설정 편집 콜백
 * 
 *
 */
@PacketInfo(serviceCode = "SHOP_SETTING_EDIT_CALLBACK")
public class ShopSettingEditCallback extends Packet<ShopSettingDto> implements Serializable {
	/**
	 * Hands all three arguments straight to the Packet constructor and adds no checks of its own.
	 */
	public ShopSettingEditCallback(final String resultCode, final String resultMessage, final ShopSettingDto data) {
		super(resultCode, resultMessage, data);
	}
}
