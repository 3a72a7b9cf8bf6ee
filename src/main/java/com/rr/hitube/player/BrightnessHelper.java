/*
 * Keeps the content resolver taken at construction and reads the system screen brightness setting
 * from it on each call.
 */
package com.rr.hitube.player;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

/**
 * Reads the system screen brightness (0-255).
 */
public class BrightnessHelper {
    private final ContentResolver resolver;

    public BrightnessHelper(Context context) {
        resolver = context.getContentResolver();
    }

    public int getBrightness() {
        // Returns 255 when the setting is absent.
        return Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 255);
    }
}
