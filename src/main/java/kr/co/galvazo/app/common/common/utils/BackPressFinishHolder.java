package kr.co.galvazo.app.common.common.utils;

import android.app.Activity;
import android.os.SystemClock;
import android.support.annotation.StringRes;
import android.widget.Toast;

/**
 * <pre>
 * kr.co.galvazo.app.common.common.utils.BackPressFinishHolder.java
 *
 * 설명:
 *   - '뒤로' 버튼을 한 번 더 누르면 종료
 *   - 첫 번째 누름에 안내 메시지를 보여주고, FINISH_INTERVAL_MILLIS 안에 다시 누르면 액티비티를 종료한다.
 * </pre>
 */
public class BackPressFinishHolder {

    /**
     * 두 번째 누름을 인정하는 시간(ms)
     */
    private static final long FINISH_INTERVAL_MILLIS = 2000L;

    private final Activity activity;
    private final int messageResId;
    private long backPressedTime;
    private Toast toast;

    public BackPressFinishHolder(Activity activity, @StringRes int messageResId) {
        this.activity = activity;
        this.messageResId = messageResId;
    }

    public void onBackPressed() {
        long now = SystemClock.elapsedRealtime();
        if (backPressedTime > 0 && now - backPressedTime <= FINISH_INTERVAL_MILLIS) {
            if (toast != null) toast.cancel();
            backPressedTime = 0;
            activity.finish();
        } else {
            backPressedTime = now;
            toast = Toast.makeText(activity, messageResId, Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
