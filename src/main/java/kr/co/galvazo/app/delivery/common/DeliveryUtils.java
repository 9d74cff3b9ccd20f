package kr.co.galvazo.app.delivery.common;

import kr.co.galvazo.app.common.common.CodeUtils;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;

/**
 * <pre>
 *
 *   배달 표시 공통 처리
 *
 * </pre>
 */
public class DeliveryUtils {

    /**
     * 목록에 표시할 배달료
     * 추가 요금(수동 배달료)이 있으면 "배달료 (+추가 요금)" 으로 표시한다.
     */
    public static CharSequence getDisplayDeliveryFee(OrderSummaryDto order) {
        if (order == null) {
            return "";
        }

        String text = CodeUtils.price(order.getDeliveryFee());
        if (order.getManualFee() > 0) {
            text = String.format("%s (+%s)", text, CodeUtils.price(order.getManualFee()));
        }

        return text;
    }
}
