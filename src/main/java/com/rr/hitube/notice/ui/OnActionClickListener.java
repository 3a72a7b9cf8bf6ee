/*
 * Declares a single no-argument onClick callback for action clicks.
 */
package com.rr.hitube.notice.ui;

public interface OnActionClickListener {
    void onClick();
}
