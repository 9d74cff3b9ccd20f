/*
 * Converts a PaymentDto into a PaymentView by copying the pay code, the names and the company,
 * staff and shop numbers, and by formatting the price, the success price and the success time; a
 * null payment gives null.
 */
package kr.co.galvazo.app.common.databinding.converter;

import kr.co.galvazo.app.common.common.CodeUtils;
import kr.co.galvazo.app.common.common.utils.DateUtils;
import kr.co.galvazo.app.common.databinding.view.PaymentView;
import kr.co.galvazo.app.common.model.dto.PaymentDto;

public class PaymentViewConverter {
    public static PaymentView getPaymentView(PaymentDto payment) {
        PaymentView paymentView = null;

        if (payment != null) {
            paymentView = new PaymentView();
            paymentView.setPayCode(payment.getPayCode());
            paymentView.setPayName(payment.getPayName());
            paymentView.setCompanyNo(payment.getCompanyNo());
            paymentView.setStaffNo(payment.getStaffNo());
            paymentView.setShopNo(payment.getShopNo());
            paymentView.setName(payment.getName());
            // Both amounts use CodeUtils.price and the success time uses DateUtils.formatDatetime,
            // which is how order prices and times are shown too.
            paymentView.setPrice(CodeUtils.price(payment.getPrice()));
            paymentView.setSuccessPrice(CodeUtils.price(payment.getSuccessPrice()));
            paymentView.setSuccessDt(DateUtils.formatDatetime(payment.getSuccessDt()));
        }

        return paymentView;
    }
}
