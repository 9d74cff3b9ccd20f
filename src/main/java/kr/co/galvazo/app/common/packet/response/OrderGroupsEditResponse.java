/*
 * Response packet for editing several order groups at once: the constructor passes the code,
 * message and a Data body to the Packet base.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.OrderGroupDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo (serviceCode="ORDER_GROUPS_EDIT_RESPONSE")
public class OrderGroupsEditResponse extends Packet<OrderGroupsEditResponse.Data> implements Serializable {

    public OrderGroupsEditResponse(String resultCode, String resultMessage, Data body) {
        super(resultCode, resultMessage, body);
    }
    
    // Unlike the single-group responses, the groups are wrapped in a list inside this holder
    // rather than used as the body directly.
    @lombok.Data
    public static class Data implements Serializable {
        
        private List<OrderGroupDto> groups;
    }

}
