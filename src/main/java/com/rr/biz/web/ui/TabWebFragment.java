/*
 * WebViewFragment variant that shows page titles in a tab bar. For title bar type 3 it inflates a
 * ViewStub into a TextView before the first load.
 */
package com.rr.biz.web.ui;

import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.biz.web.R;

@Route(path = "/web/ui/tabweb")
public class TabWebFragment extends WebViewFragment {

    @BindView(R.id.vs_tab_bar)
    ViewStub vsTabBar;
    TextView textView;

    @Override
    public void loadInitUrl(String url) {
        // The textView == null check prevents a second inflate, because a ViewStub can inflate
        // only once and leaves the hierarchy afterwards.
        if (getPresenter().getTitleBarModel() != null
                && getPresenter().getTitleBarModel().getType() == 3
                && textView == null) {
            textView = (TextView) vsTabBar.inflate();
        }
        super.loadInitUrl(url);
    }

    @Override
    public void onUpdateTitle(String title) {
        // For other title types no TextView exists, so titles are dropped. The superclass
        // onUpdateTitle is not called.
        if (textView != null) {
            textView.setText(title);
        }
    }
}
