/*
 * Serializable Lombok holder of a store owner's name and cell phone number.
 */
package kr.co.galvazo.app.common.model.dto.relay.cnt;

import java.io.Serializable;

import lombok.Data;

@Data
public class CNTKakaoStoreOwnerInfoDto implements Serializable {
    private String name;
    private String cell_phone_number;
}
