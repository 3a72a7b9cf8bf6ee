/*
 * Callback that receives a progress percentage, a current position and a cache position.
 */
package com.rr.hitube.player;

public interface OnTimerUpdateListener {
    void onTimerUpdate(int percent, int currentPos, int cachePos);
}
