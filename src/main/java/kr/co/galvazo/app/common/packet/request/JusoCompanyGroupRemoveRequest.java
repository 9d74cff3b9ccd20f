/*
 * Carries a removal request that identifies a single group by its long number, passed with a token
 * to the Packet base.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "JUSO_COMPANY_GROUP_REMOVE_REQUEST")
public class JusoCompanyGroupRemoveRequest extends Packet<JusoCompanyGroupRemoveRequest.Form> implements Serializable {

    public JusoCompanyGroupRemoveRequest(String token, Form form) {
        super(token, form);
    }

    @Data
    public static class Form  implements Serializable {
        private long no;
    }
}
