/*
 * Shows a title and a message passed in as intent extras, even over the lock screen, and closes
 * when OK is pressed. The views are looked up in onCreateBefore so that onCreateAfter can fill
 * them from the intent.
 */
package kr.co.galvazo.app.delivery.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import kr.co.galvazo.app.common.common.StyleHelper;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.base.BaseActivity;

public class ConfirmActivity extends BaseActivity
    implements View.OnClickListener {

  public static final String EXTRA_TITLE = "EXTRA_TITLE";
  public static final String EXTRA_CONTENT = "EXTRA_CONTENT";

  private String title;
  private String content;

  private TextView titleText;
  private TextView contentText;
  private Button okButton;

  @Override
  public void onCreateBefore(Bundle savedInstanceState) {
    // 화면 Reload 여부
    StyleHelper.onCreateReload(this);

    // These flags show the window over the keyguard, dismiss it, and turn the screen on and keep
    // it on. They are added before setContentView.
    getWindow()
            .addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    setContentView(R.layout.activity_confirm);

    // Must run here, before onCreateAfter, or titleText and contentText are still null when the
    // extras are applied.
    createView();
  }

  @Override
  public void onCreateAfter(Bundle savedInstanceState) {
    // A missing extra yields null, which leaves the matching TextView without text.
    title = getIntent().getStringExtra(EXTRA_TITLE);
    content = getIntent().getStringExtra(EXTRA_CONTENT);

    titleText.setText(title);
    contentText.setText(content);
  }

  @Override
  public void onClick(View v) {
    // okButton is the only view registered with this listener.
    if (v == okButton) {
      finish();
    }
  }

  private void createView() {
    titleText = (TextView) findViewById(R.id.text_title);
    contentText = (TextView) findViewById(R.id.text_content);
    okButton = (Button) findViewById(R.id.button_ok);
    okButton.setOnClickListener(this);
  }
}
