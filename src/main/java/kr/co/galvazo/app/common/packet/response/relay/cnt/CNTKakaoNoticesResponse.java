/*
 * Notice list response: the inherited CNTKakaoHeaderDto header plus a result_data list of
 * CNTKakaoNoticeDto, with Lombok-generated accessors and equality.
 */
package kr.co.galvazo.app.common.packet.response.relay.cnt;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.model.dto.relay.cnt.CNTKakaoHeaderDto;
import kr.co.galvazo.app.common.model.dto.relay.cnt.CNTKakaoNoticeDto;
import lombok.Data;

@Data
public class CNTKakaoNoticesResponse extends CNTKakaoHeaderDto implements Serializable {
    private List<CNTKakaoNoticeDto> result_data;

    public CNTKakaoNoticesResponse(){

    }
}
