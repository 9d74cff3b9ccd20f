/*
 * Holds the four fields of a token reply, with Lombok @Data generating their accessors, equals and
 * toString.
 */
package kr.co.galvazo.app.common.packet.response.relay.cnt;

import java.io.Serializable;

import lombok.Data;

@Data
public class CNTKakaoTokenResponse implements Serializable {
    private String access_token;
    private String token_type;
    private String scope;
    private String jti;
}
