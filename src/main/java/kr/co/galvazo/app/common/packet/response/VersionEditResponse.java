/*
 * Response packet for a version edit, whose body has the same shape as VersionResponse.Data.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@PacketInfo(serviceCode = "VERSION_EDIT_RESPONSE")
public class VersionEditResponse extends Packet<VersionEditResponse.Data> implements Serializable {

    public VersionEditResponse(String resultCode, String resultMessage, Data body) {
        super(resultCode, resultMessage, body);
    }

    /**
     * Data adds no fields to VersionResponse.Data, so the edit body carries exactly the fields
     * that class defines.
     */
    @EqualsAndHashCode(callSuper = false)
    @ToString
    public static class Data extends VersionResponse.Data {

    }

}
