/*
 * Groups a safe number, its sub number and expiry time, all kept as unparsed strings.
 */
package kr.co.galvazo.app.common.model.dto.relay.cnt;

import java.io.Serializable;

import lombok.Data;

@Data
public class CNTKakaoOrderSafePhoneNumberDto implements Serializable {
    private String safe_number;
    private String safe_sub_number;
    private String safe_expired_at;
}
