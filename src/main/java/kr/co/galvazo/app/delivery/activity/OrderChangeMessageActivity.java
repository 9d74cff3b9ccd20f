/*
 * Shows a lock-screen popup with a message about an order, laid out through data binding. The
 * order and optional message text come from the intent. OK just closes the screen, while the
 * order-move button closes it and opens OrderDetailActivity for that order's number.
 */
package kr.co.galvazo.app.delivery.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import kr.co.galvazo.app.common.common.StyleHelper;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.base.BaseActivity;
import kr.co.galvazo.app.delivery.databinding.ActivityOrderChangeMessageBinding;

public class OrderChangeMessageActivity extends BaseActivity implements View.OnClickListener {
    public static final String EXTRA_ORDER = "EXTRA_ORDER";
    public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";

    // order
    private OrderSummaryDto order;

    private ActivityOrderChangeMessageBinding binding;

    @Override
    public void onCreateBefore(Bundle savedInstanceState) {
        StyleHelper.onCreateReload(this);

        // dialog
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        this.order = (OrderSummaryDto)getIntent().getSerializableExtra(EXTRA_ORDER);
        String message = getIntent().getStringExtra(EXTRA_MESSAGE);

        // create
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_change_message);
        binding.setActivity(this);

        // A missing or empty message leaves whatever text the layout defines.
        if(TextUtils.isEmpty(message) == false) {
            binding.textContent.setText(message);
        }

        binding.buttonOk.setOnClickListener(this);
        binding.buttonOrderMove.setOnClickListener(this);
    }

    @Override
    public void onCreateAfter(Bundle savedInstanceState) {
    }

    @Override
    public void onClick(View v) {
        if(v == binding.buttonOk) {
            finish();
        }
        else if(v == binding.buttonOrderMove) {
            // finish() does not end this method, so the detail screen still starts after this
            // popup is marked to close.
            finish();

            // 오더이동
            Intent intent = new Intent(this, OrderDetailActivity.class);
            // Only the order number is passed on, not the whole OrderSummaryDto.
            intent.putExtra("EXTRA_ORDER_NO", order.getNo());
            startActivity(intent);
        }
    }
}
