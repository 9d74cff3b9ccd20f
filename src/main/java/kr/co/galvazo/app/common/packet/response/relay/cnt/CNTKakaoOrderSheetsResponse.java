/*
 * Response that carries the inherited header fields plus a list of order DTOs in result_data, with
 * Lombok-generated accessors.
 */
package kr.co.galvazo.app.common.packet.response.relay.cnt;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.model.dto.relay.cnt.CNTKakaoHeaderDto;
import kr.co.galvazo.app.common.model.dto.relay.cnt.CNTKakaoOrderDto;
import lombok.Data;

@Data
public class CNTKakaoOrderSheetsResponse extends CNTKakaoHeaderDto implements Serializable {
    private List<CNTKakaoOrderDto> result_data;
}
