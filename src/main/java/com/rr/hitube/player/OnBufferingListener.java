/*
 * Callback for buffering progress, with extra data in a Bundle.
 */
package com.rr.hitube.player;

import android.os.Bundle;

public interface OnBufferingListener {
    void onBufferingUpdate(int bufferPercentage, Bundle extra);
}
