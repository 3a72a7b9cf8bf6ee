/*
 * Callback for player errors, given as a code and a Bundle.
 */
package com.rr.hitube.player;

import android.os.Bundle;

public interface OnErrorEventListener {
    void onErrorEvent(int eventCode, Bundle bundle);
}
