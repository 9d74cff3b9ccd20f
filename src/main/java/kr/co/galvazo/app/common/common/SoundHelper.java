/*
 * Gives feedback for orders and messages: a sound chosen from user preferences, an optional
 * vibration and an optional delayed text-to-speech reading of the message. The constructor
 * preloads the order and message sounds into SoundUtils, and destroy releases it. The static name
 * methods turn an index into one of the three resource arrays into a localized label. sound()
 * reads preferences on every call, so a changed setting takes effect on the next call without
 * rebuilding the helper.
 */
package kr.co.galvazo.app.common.common;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import kr.co.galvazo.app.common.R;
import kr.co.galvazo.app.common.common.utils.SoundUtils;
import kr.co.galvazo.app.common.common.utils.WakeLockUtils;

public class SoundHelper {

	/**
	 * Keeping the application context means the helper never holds an Activity. new Handler()
	 * binds to the Looper of the constructing thread, so that thread needs a Looper, and delayed
	 * speech later runs on it.
	 */
	public SoundHelper(Context ctx) {
		this.context = ctx.getApplicationContext();
		this.handler = new Handler();
		this.soundUtils = new SoundUtils(this.context);
		this.preferenceHelper = PreferenceHelper.getInstance(this.context);
		// Only the order and message arrays are preloaded; ORDER_SOUND_CANCEL_RESOURCES and
		// R.raw.order_company are not among them.
		for(int s: ORDER_SOUND_RESOURCES) this.soundUtils.load(s);
		for(int s: MESSAGE_SOUND_RESOURCES) this.soundUtils.load(s);
	}

	private Context context;
	private Handler handler;
	private SoundUtils soundUtils;
	private PreferenceHelper preferenceHelper;

	/**
	 * Releases the SoundUtils instance, which this helper never recreates.
	 */
	public void destroy() {
		this.soundUtils.destroy();
	}

	/**
	 * Position order is the same in all three arrays: 0–2 are the normal effects, 3–5 their _big
	 * counterparts, and 6 is not_sound. The name methods depend on this order.
	 */
	public static final int[] ORDER_SOUND_RESOURCES = {
			R.raw.order_effect1,
			R.raw.order_effect2,
			R.raw.order_effect3,
			R.raw.order_effect1_big,
			R.raw.order_effect2_big,
			R.raw.order_effect3_big,
			R.raw.not_sound,
	};

	public static final int[] ORDER_SOUND_CANCEL_RESOURCES = {
			R.raw.order_cancel_effect1,
			R.raw.order_cancel_effect2,
			R.raw.order_cancel_effect3,
			R.raw.order_cancel_effect1_big,
			R.raw.order_cancel_effect2_big,
			R.raw.order_cancel_effect3_big,
			R.raw.not_sound,
	};

	public static final int[] MESSAGE_SOUND_RESOURCES = {
			R.raw.message_effect1,
			R.raw.message_effect2,
			R.raw.message_effect3,
			R.raw.message_effect1_big,
			R.raw.message_effect2_big,
			R.raw.message_effect3_big,
			R.raw.not_sound,
	};

	/**
	 * soundIndex is an array position, not a resource id. For example, index 4 resolves to
	 * order_effect2_big and returns the order_sound2_big string. Any index outside 0–6 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static String getOrderSoundName(Context context, int soundIndex) {
		String name = null;
		int s = ORDER_SOUND_RESOURCES[soundIndex];
        if (s == R.raw.order_effect1) name = context.getString(R.string.order_sound1);
        else if (s == R.raw.order_effect2) name = context.getString(R.string.order_sound2);
        else if (s == R.raw.order_effect3) name = context.getString(R.string.order_sound3);
		else if (s == R.raw.order_effect1_big) name = context.getString(R.string.order_sound1_big);
		else if (s == R.raw.order_effect2_big) name = context.getString(R.string.order_sound2_big);
		else if (s == R.raw.order_effect3_big) name = context.getString(R.string.order_sound3_big);
        else if (s == R.raw.not_sound) name = context.getString(R.string.not_sound);
		return name;
	}

	/**
	 * Same lookup over the cancel array; for example, index 6 gives the not_sound string.
	 */
	public static String getOrderSoundCancelName(Context context, int soundIndex) {
		String name = null;
		int s = ORDER_SOUND_CANCEL_RESOURCES[soundIndex];
		if (s == R.raw.order_cancel_effect1) name = context.getString(R.string.order_sound_cancel1);
		else if (s == R.raw.order_cancel_effect2) name = context.getString(R.string.order_sound_cancel2);
		else if (s == R.raw.order_cancel_effect3) name = context.getString(R.string.order_sound_cancel3);
		else if (s == R.raw.order_cancel_effect1_big) name = context.getString(R.string.order_sound_cancel1_big);
		else if (s == R.raw.order_cancel_effect2_big) name = context.getString(R.string.order_sound_cancel2_big);
		else if (s == R.raw.order_cancel_effect3_big) name = context.getString(R.string.order_sound_cancel3_big);
		else if (s == R.raw.not_sound) name = context.getString(R.string.not_sound);
		return name;
	}

