/*
 * Shows or hides the soft keyboard for an EditText through InputMethodManager, doing nothing when
 * the field is null or the service is unavailable.
 */
package com.rr.biz.common.util;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtil {

    public static void hideKeyBoard(EditText editText) {
        if (null != editText) {
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null) return;
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static void showKeyBoard(EditText editText) {
        if (null != editText) {
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null) return;
            // SHOW_FORCED asks for the keyboard to open even when no implicit request would open
            // it.
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * Makes the field focusable and gives it focus, then sets the window to always show the soft
     * input so the keyboard opens with it; only the activity is checked for null here.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        if (activity == null) return;
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        Window window = activity.getWindow();
        if (window != null)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
