/*
 * Login parameters: the registration date plus the store codes for each ordering platform, on top
 * of the inherited company code. Equality and hashCode leave galvazo_code out.
 */
package kr.co.galvazo.app.common.model.params.relay;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class RelayLoginParams extends RelayCommonParams implements Serializable {
    /**
     * 가입일.
     */
    private String reg_date;

    /**
     * 가맹점 코드.
     */
    private StoreCode store_code;

    /**
     * Each field lists store codes for one platform, named like the KA and BG order sites.
     */
    @Data
    public static class StoreCode implements Serializable {
        /**
         * 카카오 주문.
         */
        private List<String> KA;

        /**
         * 배고파 주문.
         */
        private List<String> BG;
    }
}
