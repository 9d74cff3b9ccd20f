/*
 * Response packet under MESSAGE_REMOVE_RESPONSE whose body is a single custom message DTO,
 * forwarded with the result code and message to the Packet constructor.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.MessageCustomDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "MESSAGE_REMOVE_RESPONSE")
public class MessageRemoveResponse extends Packet<MessageCustomDto> implements Serializable {

	public MessageRemoveResponse(String resultCode, String resultMessage, MessageCustomDto body) {
		super(resultCode, resultMessage, body);
	}
}
