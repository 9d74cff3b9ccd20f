/*
 * Response packet under MESSAGE_SEND_RESPONSE whose body is a plain list of message log DTOs
 * rather than a nested Data wrapper; the constructor forwards the result code, message and list to
 * Packet.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.MessageLogDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "MESSAGE_SEND_RESPONSE")
public class MessageSendResponse extends Packet<List<MessageLogDto>> implements Serializable {

	public MessageSendResponse(String resultCode, String resultMessage, List<MessageLogDto> messageLogs) {
		super(resultCode, resultMessage, messageLogs);
	}
}
