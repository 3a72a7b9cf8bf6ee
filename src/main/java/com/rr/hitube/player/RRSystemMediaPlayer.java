/*
 * Wraps an IjkMediaPlayer behind BaseInternalPlayer by turning its callbacks into numeric states
 * via updateStatus and into player events via submitPlayerEvent, with Bundle arguments where
 * needed. The constructor sets decoder options and registers every listener once. Control methods
 * check getState before acting on the player. stop() resets the player on a background thread kept
 * in mResetThread. setDataSource joins that thread, and destroy() polls the main looper until the
 * reset has set state 5. A pause that arrives before preparation ends is stored in
 * mPauseBeforePrepared and applied in onPrepared.
 */
package com.rr.hitube.player;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;

import com.rr.core.appcontext.AppContextProvider;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class RRSystemMediaPlayer extends BaseInternalPlayer {

    private final String TAG = "ExoMediaPlayer";
    private IjkMediaPlayer mMediaPlayer;
    private int mVideoWidth;
    private int mVideoHeight;
    private AudioManager mAudioManager;
    /**
     * Set when pause() arrives in state 7, 0 or 5. onPrepared reads it after starting playback and
     * pauses at once.
     */
    private boolean mPauseBeforePrepared = false;
    /**
     * Holds the last thread started by stop(). Joining a thread that has already ended returns at
     * once, so later setDataSource calls only block while a reset is still running.
     */
    private Thread mResetThread;

    public RRSystemMediaPlayer() {
        mMediaPlayer = new IjkMediaPlayer();
        // 设置一些参数
        mMediaPlayer.setOption(4, "mediacodec", 0);// 关闭硬解码
        mMediaPlayer.setOption(4, "opensles", 0);
        mMediaPlayer.setOption(4, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
        mMediaPlayer.setOption(4, "framedrop", 1);// CPU 较慢时允许丢帧
        mMediaPlayer.setOption(4, "start-on-prepared", 0);// 不自动开始播放
        mMediaPlayer.setOption(1, "http-detect-range-support", 0);// 关闭 Range 支持探测
        mMediaPlayer.setOption(2, "skip_loop_filter", 48);// 环路滤波
        mMediaPlayer.setOption(1, "reconnect", 1);
        mMediaPlayer.setOption(4, "max-buffer-size", 100 * 1024);
        mMediaPlayer.setOption(4, "min-frames", 100);

        // Taken from the app-wide context and used only by pause() and resume() for audio focus.
        mAudioManager = (AudioManager) AppContextProvider.getInstance().getContext().getSystemService(Context.AUDIO_SERVICE);

        mMediaPlayer.setScreenOnWhilePlaying(true);
        // Listeners are registered once here, so every player callback reaches the fields below
        // for this object's whole life.
        mMediaPlayer.setOnPreparedListener(mOnPreparedListener);
        mMediaPlayer.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
        mMediaPlayer.setOnCompletionListener(mOnCompletionListener);
        mMediaPlayer.setOnErrorListener(mOnErrorListener);
        mMediaPlayer.setOnInfoListener(mOnInfoListener);
        mMediaPlayer.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
        mMediaPlayer.setOnSeekCompleteListener(onSeekCompleteListener);
        mMediaPlayer.setOnNativeInvokeListener(onNativeInvokeListener);
    }

    /**
     * Accepts every state except -2, -1, 1 and 5, and also needs a player object. State 7, which
     * setDataSource sets before preparation ends, passes this check.
     */
    private boolean isInPlaybackState() {
        int state = getState();
        return state != -2 &&
                state != -1 &&
                state != 1 &&
                state != 5 &&
                mMediaPlayer != null;
    }

    @Override
    public void destroy() {
        // 等待 stop() 完成后再释放,否则 50ms 后重试
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getState() == 5) {
                    mMediaPlayer.release();
                    updateStatus(-2);
                } else {
                    destroy();
                }
            }
        }, 50);
    }

    @Override
    public int getAudioSessionId() {
        return mMediaPlayer.getAudioSessionId();
    }

    @Override
    public int getCurrentPosition() {
        // Returns 0 whenever the check fails, for example after stop() has set state 5.
        if (!isInPlaybackState()) {
            return 0;
        }
        return (int) mMediaPlayer.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        if (!isInPlaybackState()) {
            return 0;
        }
        return (int) mMediaPlayer.getDuration();
    }

    @Override
    public int getVideoHeight() {
        // Cached from the last size-change callback, so it stays 0 until the first one arrives.
        return mVideoHeight;
    }

    @Override
    public int getVideoWidth() {
        return mVideoWidth;
    }

    @Override
    public boolean isComplete() {
        return getState() == 6;
    }

    @Override
    public boolean isPause() {
        return getState() == 4;
    }

    @Override
    public boolean isPlaying() {
        if (mMediaPlayer == null) {
            return false;
        }
        return getState() == 3;
    }

    @Override
    public void pause() {
        // In these states the native pause is skipped and only the flag is set, so onPrepared can
        // apply the pause later.
        if (getState() == 7 || getState() == 0 || getState() == 5) {//准备状态
            mPauseBeforePrepared = true;
            return;
        }
        try {
            mMediaPlayer.pause();
            updateStatus(4);

            submitPlayerEvent(-99005, null);
            // Passes the same null listener that resume() uses when it requests focus.
            mAudioManager.abandonAudioFocus(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reset() {
        // Delegates to stop(), so it is asynchronous too and ends in state 5.
        stop();
    }

    @Override
    public void resume() {
        // The deferred pause is cleared first, so it is cancelled even when the check below makes
        // resume() return early.
        mPauseBeforePrepared = false;
        if (!isInPlaybackState()) {
            return;
        }
        // Acts only from state 4, the state pause() sets. Other playable states are left as they
        // are.
        if (getState() == 4) {
            mMediaPlayer.start();
            updateStatus(3);

            submitPlayerEvent(-99006, null);
            mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }

    private IjkMediaPlayer.OnNativeInvokeListener onNativeInvokeListener = new IjkMediaPlayer.OnNativeInvokeListener() {

        @Override
        public boolean onNativeInvoke(int what, Bundle args) {
            // Every native invoke is answered with true without looking at what or args.
            return true;
        }
    };

    private IMediaPlayer.OnPreparedListener mOnPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            // Playback starts here because start-on-prepared is off. Because the state is already
            // 2, the deferred pause() below takes its native path instead of deferring again.
            updateStatus(2);
            mp.start();
            submitPlayerEvent(-99018, null);
            if (mPauseBeforePrepared) {
                pause();
                // pause() does not clear the flag on this path, so it is cleared here.
                mPauseBeforePrepared = false;
            }
        }
    };

    public void resumePauseBeforePrepared() {
        // Drops a pending deferred pause without touching playback.
        mPauseBeforePrepared = false;
    }

    private IMediaPlayer.OnSeekCompleteListener onSeekCompleteListener = new IMediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(IMediaPlayer mp) {
            submitPlayerEvent(-99014, null);
        }
    };

    private IMediaPlayer.OnVideoSizeChangedListener mOnVideoSizeChangedListener = new IMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
            // The aspect values sarNum and sarDen are ignored, and arguments 3 and 4 are always
            // sent as 0.
            mVideoWidth = width;
            mVideoHeight = height;
            Bundle bundle = new Bundle();
            bundle.putInt("int_arg1", mVideoWidth);
            bundle.putInt("int_arg2", mVideoHeight);
            bundle.putInt("int_arg3", 0);
            bundle.putInt("int_arg4", 0);
            submitPlayerEvent(-99017, bundle);
        }
    };

    private IMediaPlayer.OnCompletionListener mOnCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            updateStatus(6);

            submitPlayerEvent(-99016, null);
        }
    };

    private IMediaPlayer.OnErrorListener mOnErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            // Every error, whatever its codes, is forwarded as -99052.
            Bundle bundle = new Bundle();
            bundle.putInt("errorCode", what);
            bundle.putInt("errorExtra", extra);
            submitPlayerEvent(-99052, bundle);

            // 始终拦截错误
            return true;
        }
    };

    private IMediaPlayer.OnInfoListener mOnInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {

            // Rendering start sets state 3, the same as start(). Buffering start and end become
            // events, and every other info code is consumed without an event.
            if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                updateStatus(3);
                submitPlayerEvent(-99004, null);
            } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
                submitPlayerEvent(-99010, null);
            } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
                submitPlayerEvent(-99011, null);
            } else {
                return true;
            }
            return true;
        }
    };

    private IMediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener = (iMediaPlayer, progress) -> {
        Bundle bundle = new Bundle();
        // The progress value is passed on unchanged under the key "buffer".
        bundle.putInt("buffer", progress);
        submitPlayerEvent(-10033, bundle);
    };

    @Override
    public void seekTo(long position) {
        if (!isInPlaybackState()) {
            return;
        }
        // The long position is cast to int. The seek event goes out at once, and onSeekComplete
        // sends another event when the player finishes.
        mMediaPlayer.seekTo((int) position);
        submitPlayerEvent(-99013, null);
    }

    @Override
    public void setDataSource(String path) {
        // A null or empty path sends the error event with no bundle and leaves the state
        // unchanged.
        if (TextUtils.isEmpty(path)) {
            submitPlayerEvent(-99052, null);
            return;
        }

        try {
            // A reset still running from stop() finishes first, so it cannot wipe the new source.
            if (mResetThread != null) {
                // An interrupt during this wait lands in the catch below, so no source is set.
                mResetThread.join();
            }
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setDataSource("ijkhttphook:" + path);
            // prepareAsync returns before preparation ends. State 7 is set afterwards, and
            // onPrepared later moves it to 2. An exception here skips both the state change and
            // the event.
            mMediaPlayer.prepareAsync();
            updateStatus(7);

            submitPlayerEvent(-99001, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setDisplay(Surface display) {
        // Does the same work as setSurface, including the same event.
        mMediaPlayer.setSurface(display);

        submitPlayerEvent(-99002, null);
    }

    @Override
    public void setSpeed(float speed) {
        mMediaPlayer.setSpeed(speed);
    }

    @Override
    public void setSurface(Surface surface) {
        mMediaPlayer.setSurface(surface);

        submitPlayerEvent(-99002, null);
    }

    @Override
    public void setVolume(float left, float right) {
        mMediaPlayer.setVolume(left, right);
    }

    @Override
    public void start() {
        // Has no state check, unlike resume(), and sets state 3 in any case.
        mMediaPlayer.start();
        updateStatus(3);
    }

    @Override
    public void start(long msec) {
        // seekTo returns silently when the state check fails, so playback then starts from the
        // current position.
        seekTo(msec);
        mMediaPlayer.start();
        updateStatus(3);
    }

    @Override
    public void stop() {
        // reset() runs off the calling thread, and state 5 is set only after it returns. destroy()
        // waits for exactly that state before calling release(), and setDataSource for the thread.
        Thread t = mResetThread = new Thread(new Runnable() {
            @Override
            public void run() {
                mMediaPlayer.reset();
                updateStatus(5);
            }
        });
        // Each call starts a new thread and replaces mResetThread, so setDataSource waits only for
        // the latest reset.
        t.start();
    }

}
