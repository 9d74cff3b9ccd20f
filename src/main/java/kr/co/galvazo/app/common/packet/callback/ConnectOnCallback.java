/*
 * Sends a CONNECT_ON_CALLBACK packet whose Data body holds a driver number or a shop number; each
 * static factory sets one and leaves the other at its int default of zero.
 */
package kr.co.galvazo.app.common.packet.callback;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 접속 설정 콜백
 *
 */
@PacketInfo(serviceCode = "CONNECT_ON_CALLBACK")
public class ConnectOnCallback extends Packet<ConnectOnCallback.Data> implements Serializable {
	/**
	 * 생성자
	 * 
	 * @param resultCode
	 * @param resultMessage
	 * @param data
	 */
	public ConnectOnCallback(final String resultCode, final String resultMessage, final Data data) {
		super(resultCode, resultMessage, data);
	}

	/**
	 * Lombok supplies the no-argument constructor the factories use, plus accessors.
	 */
	@lombok.Data
	public static class Data implements Serializable {
		/**
		 * 기사번호
		 */
		private int deliverNo;
		
		/**
		 * 매장번호
		 */
		private int shopNo;
		
		/**
		 * For example, ofDeliver(7) gives deliverNo 7 and shopNo 0.
		 */
		public static Data ofDeliver(int deliverNo) {
			Data data = new Data();
			data.deliverNo = deliverNo;
			return data;
		}
		
		/**
		 * For example, ofShop(3) gives shopNo 3 and deliverNo 0.
		 */
		public static Data ofShop(int shopNo) {
			Data data = new Data();
			data.shopNo = shopNo;
			return data;
		}
	}
}
