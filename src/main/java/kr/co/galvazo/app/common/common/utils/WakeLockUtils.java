package kr.co.galvazo.app.common.common.utils;

import android.content.Context;
import android.os.PowerManager;

/**
 * <pre>
 * kr.co.galvazo.app.common.common.utils.WakeLockUtils.java
 *
 * 설명:
 *   - 알림 소리/진동/음성이 끝날 때까지 CPU가 잠들지 않도록 잠시 wake lock을 잡는다.
 *   - 잡을 때마다 CPU_WAKE_LOCK_TIMEOUT_MILLIS 뒤에 저절로 풀린다.
 * </pre>
 */
public class WakeLockUtils {

    private static final String TAG = "galvazo:cpu";
    private static final long CPU_WAKE_LOCK_TIMEOUT_MILLIS = 10 * 1000L;

    private static PowerManager.WakeLock cpuWakeLock;

    public static synchronized void acquireCpuWakeLock(Context context) {
        if (cpuWakeLock == null) {
            PowerManager pm = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
            if (pm == null) return;
            cpuWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
            cpuWakeLock.setReferenceCounted(false);
        }
        cpuWakeLock.acquire(CPU_WAKE_LOCK_TIMEOUT_MILLIS);
    }
}
