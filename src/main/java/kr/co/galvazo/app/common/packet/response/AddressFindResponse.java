/*
 * Builds a response packet tagged with the ADDRESS_FIND_RESPONSE service code, whose body is a
 * Data object carrying a list of address entries alongside the result code and message.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.AddressDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "ADDRESS_FIND_RESPONSE")
public class AddressFindResponse extends Packet<AddressFindResponse.Data> implements Serializable {

  /**
   * Result code, message and body are forwarded unchanged to the Packet constructor.
   */
  public AddressFindResponse(String resultCode, String resultMessage, Data body) {
    super(resultCode, resultMessage, body);
  }

  @lombok.Data
  public static class Data implements Serializable {
    List<AddressDto> list;
  }

}
