/*
 * Callback for player events, given as a code and a Bundle.
 */
package com.rr.hitube.player;

import android.os.Bundle;

public interface OnPlayerEventListener {
    void onPlayerEvent(int eventCode, Bundle bundle);
}
