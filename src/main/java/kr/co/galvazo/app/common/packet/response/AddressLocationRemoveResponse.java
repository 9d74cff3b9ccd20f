/*
 * Builds a response packet tagged ADDRESS_LOCATION_REMOVE_RESPONSE whose body is a single address
 * location object, passed straight to the Packet constructor with the result code and message.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.AddressLocationDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "ADDRESS_LOCATION_REMOVE_RESPONSE")
public class AddressLocationRemoveResponse extends Packet<AddressLocationDto> implements Serializable {

  public AddressLocationRemoveResponse(String resultCode, String resultMessage, AddressLocationDto body) {
    super(resultCode, resultMessage, body);
  }
}
