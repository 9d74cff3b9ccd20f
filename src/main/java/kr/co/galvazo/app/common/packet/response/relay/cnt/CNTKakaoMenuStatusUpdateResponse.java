/*
 * Menu status update response that declares nothing beyond the header fields it inherits from
 * CNTKakaoHeaderDto.
 */
package kr.co.galvazo.app.common.packet.response.relay.cnt;

import java.io.Serializable;

import kr.co.galvazo.app.common.model.dto.relay.cnt.CNTKakaoHeaderDto;
import lombok.Data;

@Data
public class CNTKakaoMenuStatusUpdateResponse extends CNTKakaoHeaderDto implements Serializable {
    public CNTKakaoMenuStatusUpdateResponse(){

    }
}
