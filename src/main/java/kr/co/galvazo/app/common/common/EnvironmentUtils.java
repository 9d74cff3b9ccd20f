/*
 * Provides device information, runtime-permission handling and app-version lookups. Permissions
 * take two steps: requestPermission either reports an existing grant at once or opens the system
 * request. The Activity must then forward its onRequestPermissionsResult call to the static method
 * of the same name, which notifies the listener. Version lookups read the PackageInfo of the
 * calling package and fall back to 0 or null when it cannot be found.
 */
package kr.co.galvazo.app.common.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class EnvironmentUtils {

    /**
     * Receives a permission outcome; the shown code only ever passes isGranted as true.
     */
    public interface OnPermissionCallbackListener {
        void onPermissionCallbackResult(int requestCode, boolean isGranted, String permission);
    }

    /**
     * Callback shape for a phone-number result, carrying the request code and grant state along
     * with the number.
     */
    public interface OnPhoneNumberCallbackListener {
        void onPhoneNumberResult(int requestCode, boolean isGranted, String phoneNumber);
    }

    /**
     * 단말기 제조사 획득
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 단말기 제품명 획득
     */
    public static String getProduct() {
        return Build.PRODUCT;
    }

    /**
     * 단말기 고유식별자 획득
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 주어진 PERMISSION이 부여되어 있는지 확인하고 부여되어 있지 않을 경우 부여를 요청함,
     * 비동기 방식이므로 결과가 무조건 애플리케이션 실행 중 즉각적으로 결과 도출되지는 않으므로
     * Activity.onRequestPermissionsResult()와 onPermissionCallbackResult()를 함께 배치하면 등록해야 함
     */
    public static boolean requestPermission(Activity activity, int requestCode, String permission, OnPermissionCallbackListener callback) {
        // Returns true only when the permission is already held, and in that case the callback
        // runs synchronously before the return. False means a request was started and its answer
        // arrives later through the Activity.
        boolean result = false;
        int permissionCheck = ContextCompat.checkSelfPermission(activity, permission);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // Pass the same requestCode on to onRequestPermissionsResult so the listener can tell
            // requests apart.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        } else {
            if (callback != null) callback.onPermissionCallbackResult(requestCode, true, permission);
            result = true;
        }
        return result;
    }

    /**
     * Activity.onRequestPermissionsResult()에서 주어진 결과를 onPermissionCallbackResult()로 전달함
     */
    public static void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults, OnPermissionCallbackListener callback) {
        // Only the first entry is checked, which matches the one-element array built in
        // requestPermission. A denial or an empty result array invokes no callback, so a refusal
        // never reaches the listener.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && callback != null) {
            callback.onPermissionCallbackResult(requestCode, true, permissions[0]);
        }
    }

    /**
     * 현재 애플리케이션 버전 코드 반환
     */
    public static int getAppVersionCode(Context context) {
        // Stays 0 when the package lookup throws NameNotFoundException.
        int versionCode = 0;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

    /**
     * 현재 애플리케이션 버전 표시명 반환
     */
    public static String getAppVersionName(Context context) {
        // Stays null when the lookup fails; pi.versionName itself may also be null.
        String versionName = null;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }
}
