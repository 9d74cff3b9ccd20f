/*
 * Response packet for staff OTP authorization, returning the staff member as a StaffSummaryDto
 * body alongside the result code and message, all handed unchanged to Packet.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.StaffSummaryDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "STAFF_OTP_AUTHORIZE_RESPONSE")
public class StaffOtpAuthorizeResponse extends Packet<StaffSummaryDto> implements Serializable {

    public StaffOtpAuthorizeResponse(String resultCode, String resultMessage, StaffSummaryDto staff) {
        super(resultCode, resultMessage, staff);
    }

}
