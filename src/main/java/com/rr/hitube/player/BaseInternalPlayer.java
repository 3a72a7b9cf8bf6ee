/*
 * Abstract player base that keeps the current state code and up to three listeners, and declares
 * the playback operations each player implements. Subclasses record changes through updateStatus()
 * and report events through submitPlayerEvent(), which passes each event on to the listeners.
 * getState() returns the last recorded state.
 */
package com.rr.hitube.player;

import android.os.Bundle;
import android.view.Surface;

/**
 * Base of the media player wrappers. States: -2 end, -1 error, 0 idle, 1 initialized, 2 prepared,
 * 3 started, 4 paused, 5 stopped, 6 complete, 7 preparing.
 */
public abstract class BaseInternalPlayer {
    public static final int STATE_END = -2;
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_INITIALIZED = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_STARTED = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_STOPPED = 5;
    public static final int STATE_PLAYBACK_COMPLETE = 6;
    public static final int STATE_PREPARING = 7;

    /**
     * Starts idle and changes only through updateStatus(); no transition is checked here.
     */
    private int mCurrentState = STATE_IDLE;
    private OnPlayerEventListener mOnPlayerEventListener;
    private OnErrorEventListener mOnErrorEventListener;
    private OnBufferingListener mOnBufferingListener;

    /**
     * Listeners may be null or replaced at any time, and submitPlayerEvent skips missing ones.
     */
    public final void setOnPlayerEventListener(OnPlayerEventListener listener) {
        this.mOnPlayerEventListener = listener;
    }

    public final void setOnErrorEventListener(OnErrorEventListener listener) {
        this.mOnErrorEventListener = listener;
    }

    public final void setOnBufferingListener(OnBufferingListener listener) {
        this.mOnBufferingListener = listener;
    }

    /**
     * Player events go to the event listener; -99052 (play error) also reaches the error listener
     * and -10033 (buffer percent) the buffering listener.
     */
    protected final void submitPlayerEvent(int eventCode, Bundle bundle) {
        if (mOnPlayerEventListener != null) {
            // The general listener runs first, before the error or buffering listener gets the
            // same event.
            mOnPlayerEventListener.onPlayerEvent(eventCode, bundle);
        }
        if (eventCode == -99052 && mOnErrorEventListener != null) {
            mOnErrorEventListener.onErrorEvent(eventCode, bundle);
        }
        if (eventCode == -10033 && mOnBufferingListener != null) {
            // The percent comes from the bundle's "buffer" int; a null bundle gives 0.
            mOnBufferingListener.onBufferingUpdate(bundle == null ? 0 : bundle.getInt("buffer"), bundle);
        }
    }

    protected final void updateStatus(int status) {
        this.mCurrentState = status;
    }

    public int getState() {
        return mCurrentState;
    }

    public abstract void setDataSource(String path);

    public abstract void setDisplay(Surface surface);

    public abstract void setSurface(Surface surface);

    public abstract void setVolume(float left, float right);

    public abstract void setSpeed(float speed);

    public abstract boolean isPlaying();

    public abstract boolean isPause();

    public abstract boolean isComplete();

    public abstract int getCurrentPosition();

    public abstract int getDuration();

    public abstract int getAudioSessionId();

    public abstract int getVideoWidth();

    public abstract int getVideoHeight();

    public abstract void start();

    public abstract void start(long msc);

    public abstract void pause();

    public abstract void resume();

    public abstract void seekTo(long msc);

    public abstract void stop();

    public abstract void reset();

    public abstract void destroy();
}
