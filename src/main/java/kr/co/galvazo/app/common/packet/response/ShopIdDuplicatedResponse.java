/*
 * Shop ID duplicate check response packet, marked with SHOP_ID_DUPLICATED_RESPONSE; its body Data
 * carries a single flag saying whether the checked ID is duplicated.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 지점 아이디 중복 체크 응답 패킷
 * 
 */

@PacketInfo(serviceCode = "SHOP_ID_DUPLICATED_RESPONSE") // 서비스 아이디 설정하기
public class ShopIdDuplicatedResponse extends Packet<ShopIdDuplicatedResponse.Data> implements Serializable {

	public ShopIdDuplicatedResponse(String resultCode, String resultMessage, Data data) {
		super(resultCode, resultMessage, data);
	}

	/**
	 * The flag is set only through the constructor and has no setter, so a Data value cannot
	 * change after creation; read it with isDuplicated.
	 */
	public static class Data implements Serializable {

		private  boolean duplicated;

		public Data(boolean duplicated) {
			this.duplicated = duplicated;
		}

		public boolean isDuplicated() {
			return duplicated;
		}

	}

}
