/*
 * Menu list response: the inherited CNTKakaoHeaderDto header plus a result_data list of
 * CNTKakaoMenuDto, with Lombok-generated accessors and equality.
 */
package kr.co.galvazo.app.common.packet.response.relay.cnt;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.model.dto.relay.cnt.CNTKakaoHeaderDto;
import kr.co.galvazo.app.common.model.dto.relay.cnt.CNTKakaoMenuDto;
import lombok.Data;

@Data
public class CNTKakaoMenusResponse extends CNTKakaoHeaderDto implements Serializable {
    private List<CNTKakaoMenuDto> result_data;

    public CNTKakaoMenusResponse(){

    }
}
