/*
 * Reads yes/no flags from a company setting's option map, keyed by the name of a
 * CompanyOptionValues constant. Both methods return false when the setting, its option map or the
 * key is missing. Otherwise they pass the stored string to FormatUtils.string2booleanYN and return
 * its answer.
 */
package kr.co.galvazo.app.common.common;

import kr.co.galvazo.app.common.common.utils.FormatUtils;
import kr.co.galvazo.app.common.model.dto.CompanySettingDto;

public class CompanyOptionValuesUtils {
    /**
     * Constant names double as map keys through toString(), so renaming a constant changes which
     * stored option is read.
     */
    public enum CompanyOptionValues {
        orderOtherDeliverViewYn,
    	deliverEditAddressYn,
        orderDeliverShareSortYn,
        deliverShareViewYn,
        orderBlockCompanyAddressYn,
    }

    /**
     * 업체 설정의 orderOtherDeliverViewYn 옵션값 확인
     */
    public static boolean isCardApprovalSmsYn(CompanySettingDto companySetting) {
        boolean result = false;
        if (companySetting == null) {
        } else if (companySetting.getOptionValues() == null) {
        } else {
            // Looks up the orderOtherDeliverViewYn entry; the empty branches above leave result at
            // false.
            String orderOtherDeliverViewYnValue = CompanyOptionValues.orderOtherDeliverViewYn.toString();
            String orderOtherDeliverViewYn = companySetting.getOptionValues().get(orderOtherDeliverViewYnValue);
            if (orderOtherDeliverViewYn != null) {
                result = FormatUtils.string2booleanYN(orderOtherDeliverViewYn);
            }
        }
        return result;
    }

    /**
     * General form of the lookup above for any constant; for example, when the map has no
     * deliverShareViewYn key the result stays false.
     */
    public static boolean isOptionValueYn(CompanySettingDto companySetting, CompanyOptionValues companyOptionValues) {
        boolean result = false;
        if (companySetting == null) {
        } else if (companySetting.getOptionValues() == null) {
        } else {
            String value = companyOptionValues.toString();
            String valueYn = companySetting.getOptionValues().get(value);
            if (valueYn != null) {
                result = FormatUtils.string2booleanYN(valueYn);
            }
        }
        return result;
    }
}
