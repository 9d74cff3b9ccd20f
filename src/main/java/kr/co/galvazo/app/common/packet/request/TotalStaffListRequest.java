/*
 * Wraps a token and a Form, which adds a staff number to the inherited list parameters, into a
 * Packet tagged with the service code TOTAL_STAFF_LIST_REQUEST.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.params.TotalListParams;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@PacketInfo(serviceCode = "TOTAL_STAFF_LIST_REQUEST")
public class TotalStaffListRequest extends Packet<TotalStaffListRequest.Form> implements Serializable {
    public TotalStaffListRequest(String token, Form form) {
        super(token, form);
    }

    /**
     * With callSuper false, Lombok's equals and hashCode compare only staffNo, so two forms that
     * differ only in inherited TotalListParams fields count as equal.
     */
    @EqualsAndHashCode(callSuper = false)
    @ToString
    @Getter
    @Setter
    public static class Form extends TotalListParams implements Serializable {
       private int staffNo;
    }
}
