/*
 * Serializable holder for a code and name pair, with Lombok generating accessors, equals, hashCode
 * and toString.
 */
package kr.co.galvazo.app.common.model.dto.relay.cnt;

import java.io.Serializable;

import lombok.Data;

@Data
public class CNTKakaoStoreBrandDto implements Serializable {
    private String code;
    private String name;
}
