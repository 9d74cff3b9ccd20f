/*
 * Carries an edit of one company's groups: Form pairs companyNo with a List of GroupForm entries,
 * each giving a group number and name.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "JUSO_COMPANY_GROUPS_EDIT_REQUEST")
public class JusoCompanyGroupsEditRequest extends Packet<JusoCompanyGroupsEditRequest.Form> implements Serializable {

    public JusoCompanyGroupsEditRequest(String token, Form form) {
        super(token, form);
    }

    @Data
    public static class Form  implements Serializable {
        private int companyNo;
        /**
         * The runtime List must itself be serializable, such as ArrayList, for Java serialization
         * of Form to succeed.
         */
        private List<GroupForm> groups;
    }

    @Data
    public static class GroupForm  implements Serializable {
        private long no;
        private String name;
    }
}
