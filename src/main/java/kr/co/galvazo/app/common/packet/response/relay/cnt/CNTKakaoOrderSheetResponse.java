/*
 * Response that adds a list of relay order DTOs, result_data, to the inherited header fields, with
 * accessors generated by Lombok @Data.
 */
package kr.co.galvazo.app.common.packet.response.relay.cnt;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.model.dto.relay.RelayKakaoOrderDto;
import kr.co.galvazo.app.common.model.dto.relay.cnt.CNTKakaoHeaderDto;
import lombok.Data;

@Data
public class CNTKakaoOrderSheetResponse extends CNTKakaoHeaderDto implements Serializable {
    private List<RelayKakaoOrderDto> result_data;
}
