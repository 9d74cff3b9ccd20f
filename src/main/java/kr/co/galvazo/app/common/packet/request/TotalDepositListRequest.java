/*
 * Requests a deposit list under TOTAL_DEPOSIT_LIST_REQUEST; its Form extends TotalListParams with
 * company, shop and staff numbers and a list of deposit log kinds.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.params.TotalListParams;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;
import lombok.EqualsAndHashCode;

@PacketInfo(serviceCode = "TOTAL_DEPOSIT_LIST_REQUEST")
public class TotalDepositListRequest extends Packet<TotalDepositListRequest.Form> implements Serializable {
    public TotalDepositListRequest(String token, Form form) {
        super(token, form);
    }

    @Data
    @EqualsAndHashCode(callSuper = false)
    public static class Form extends TotalListParams implements Serializable {
        private int tranCompanyNo;

        private int shopNo;

        private int staffNo;

        private List<DomainType.DepositLogKind> kindCodes;
    }
}
