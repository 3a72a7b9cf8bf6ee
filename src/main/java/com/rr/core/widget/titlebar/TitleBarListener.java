/*
 * Receives clicks on the title bar's left view, title and right view.
 */
package com.rr.core.widget.titlebar;

import android.view.View;

public interface TitleBarListener {

    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
