/*
 * Turns the touch stream from an Android GestureDetector into player gestures and forwards them to
 * one VideoGestureListener. onDown clears the per-gesture state. The first onScroll of each
 * gesture fixes the scroll mode from that step's direction and start point, and later steps keep
 * that mode until the next onDown. Single and double taps pass straight through, and the end of a
 * seek is reported through onEndFF_REW. When the listener is null, every callback skips
 * forwarding.
 */
package com.rr.hitube.player;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Sorts a scroll into one of three gestures, decided once at its start: horizontal = seek, vertical
 * on the left half = brightness, vertical on the right half = volume.
 */
public class MyOnGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * Scroll modes. NONE means the current gesture has not been classified yet.
     */
    private static final int NONE = 0, VOLUME = 1, BRIGHTNESS = 2, FF_REW = 3;

    private final VideoGestureListener mVideoGestureListener;
    private int mScrollMode = NONE;
    /**
     * Set once a seek step has been forwarded, and cleared by onDown and after onEndFF_REW.
     */
    private boolean hasFF_REW = false;

    public MyOnGestureListener(VideoGestureListener videoGestureListener) {
        this.mVideoGestureListener = videoGestureListener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Resetting here makes each new touch classify its scroll afresh instead of reusing the
        // last gesture's mode.
        hasFF_REW = false;
        mScrollMode = NONE;
        if (mVideoGestureListener != null) {
            mVideoGestureListener.onDown(e);
        }
        // Returns true so that a view returning the detector's result from onTouchEvent keeps
        // receiving the rest of the gesture.
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (mVideoGestureListener == null || e1 == null || e2 == null) {
            return false;
        }
        if (mScrollMode == NONE) {
            // Ties go to seeking. A first step of distanceX 5 and distanceY -12 is vertical, while
            // 8 and 8 counts as horizontal.
            if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                mScrollMode = FF_REW;
            } else {
                // Without a View listener the width is 0, so any touch at x >= 0 falls to VOLUME.
                // Example: a start x of 200 on a 1080 px wide view is below 540, so the mode is
                // BRIGHTNESS.
                int width = mVideoGestureListener instanceof View ? ((View) mVideoGestureListener).getWidth() : 0;
                mScrollMode = e1.getX() < width / 2f ? BRIGHTNESS : VOLUME;
            }
        }
        switch (mScrollMode) {
            case VOLUME:
                mVideoGestureListener.onVolumeGesture(e1, e2, distanceX, distanceY);
                break;
            case BRIGHTNESS:
                mVideoGestureListener.onBrightnessGesture(e1, e2, distanceX, distanceY);
                break;
            case FF_REW:
                hasFF_REW = true;
                // The seek flag is mirrored on the listener when it is a PlayerUIHelper.
                if (mVideoGestureListener instanceof PlayerUIHelper) {
                    ((PlayerUIHelper) mVideoGestureListener).hasFF_REW = true;
                }
                // GestureDetector reports last minus current; seeking forward needs the opposite sign.
                mVideoGestureListener.onFF_REWGesture(e1, e2, -distanceX, distanceY);
                break;
        }
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (mVideoGestureListener != null) {
            mVideoGestureListener.onSingleTapGesture(e);
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (mVideoGestureListener != null) {
            mVideoGestureListener.onDoubleTapGesture(e);
        }
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Ends only a seek flagged since the last onDown. Returning false reports the up as not
        // handled.
        if (hasFF_REW && mVideoGestureListener != null) {
            mVideoGestureListener.onEndFF_REW(e);
            hasFF_REW = false;
        }
        return false;
    }

    /**
     * Receiver of the classified gestures. Each scroll call gets the gesture's start event, the
     * current event and that step's distances.
     */
    public interface VideoGestureListener {
        void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onFF_REWGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onSingleTapGesture(MotionEvent e);

        void onDoubleTapGesture(MotionEvent e);

        void onDown(MotionEvent e);

        void onEndFF_REW(MotionEvent e);
    }
}
