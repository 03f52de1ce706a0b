/*
 * Text view that both labels and plays a voice clip: setUrl decides visibility, setVoiceViewWidth
 * sizes the bubble, and playVoice makes a fresh MediaPlayer that starts once prepared. The
 * mediaPlayer field and the paused flag are the shared state; release clears both, and playVoice,
 * stopVoice and detaching from the window all go through it, so a view never holds more than one
 * player. pauseVoice and playVoiceFromStart only act on an existing player.
 */
package com.torlanex.jlongg.main.custom;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.torlanex.jlongg.work.bean.FindWokerList;

/**
 * A voice introduction bubble: shows the length in seconds, is as wide as the voice is long and
 * plays, pauses and stops the voice at its URL. The view is hidden while it has no URL.
 */
public class VoicePlayerView extends AppCompatTextView {

    /**
     * Width in dp for a zero-length voice; the length-based share is added on top.
     */
    private static final int BASE_WIDTH_DP = 60;

    private String url;
    private FindWokerList workInfoList;
    private MediaPlayer mediaPlayer;
    /**
     * Changed only by pauseVoice, playVoiceFromStart and release, and isPause reads it only
     * together with a non-null player.
     */
    private boolean paused;

    public VoicePlayerView(Context context) {
        this(context, null);
    }

    public VoicePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setUrl(String url) {
        this.url = url;
        setVisibility(TextUtils.isEmpty(url) ? GONE : VISIBLE);
    }

    /**
     * Shows the length (e.g. 12'') and widens the bubble with it: a voice of maxLong seconds or
     * more gets extraDp more than the base width, shorter ones a share of it.
     */
    public void setVoiceViewWidth(int voiceLong, int maxLong, int extraDp) {
        setText(voiceLong + "''");
        // Clamps the length to the range 0 to maxLong: with maxLong 60 and extraDp 120, a 30 s
        // voice gives 60 + 120 * 30 / 60 = 120 dp, while a 90 s voice is capped at 180 dp; the
        // division is integer, so fractions are dropped.
        int shown = Math.max(0, Math.min(voiceLong, maxLong));
        float density = getResources().getDisplayMetrics().density;
        // A maxLong of 0 or less skips the division, which avoids dividing by zero and leaves the
        // base width.
        int widthDp = BASE_WIDTH_DP + (maxLong > 0 ? extraDp * shown / maxLong : 0);
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Without layout params, before the view has a parent, only a minimum width can be set.
        if (lp != null) {
            lp.width = (int) (widthDp * density);
            setLayoutParams(lp);
        } else {
            setMinWidth((int) (widthDp * density));
        }
    }

    public void setWorkInfoList(FindWokerList workInfoList) {
        this.workInfoList = workInfoList;
    }

    public FindWokerList getWorkInfoList() {
        return workInfoList;
    }

    /** Plays the voice from the start; onCompletion is called when it ends or cannot be played. */
    public void playVoice(MediaPlayer.OnCompletionListener onCompletion) {
        // Frees any earlier player first, so a second call restarts playback rather than
        // overlapping two clips.
        release();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        // Stored before setup, so a failure below can free it through the field.
        mediaPlayer = player;
        try {
            player.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
            player.setDataSource(url);
            // Starts only after asynchronous preparation, so the calling thread is not blocked
            // while the data loads.
            player.setOnPreparedListener(MediaPlayer::start);
            player.setOnCompletionListener(onCompletion);
            player.setOnErrorListener((mp, what, extra) -> {
                if (onCompletion != null) {
                    onCompletion.onCompletion(mp);
                }
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener and onCompletion runs only once.
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            // release clears the field, but player still refers to the released object, and that
            // object is what the callback receives.
            release();
            if (onCompletion != null) {
                onCompletion.onCompletion(player);
            }
        }
    }

    public void pauseVoice() {
        // Does nothing when there is no player or it is not playing, for example while still
        // preparing.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            paused = true;
        }
    }

    /** Restarts a paused voice from its beginning. */
    public void playVoiceFromStart() {
        if (mediaPlayer != null) {
            // Seeks to 0 rather than resuming; with no player nothing happens.
            mediaPlayer.seekTo(0);
            mediaPlayer.start();
            paused = false;
        }
    }

    public void stopVoice() {
        release();
    }

    public boolean isPlaying() {
        // isPlaying throws IllegalStateException on a player in a bad state, and that case is
        // reported as false.
        try {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public boolean isPause() {
        return mediaPlayer != null && paused;
    }

    /** True when no player is held (never started, stopped or finished). */
    public boolean isRelease() {
        return mediaPlayer == null;
    }

    private void release() {
        paused = false;
        if (mediaPlayer != null) {
            try {
                // stop throws in some states, such as while preparing; the error is ignored so
                // that release still runs.
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Frees the player when the view leaves the window, so audio does not keep playing for a
        // view that is no longer shown.
        release();
        super.onDetachedFromWindow();
    }
}
