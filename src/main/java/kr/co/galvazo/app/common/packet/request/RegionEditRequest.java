/*
 * Request packet tagged with service code REGION_EDIT_REQUEST. The caller fills a Form through
 * Lombok's no-argument constructor and setters, then wraps it with an access token; the Form
 * bundles a flag, a code, a name and a list of PointForm points.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.form.PointForm;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;
import lombok.NoArgsConstructor;

@PacketInfo(serviceCode = "REGION_EDIT_REQUEST")
public class RegionEditRequest extends Packet<RegionEditRequest.Form> implements Serializable {
    public RegionEditRequest(String accessToken, Form form) {
        super(accessToken, form);
    }

    @Data
    @NoArgsConstructor
    public static class Form implements Serializable {
        private boolean newYn;
        private String code;
        private String name;
        private List<PointForm> points;
    }
}
