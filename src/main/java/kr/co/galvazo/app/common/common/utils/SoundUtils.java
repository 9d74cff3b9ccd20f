/*
 * Plays raw sound resources, speaks Korean text and vibrates the device. load hands a resource to
 * SoundPool and records its sample id, and onLoadComplete marks the sample ready. play uses
 * SoundPool only for ready samples and otherwise falls back to a MediaPlayer, which is tracked
 * until it completes or fails. The TTS engine is created on the first tts call, and text that
 * arrives before onInit is held in pendingTts, where only the most recent text survives. Shared
 * state is guarded by the instance lock because load, play and TTS callbacks can arrive on other
 * threads, and destroy releases all of it.
 */
package kr.co.galvazo.app.common.common.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * <pre>
 * kr.co.galvazo.app.common.common.utils.SoundUtils.java
 *
 * 설명:
 *   - raw 사운드 재생, 음성(TTS), 진동
 *   - load(resId)로 미리 읽어 둔 소리는 SoundPool로 바로 재생하고,
 *     읽어 두지 않았거나 아직 읽는 중인 소리는 MediaPlayer로 재생한다.
 *   - TTS는 처음 tts()를 부를 때 준비하며, 준비가 끝나면 마지막 문장을 읽는다.
 * </pre>
 */
@SuppressWarnings("deprecation")
public class SoundUtils implements SoundPool.OnLoadCompleteListener, TextToSpeech.OnInitListener {

    private static final String TAG = "SoundUtils";
    /**
     * At most five SoundPool streams play at once.
     */
    private static final int MAX_STREAMS = 5;

    private final Context context;
    /**
     * Set to null by destroy; after that load returns early and play always falls back to
     * MediaPlayer.
     */
    private SoundPool soundPool;
    /** raw 리소스 id -> SoundPool sample id */
    private final SparseIntArray sampleIds = new SparseIntArray();
    /** 읽기가 끝난 sample id */
    private final Set<Integer> loadedSampleIds = new HashSet<>();
    /** 재생 중인 MediaPlayer */
    private final Set<MediaPlayer> mediaPlayers = new HashSet<>();

    private TextToSpeech textToSpeech;
    private boolean isTtsReady;
    private String pendingTts;

    public SoundUtils(Context context) {
        this.context = context.getApplicationContext();
        // SoundPool.Builder exists only from API 21; older devices use the constructor with the
        // music stream, and its last argument (srcQuality) is 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            this.soundPool = new SoundPool.Builder().setMaxStreams(MAX_STREAMS).setAudioAttributes(attributes).build();
        } else {
            this.soundPool = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, 0);
        }
        // The listener is registered before any load, so every completion is recorded in
        // loadedSampleIds.
        this.soundPool.setOnLoadCompleteListener(this);
    }

    /**
     * raw 사운드를 미리 읽어 둔다.
     *
     * @param resId raw 리소스 id
     */
    public synchronized void load(int resId) {
        // Skips a 0 id, a destroyed pool, and any resource already registered, so repeated load
        // calls for one resource do not create duplicate samples.
        if (resId == 0 || soundPool == null || sampleIds.indexOfKey(resId) >= 0) return;
        try {
            int sampleId = soundPool.load(context, resId, 1);
            // SoundPool returns 0 when loading fails; only positive ids are stored, so play keeps
            // using MediaPlayer for that resource.
            if (sampleId > 0) sampleIds.put(resId, sampleId);
        } catch (RuntimeException e) {
            Log.w(TAG, "load failed: " + resId, e);
        }
    }

    @Override
    public synchronized void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Status 0 means the sample decoded successfully; failed samples are never marked ready.
        if (status == 0) loadedSampleIds.add(sampleId);
    }

    /**
     * raw 사운드를 재생한다.
     *
     * @param resId raw 리소스 id (0이면 재생하지 않음)
     */
    public synchronized void play(int resId) {
        if (resId == 0) return;
        int sampleId = sampleIds.get(resId, 0);
        if (soundPool != null && sampleId != 0 && loadedSampleIds.contains(sampleId)) {
            // SoundPool.play returns stream id 0 on failure, for example when no stream is free,
            // so only a non-zero result skips the MediaPlayer fallback.
            if (soundPool.play(sampleId, 1f, 1f, 1, 0, 1f) != 0) return;
        }
        // Reached when the resource was never loaded, is still loading, the pool is destroyed, or
        // SoundPool refused to play.
        playMedia(resId);
    }

    private void playMedia(int resId) {
        MediaPlayer player;
        try {
            player = MediaPlayer.create(context, resId);
        } catch (RuntimeException e) {
            Log.w(TAG, "play failed: " + resId, e);
            return;
        }
        if (player == null) {
            Log.w(TAG, "play failed: " + resId);
            return;
        }
        // Tracked so that destroy can release players that are still playing.
        mediaPlayers.add(player);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                releaseMedia(mp);
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                releaseMedia(mp);
                // Returning true marks the error as handled, so the completion listener does not
                // also run and release the player a second time.
                return true;
            }
        });
        player.start();
    }

    /**
     * Synchronized because completion and error callbacks change mediaPlayers while play or
     * destroy may be using it.
     */
    private synchronized void releaseMedia(MediaPlayer player) {
        mediaPlayers.remove(player);
        player.release();
    }

    /**
     * 문장을 음성으로 읽는다. (한국어)
     *
     * @param text 읽을 문장
     */
    public synchronized void tts(String text) {
        if (TextUtils.isEmpty(text)) return;
        // The first call creates the engine; the text waits in pendingTts until onInit reports the
        // result.
        if (textToSpeech == null) {
            pendingTts = text;
            textToSpeech = new TextToSpeech(context, this);
        } else if (isTtsReady) {
            speak(text);
        } else {
            // The engine is still starting, so this replaces any earlier pending text: calling
            // tts("a") and then tts("b") before init speaks only "b".
            pendingTts = text;
        }
    }

    @Override
    public synchronized void onInit(int status) {
        // A callback arriving after destroy is ignored.
        if (textToSpeech == null) return;
        if (status == TextToSpeech.SUCCESS) {
            textToSpeech.setLanguage(Locale.KOREAN);
            isTtsReady = true;
            if (pendingTts != null) speak(pendingTts);
        } else {
            Log.w(TAG, "tts init failed: " + status);
        }
        // Cleared on success and on failure alike, so pending text is spoken at most once.
        pendingTts = null;
    }

    private void speak(String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // QUEUE_FLUSH drops any speech still queued; the current time in milliseconds serves
            // as the utterance id.
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, String.valueOf(System.currentTimeMillis()));
        } else {
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    /**
     * 진동
     *
     * @param millis 진동 시간(ms)
     */
    public void vibrate(int millis) {
        // Not synchronized because it touches no shared fields.
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) return;
        // VibrationEffect exists only from API 26; older devices use the deprecated duration-only
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(millis);
        }
    }

    /**
     * SoundPool, MediaPlayer, TTS를 모두 정리한다.
     */
    public synchronized void destroy() {
        // After destroy the instance can still be used: load does nothing, play uses MediaPlayer,
        // and tts creates a new engine.
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        sampleIds.clear();
        loadedSampleIds.clear();
        for (MediaPlayer player : mediaPlayers) player.release();
        mediaPlayers.clear();
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = null;
        }
        isTtsReady = false;
        pendingTts = null;
    }
}
