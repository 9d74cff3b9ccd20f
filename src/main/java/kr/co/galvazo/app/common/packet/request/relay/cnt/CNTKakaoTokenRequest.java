/*
 * Holds one grant_type string in a serializable form whose accessors, equality and toString are
 * generated by Lombok.
 */
package kr.co.galvazo.app.common.packet.request.relay.cnt;

import java.io.Serializable;

import lombok.Data;

public class CNTKakaoTokenRequest implements Serializable {

  @Data
  public static class Form implements Serializable {
    private String grant_type;
  }

}
