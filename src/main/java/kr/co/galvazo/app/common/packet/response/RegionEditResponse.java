/*
 * Response packet for a region edit, passing the result code, message and a RegionDto body
 * straight to Packet with no fields of its own.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.RegionDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "REGION_EDIT_RESPONSE")
public class RegionEditResponse extends Packet<RegionDto> implements Serializable {

  public RegionEditResponse(String resultCode, String resultMessage, RegionDto body) {
    super(resultCode, resultMessage, body);
  }
}
