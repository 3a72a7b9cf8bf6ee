/*
 * Dialog that shows progress_dialog in the bottom_dialog style, with the content set once from the
 * constructor through init.
 */
package com.rr.biz.common.util;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

import com.rr.biz.common.R;

public class LoadingDialog extends Dialog {
    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.bottom_dialog);
        init();
    }

    public void init() {
        setContentView(R.layout.progress_dialog);
    }
}
