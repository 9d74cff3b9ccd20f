package kr.co.galvazo.app.common.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

/**
 * <pre>
 * kr.co.galvazo.app.common.common.utils.UiUtils.java
 *
 * 설명:
 *   - 화면 관련 유틸 (키보드 숨김, dp 변환, Html, 입력 완료 확인)
 * </pre>
 */
public class UiUtils {

    /**
     * 키보드를 숨긴다.
     *
     * @param activity 액티비티, null이면 아무것도 하지 않는다
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null || activity.getWindow() == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        View view = activity.getCurrentFocus();
        if (view == null) view = activity.getWindow().getDecorView();
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * @return dp 값을 px로 (반올림)
     */
    public static int dp2px(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * @return Html 문자열을 Spanned로
     */
    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        String source = html == null ? "" : html;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(source);
    }

    /**
     * TextView.OnEditorActionListener에서 입력 완료(완료/검색/이동/보내기 또는 엔터키 누름)인지 확인한다.
     *
     * @param actionId IME action id
     * @param event 키 이벤트 (없을 수 있음)
     * @return 입력 완료이면 true
     */
    public static boolean isEditActionDone(int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_GO
                || actionId == EditorInfo.IME_ACTION_SEND) {
            return true;
        }
        return event != null
                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN;
    }
}
