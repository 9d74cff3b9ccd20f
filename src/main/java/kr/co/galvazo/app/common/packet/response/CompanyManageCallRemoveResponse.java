/*
 * Returns a single CompanyManageCallDto as the Packet body under the
 * COMPANY_MANAGE_CALL_REMOVE_RESPONSE service code, with the three constructor arguments handed to
 * Packet unchanged and in order.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.CompanyManageCallDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "COMPANY_MANAGE_CALL_REMOVE_RESPONSE")
public class CompanyManageCallRemoveResponse extends Packet<CompanyManageCallDto> implements Serializable {
    public CompanyManageCallRemoveResponse(String resultCode, String resultMessage, CompanyManageCallDto body) {
        super(resultCode, resultMessage, body);
    }
}
