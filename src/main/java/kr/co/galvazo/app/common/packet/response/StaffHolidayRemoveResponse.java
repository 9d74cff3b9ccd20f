/*
 * Response packet tagged STAFF_HOLIDAY_REMOVE_RESPONSE whose data is a Lombok bean carrying one
 * holiday date. The date is set through setHoliday after the no-argument constructor runs.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.sql.Date;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "STAFF_HOLIDAY_REMOVE_RESPONSE")
public class StaffHolidayRemoveResponse extends Packet<StaffHolidayRemoveResponse.Data> implements Serializable {
    public StaffHolidayRemoveResponse(String statusCode, String statusMessage, Data data) {
        super(statusCode, statusMessage, data);
    }

    @lombok.Data
    public static class Data implements Serializable {
        /**
         * Typed as java.sql.Date as imported above, which extends java.util.Date, and null until
         * setHoliday is called.
         */
        private Date holiday;
    }
}
