/*
 * Wraps the app's default SharedPreferences in one process-wide instance that getInstance creates
 * lazily. Each getter and setter reads or writes a single key, and every write goes through
 * apply(). Dates are stored as epoch milliseconds through setLong, and objects as Java-serialized
 * bytes encoded into a one-line Base64 string through setString. Passing null to setDate or
 * setObject removes the key, so getDate then returns its default and getObject returns null.
 */
package kr.co.galvazo.app.common.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Date;

/**
 * <pre>
 * kr.co.galvazo.app.common.common.utils.PreferenceUtils.java
 *
 * 설명:
 *   - SharedPreferences 래퍼 (기본 SharedPreferences)
 *   - 객체는 직렬화(ObjectOutputStream)하여 Base64 문자열로 저장한다
 *   - 날짜는 밀리초(long)로 저장한다
 * </pre>
 */
@SuppressWarnings("deprecation")
public class PreferenceUtils {

    /**
     * Shared instance, created by the first getInstance call and reused by every later call.
     */
    private static PreferenceUtils instance;

    public static synchronized PreferenceUtils getInstance(Context context) {
        if (instance == null) {
            // The application context is stored rather than the caller's, so the singleton never
            // keeps a short-lived Activity reachable; the context passed to later calls is
            // ignored.
            instance = new PreferenceUtils(context.getApplicationContext());
        }
        return instance;
    }

    private final SharedPreferences prefs;

    private PreferenceUtils(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void setString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public boolean isBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void setInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void setLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    /**
     * 날짜 (저장된 값이 없으면 defValue)
     */
    public Date getDate(String key, Date defValue) {
        // This check is needed because getLong cannot tell a missing key from a stored 0: without
        // it, an absent key would come back as the epoch instant 0 (1970-01-01) instead of
        // defValue.
        if (!prefs.contains(key)) {
            return defValue;
        }
        return new Date(prefs.getLong(key, 0L));
    }

    /**
     * 날짜 저장 (null 이면 삭제)
     */
    public void setDate(String key, Date value) {
        if (value == null) {
            removePref(key);
        } else {
            setLong(key, value.getTime());
        }
    }

    /**
     * 직렬화 객체 (저장된 값이 없으면 null)
     */
    public Object getObject(String key) throws IOException, ClassNotFoundException {
        String text = prefs.getString(key, null);
        if (text == null) {
            return null;
        }
        // NO_WRAP matches the encoding used in setObject; text that is not a serialized stream
        // makes ObjectInputStream throw an IOException, which reaches the caller.
        byte[] data = Base64.decode(text, Base64.NO_WRAP);
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        }
    }

    /**
     * 직렬화 객체 저장 (null 이면 삭제, Serializable 이어야 한다)
     */
    public void setObject(String key, Object value) throws IOException, ClassNotFoundException {
        if (value == null) {
            removePref(key);
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // try-with-resources closes the ObjectOutputStream, flushing its buffered data before
        // toByteArray runs; reading the bytes inside the block could miss the tail of the object.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        }
        setString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
    }

    /**
     * apply() writes in the background, but later reads through prefs see the removal at once.
     */
    public void removePref(String key) {
        prefs.edit().remove(key).apply();
    }
}
