/*
 * Gives TextWatcher no-op defaults so a subclass overrides only the callback it uses, such as
 * afterTextChanged.
 */
package com.rr.biz.common.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher with empty methods; override what is needed.
 */
public class SimpleTextChangedListener implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
