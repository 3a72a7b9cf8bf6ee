/*
 * Lets a view hand out the title bar it shows.
 */
package com.rr.biz.common.ui.view;

import com.rr.core.widget.titlebar.ITitleBar;

public interface TitleBarView {
    /**
     * 获得标题栏
     *
     * @return ITitleBar
     */
    ITitleBar getTitleBar();
}
