/*
 * Sends edits to a shop's custom messages: the Form names the company, staff and shop and one
 * message kind, and carries MessageForm entries that each pair a message number with its new text.
 */
package kr.co.galvazo.app.common.packet.request.local.message;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "SHOP_MESSAGE_CUSTOM_EDIT_REQUEST")
public class ShopMessageCustomEditRequest extends Packet<ShopMessageCustomEditRequest.Form> implements Serializable {
	
	@Data
	public static class MessageForm implements Serializable {
		/**
		 * This is a long, while the numbers in Form are int.
		 */
		private long no;
		private String message;
	}
	
	@Data
	public static class Form implements Serializable {
		private int companyNo;
		private int staffNo;		
		private int shopNo;
		private DomainType.MessageCustomKindCode kindCode;
		/**
		 * Left null until set, since Form has no initializer for it.
		 */
		private MessageForm[] messages;
	}
	
	public ShopMessageCustomEditRequest(String token, Form form) {
		super(token, form);
	}
	
}