	/**
	 * Message variant of the lookup; for example, index 0 gives the message_sound1 string.
	 */
	public static String getMessageSoundName(Context context, int soundIndex) {
		String name = null;
		int s = MESSAGE_SOUND_RESOURCES[soundIndex];
        if (s == R.raw.message_effect1) name = context.getString(R.string.message_sound1);
        else if (s == R.raw.message_effect2) name = context.getString(R.string.message_sound2);
        else if (s == R.raw.message_effect3) name = context.getString(R.string.message_sound3);
		else if (s == R.raw.message_effect1_big) name = context.getString(R.string.message_sound1_big);
		else if (s == R.raw.message_effect2_big) name = context.getString(R.string.message_sound2_big);
		else if (s == R.raw.message_effect3_big) name = context.getString(R.string.message_sound3_big);
        else if (s == R.raw.not_sound) name = context.getString(R.string.not_sound);
		return name;
	}

	/**
	 * In sound(), each constant selects its own preference getter, except OrderCompany, which
	 * plays a fixed resource.
	 */
	public enum SoundKind {
        Order,
		OrderCancel,
        KakaoOrder,
		KakaoOrderCancel,
        Message,
		OrderCompany,
	}
    
	/**
	 * The CPU wake lock is taken first, before any playback. When soundKind is null only playback
	 * is skipped, and vibration and speech still follow their preferences.
	 */
	public void sound(SoundKind soundKind, String message) {
		WakeLockUtils.acquireCpuWakeLock(this.context);
		if (soundKind != null) {
            // Stays 0 if no branch below matches.
            int soundId = 0;
			if (soundKind == SoundKind.Order) { // 주문접수
				// The preference value is handed unchanged to soundUtils.play as the sound id.
				soundId = this.preferenceHelper.getOrderSound();
			}
			else if (soundKind == SoundKind.OrderCancel) { // 주문취소
				soundId = this.preferenceHelper.getOrderCancelSound();
			}
            else if (soundKind == SoundKind.KakaoOrder) { // 카카오주문접수
                soundId = this.preferenceHelper.getKakaoOrderSound();
            }
			else if (soundKind == SoundKind.KakaoOrderCancel) { // 카카오주문취소
				soundId = this.preferenceHelper.getKakaoOrderCancelSound();
			}
			else if (soundKind == SoundKind.Message) { // 메신저수신
				soundId = this.preferenceHelper.getMessageSound();
			}
			else if (soundKind == SoundKind.OrderCompany) { // 업체전환주문
				soundId = R.raw.order_company;
			}
			this.soundUtils.play(soundId);
		}
		// The duration 500 is passed unchanged to SoundUtils.vibrate.
		boolean isVibrate = this.preferenceHelper.isVibrate();
		if (isVibrate) this.soundUtils.vibrate(500);
		boolean isTts = this.preferenceHelper.isTts();
		// Speech is posted with a 500 delay on the handler's thread, so it starts after playback
		// and vibration have been started; a null or empty message is never spoken.
		if (isTts && !TextUtils.isEmpty(message)) {
			this.handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					soundUtils.tts(message);
				}
			}, 500);
		}
	}

}
