/*
 * Reads shop-level option flags from a ShopSettingDto option map, keyed by the names of
 * ShopOptionValues constants.
 */
package kr.co.galvazo.app.common.common;

import kr.co.galvazo.app.common.common.utils.FormatUtils;
import kr.co.galvazo.app.common.model.dto.ShopSettingDto;

public class ShopOptionValuesUtils {

    /**
     * Package-private, so only code in this package can refer to these keys.
     */
    enum ShopOptionValues {
        cardApprovalSmsYn,

        email,

        pgPaymentYn,
    }

    /**
     * 카드결제 승인SMS 발송 여부 확인 (옵션값이 없으면 true)
     */
    public static boolean isCardApprovalSmsYn(ShopSettingDto shopSetting) {
        // Defaults differ from the company variant: a null setting gives false, and a missing map
        // or missing key gives true. Otherwise the stored string goes through
        // FormatUtils.string2booleanYN.
        boolean result = true;
        if (shopSetting == null) {
            result = false;
        } else if (shopSetting.getOptionValues() == null) {
        } else {
            String cardApprovalSmsYnValue = ShopOptionValues.cardApprovalSmsYn.toString();
            String cardApprovalSmsYn = shopSetting.getOptionValues().get(cardApprovalSmsYnValue);
            if (cardApprovalSmsYn != null) {
                result = FormatUtils.string2booleanYN(cardApprovalSmsYn);
            }
        }
        return result;
    }
}
