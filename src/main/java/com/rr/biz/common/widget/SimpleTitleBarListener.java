package com.rr.biz.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.rr.core.widget.titlebar.TitleBarListener;

/**
 * Left icon acts as Back on the activity that shows the bar; title and right do nothing.
 */
public class SimpleTitleBarListener implements TitleBarListener {

    @Override
    public void onLeftClick(View v) {
        Context context = v == null ? null : v.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            ((Activity) context).onBackPressed();
        }
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
    }
}
