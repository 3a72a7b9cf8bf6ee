/*
 * Builds a translucent rounded panel in code, holding a centred label and a 0 to 100 horizontal
 * bar. It updates both for brightness, volume or seek gestures. Each public setter formats a label
 * and a progress value and passes them to show(). Values are clamped first, so out-of-range input
 * stays within the bar.
 */
package com.rr.hitube.player;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rr.core.utils.DisplayUtil;

import java.util.Locale;

/**
 * Overlay shown while a player gesture runs: brightness or volume in percent, or the seek target.
 */
public class GestureScrollContainer extends LinearLayout {

    private TextView tvLabel;
    private ProgressBar progressBar;

    public GestureScrollContainer(Context context) {
        this(context, null);
    }

    public GestureScrollContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = DisplayUtil.convertDIP2PX(12);
        setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x99000000);
        background.setCornerRadius(DisplayUtil.convertDIP2PX(6));
        setBackground(background);

        tvLabel = new TextView(context);
        tvLabel.setTextColor(Color.WHITE);
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvLabel.setGravity(Gravity.CENTER);
        addView(tvLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Progress is a percentage; every setter passes a value from 0 to 100.
        progressBar.setMax(100);
        LayoutParams params = new LayoutParams(DisplayUtil.convertDIP2PX(120), LayoutParams.WRAP_CONTENT);
        params.topMargin = DisplayUtil.convertDIP2PX(8);
        addView(progressBar, params);
    }

    public void setBrightness(int percent) {
        // Clamped before both label and bar, so 130 shows as 100%.
        show("\u2600 " + clamp(percent) + "%", clamp(percent));
    }

    public void setVolume(int percent) {
        show("\u266A " + clamp(percent) + "%", clamp(percent));
    }

    /**
     * dx is the finger's offset from the gesture start: positive forward, negative rewind.
     */
    public void setVideoProress(float dx, long targetTime, long duration) {
        // Clamps the target into 0..duration; the arrow follows the sign of dx, and 0 shows as
        // forward.
        long target = Math.max(0, Math.min(duration, targetTime));
        String arrow = dx >= 0 ? "\u25B6\u25B6 " : "\u25C0\u25C0 ";
        // E.g. 90000 of 360000 ms gives 25; a non-positive duration gives 0 instead of dividing by
        // zero.
        int percent = duration > 0 ? (int) (target * 100 / duration) : 0;
        show(arrow + formatTime(target) + " / " + formatTime(duration), percent);
    }

    private void show(String label, int progress) {
        tvLabel.setText(label);
        progressBar.setProgress(progress);
    }

    private static int clamp(int percent) {
        return Math.max(0, Math.min(100, percent));
    }

    private static String formatTime(long ms) {
        // Hours appear only when non-zero: 3725000 ms gives 1:02:05, and 65000 ms gives 01:05.
        long totalSeconds = ms / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds / 60 % 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            // Locale.US keeps ASCII digits whatever the device locale.
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
