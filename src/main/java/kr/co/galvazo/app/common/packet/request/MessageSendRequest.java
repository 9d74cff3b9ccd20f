/*
 * Request packet, labelled with its service code, that carries a token and a form holding the
 * message text plus five separate int arrays of numbers: companyNos, deliverNos, shopNos,
 * staffCompanyNos and managerCompanyNos.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "MESSAGE_SEND_REQUEST")
public class MessageSendRequest extends Packet<MessageSendRequest.Form> implements Serializable {

    public MessageSendRequest(String token, Form form) {
        super(token, form);
    }

    @Data
    public static class Form implements Serializable {
        /**
         * Each array stays null unless set, so an unset array and an empty one are different
         * states for whoever reads the form.
         */
        private int[] companyNos;
        private int[] deliverNos;
        private int[] shopNos;
        private int[] staffCompanyNos;
        private int[] managerCompanyNos;
        private String message;
    }
}
