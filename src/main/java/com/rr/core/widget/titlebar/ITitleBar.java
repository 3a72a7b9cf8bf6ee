package com.rr.core.widget.titlebar;

import android.view.View;

/**
 * A page title bar: a left (back) view, a centred title and a right text or icon.
 */
public interface ITitleBar {

    void setTitleText(CharSequence text);

    CharSequence getTitleText();

    void setRightText(CharSequence text);

    CharSequence getRightText();

    View getLeftView();

    void setTitleBarListener(TitleBarListener listener);

    void setRightIcon(int resId);

    void setLeftIcon(int resId);

    void hideBottomLine();

    void setBackgroundColor(int color);

    /**
     * When true, the bar adds the status bar height as top padding (for pages drawn under a
     * transparent status bar).
     */
    void setPaddingStatus(boolean paddingStatus);
}
