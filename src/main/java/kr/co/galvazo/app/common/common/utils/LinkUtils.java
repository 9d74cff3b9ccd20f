package kr.co.galvazo.app.common.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

/**
 * <pre>
 * kr.co.galvazo.app.common.common.utils.LinkUtils.java
 *
 * 설명:
 *   - 다른 앱 연결 (전화 걸기, 문자 보내기)
 *   - 전화는 다이얼러에 번호를 채워 열고(ACTION_DIAL), 문자는 문자 앱에 번호와 내용을 채워 연다(ACTION_SENDTO smsto:).
 * </pre>
 */
public class LinkUtils {

    private static final String TAG = "LinkUtils";

    /**
     * 전화 걸기 (다이얼러)
     *
     * @param context context
     * @param telNo 전화번호, 비었으면 아무것도 하지 않는다
     */
    public static void call(Context context, String telNo) {
        if (context == null || TextUtils.isEmpty(telNo)) return;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ValueUtils.onlyNumber(telNo)));
        start(context, intent);
    }

    /**
     * 문자 보내기 (문자 앱)
     *
     * @param context context
     * @param telNo 받는 번호
     * @param message 내용
     */
    public static void smsMessage(Context context, String telNo, String message) {
        if (context == null || TextUtils.isEmpty(telNo)) return;
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + ValueUtils.onlyNumber(telNo)));
        intent.putExtra("sms_body", message);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no activity for " + intent, e);
        }
    }
}
