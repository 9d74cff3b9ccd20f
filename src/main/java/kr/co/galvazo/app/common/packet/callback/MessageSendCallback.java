/*
 * Carries a message log record as the body of a MESSAGE_SEND_CALLBACK packet, alongside the result
 * code and message.
 */
package kr.co.galvazo.app.common.packet.callback;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.MessageLogDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 문자 전송 콜백
 *
 */
@PacketInfo(serviceCode = "MESSAGE_SEND_CALLBACK")
public class MessageSendCallback extends Packet<MessageLogDto> implements Serializable {
	/**
	 * 생성자
	 * 
	 * @param resultCode
	 * @param resultMessage
	 * @param data
	 */
	public MessageSendCallback(final String resultCode, final String resultMessage, final MessageLogDto data) {
		// The log record is handed to Packet as is, unchecked here.
		super(resultCode, resultMessage, data);
	}
}
