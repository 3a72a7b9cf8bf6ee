/*
 * Callbacks for the soft keyboard appearing, with its height, and for it hiding.
 */
package com.rr.biz.common.widget.keyboardHelper;

public interface OnKeyBoradChangeListener {
    void onShowKeyboard(int keyboardHeight);

    void onHideKeyboard();
}
