/*
 * After each edit, shows the clear view only while the edited text is non-empty. It enables the
 * confirm button only while every watched TextView holds non-blank text. Because all fields are
 * rechecked, one instance can watch several fields.
 */
package com.rr.biz.setting.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

public class LoginTextWatcher implements TextWatcher {

    private View clearView;
    private View confirmButton;
    private TextView[] textViews;


    public LoginTextWatcher(View clearView, View confirmButton, TextView... textViews) {
        this.clearView = clearView;
        this.confirmButton = confirmButton;
        this.textViews = textViews;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (clearView != null) {
            if (s.length() > 0) {
                clearView.setVisibility(View.VISIBLE);
            } else {
                clearView.setVisibility(View.GONE);
            }
        }
        if (confirmButton != null && textViews[0] != null) {
            // The button is enabled first and then disabled by any blank field. For example, " a "
            // counts as filled, but "  " does not, because trim() leaves it empty; in that case
            // the clear view still shows.
            confirmButton.setEnabled(true);
            for (TextView textView : textViews) {
                if (TextUtils.isEmpty(textView.getText().toString().trim())) {
                    confirmButton.setEnabled(false);
                }
            }
        }
    }
}
