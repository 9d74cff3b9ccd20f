/*
 * Response packet for a staff ID duplicate check, whose body carries a single boolean flag.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Getter;

@PacketInfo(serviceCode = "STAFF_ID_DUPLICATED_RESPONSE")
public class StaffIdDuplicatedResponse extends Packet<StaffIdDuplicatedResponse.Data> implements Serializable {

    public StaffIdDuplicatedResponse(String resultCode, String resultMessage, Data data) {
        super(resultCode, resultMessage, data);
    }

    /**
     * Lombok's Getter on a primitive boolean field generates isDuplicated() rather than
     * getDuplicated(), which callers reading the flag must use.
     */
    @Getter
    public static class Data implements Serializable {
        private boolean duplicated;

        public Data(boolean duplicated) {
            this.duplicated = duplicated;
        }
    }

}
