/*
 * Shows a lock-screen popup that summarises an order after a change, using the OrderSummaryDto
 * passed in the intent. onCreateBefore reads the order before createView, because createView,
 * setBackground and setAddress all read it. The title comes from the process status codes, and
 * cancellations get red title and button colouring. The body lists the shop, amount, address,
 * pickup time, fee, payment method and memo, and the OK button closes the screen.
 */
package kr.co.galvazo.app.delivery.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import kr.co.galvazo.app.common.common.CodeUtils;
import kr.co.galvazo.app.common.common.StyleHelper;
import kr.co.galvazo.app.common.common.utils.DateUtils;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.base.BaseActivity;

public class OrderChangeActivity extends BaseActivity implements View.OnClickListener {
    public static final String EXTRA_ORDER = "EXTRA_ORDER";

    // order
    private OrderSummaryDto order;

    // common
    private TextView titleText;
    private TextView orderText;
    private Button okButton;

    @Override
    public void onCreateBefore(Bundle savedInstanceState) {
        StyleHelper.onCreateReload(this);

        // dialog
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        // Must be read before createView, since every text and colour decision below reads this
        // field.
        this.order = (OrderSummaryDto)getIntent().getSerializableExtra(EXTRA_ORDER);

        // create
        setContentView(R.layout.activity_order_change);
        createView();
    }

    @Override
    public void onCreateAfter(Bundle savedInstanceState) {
    }

    @Override
    public void onClick(View v) {
        if(this.okButton == v) {
            finish();
        }
    }

    private void createView() {
        this.titleText = (TextView)findViewById(R.id.text_title);
        this.orderText = (TextView)findViewById(R.id.text_order);
        this.okButton = (Button)findViewById(R.id.button_ok);

        this.okButton.setOnClickListener(this);

        // title, text
        String title = "";
        String text;

        // Checked in order, and the first match wins: SR with a previous status of DA or DB gives
        // the shop-cancel title, then CC, then CO, then assign type A with status DA. If nothing
        // matches, the title stays empty.
        if(this.order.getProcessStatusCode() == DomainType.ProcessStatusCode.SR && (
                        this.order.getProcessPreStatusCode() == DomainType.ProcessStatusCode.DA
                        || this.order.getProcessPreStatusCode() == DomainType.ProcessStatusCode.DB
                )
        ) {
            title = "매장취소";
        } else if(this.order.getProcessStatusCode() == DomainType.ProcessStatusCode.CC) {
            title = "지사취소";
        } else if(this.order.getProcessStatusCode() == DomainType.ProcessStatusCode.CO) {
            title = "지사배정";
        } else if(this.order.getAssignTypeCode() == DomainType.AssignTypeCode.A && this.order.getProcessStatusCode() == DomainType.ProcessStatusCode.DA) {
            title = "매장우선배정";
        }

        // Applied before the texts are set, and it leaves the layout's default colours unless the
        // order is a cancellation.
        setBackground();

        CharSequence payment = CodeUtils.getOrderPayment(this, this.order.getRequestPaymentCodes());

        this.titleText.setText(title);

        setAddress();
        // The returned value can be null, and string concatenation then prints "null" as the
        // address.
        Spanned address = setAddress();

        // Concatenating the Spanned address keeps only its plain text. The line break that
        // Html.fromHtml produces from <br/> still splits the address over two lines.
        text = "매장명 : " + this.order.getShopName()
                + "\n주문금액 : " + CodeUtils.price(this.order.getAmount())
                + "\n고객주소 : " + address
                + "\n픽업시간 : " + DateUtils.formatDatetime(this.order.getPickupDelayDt())
                + "\n대행료 : " + CodeUtils.price(this.order.getDeliveryFee())
                + "\n결제방법 : " + payment
                + "\n메모 : " + this.order.getCustomerMemo();

        this.orderText.setText(text);
    }

    private void setBackground() {
        String background = null;
        String textColor = null;

        // color
        if(this.order.getProcessStatusCode() == DomainType.ProcessStatusCode.CC) {
            // The same red background and white text serve both cancellation cases: branch cancel
            // (CC) and shop cancel (SR after DA or DB).
            background = "#FF0000";
            textColor = "#FFFFFF";
        } else if(this.order.getProcessStatusCode() == DomainType.ProcessStatusCode.SR && (
                        this.order.getProcessPreStatusCode() == DomainType.ProcessStatusCode.DA
                        || this.order.getProcessPreStatusCode() == DomainType.ProcessStatusCode.DB
                )
        ) {
            background = "#FF0000";
            textColor = "#FFFFFF";
        }

        // background stays null for every other status, so the colour parsing below is skipped.
        if(TextUtils.isEmpty(background) == false) {
            // background
            this.titleText.setBackgroundColor(Color.parseColor(background));
            this.titleText.setTextColor(Color.parseColor(textColor));
            this.okButton.setBackgroundColor(Color.parseColor(background));
            this.okButton.setTextColor(Color.parseColor(textColor));
        }
    }

    /**
     * For partner code "KIDARI" the pickup address fields are used; for any other code, including
     * null, the delivery address fields are used. Each branch builds two lines, the lot address
     * with its bunji and then the street address with its building, for example "A 12-3<br/>B Road
     * 5". Any exception is logged, and null is returned.
     */
    private Spanned setAddress() {
        Spanned address = null;

        try {
            if ("KIDARI".equals(order.getPartnerCode())) {
                String addr = String.format("%s %s", this.order.getPickupAddress(), this.order.getPickupAddressBunji());
                String newAddr = String.format("%s %s", this.order.getPickupAddressStreet(), this.order.getPickupAddressBuilding());
                address = Html.fromHtml(String.format("%s<br/>%s", addr, newAddr));
            } else {
                String addr = String.format("%s %s", this.order.getDeliveryAddress(), this.order.getDeliveryAddressBunji());
                String newAddr = String.format("%s %s", this.order.getDeliveryAddressStreet(), this.order.getDeliveryAddressBuilding());
                address = Html.fromHtml(String.format("%s<br/>%s", addr, newAddr));
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

        return address;
    }
}
