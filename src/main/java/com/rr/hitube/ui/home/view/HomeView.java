/*
 * Tab indicator view that adds version setup, countdown text and a prize prompt.
 */
package com.rr.hitube.ui.home.view;

import com.rr.biz.common.ui.view.TabIndicatorView;

public interface HomeView extends TabIndicatorView {

    void initVersion();

    void showCountdown(String s);

    void showReceivePrize();
}
