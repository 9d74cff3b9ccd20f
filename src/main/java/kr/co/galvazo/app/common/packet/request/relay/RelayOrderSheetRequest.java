/*
 * Holds an order number and a code as two private int fields for a receipt print request.
 */
package kr.co.galvazo.app.common.packet.request.relay;

import java.io.Serializable;

// 접수증 인쇄요청
public class RelayOrderSheetRequest implements Serializable {

	private int order_no;
	private int galvazo_code;
}
