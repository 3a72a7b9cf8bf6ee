/*
 * Lists the calls MainPresenter makes on the main screen: page jumps, tab switches, download
 * refresh and gold UI changes.
 */
package com.rr.hitube.ui.main.view;

import com.rr.biz.common.ui.view.BasePageView;

public interface MainView extends BasePageView {
    void goGold();
    void goMe();
    void changeTab(int wechatCoin);
    void updateDownload();
    void showGoldRet();
    void hideGoldRet();
    void showGoldUI();
}
