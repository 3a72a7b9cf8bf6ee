/*
 * Same single-fragment host as CommonActivity, with a layout that adds a title bar. createIntent
 * and goPage target this class so the page gets the bar. setViews gives the bar a listener before
 * the fragment is added. getTitleBar exposes the bar.
 */
package com.rr.biz.common.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import com.rr.biz.common.R;
import com.rr.biz.common.widget.SimpleTitleBarListener;
import com.rr.core.appcontext.Starter;
import com.rr.core.widget.titlebar.ITitleBar;
import com.rr.core.widget.titlebar.TitleBar;

import android.os.Bundle;

/**
 * CommonActivity with a title bar above the fragment; the fragment reaches it through
 * getTitleBar(). Back on the bar's left icon goes through onBackPressed.
 */
public class TitleBarActivity extends CommonActivity {
    FrameLayout flContent;
    /**
     * setViews and getTitleBar read this field; setViews skips the listener when it is null.
     */
    TitleBar titlebar;
    FrameLayout layoutRootview;

    public static Intent createIntent(Starter starter, Class<? extends Fragment> fragmentClass) {
        // Like CommonActivity.createIntent, but the intent opens this class. No argument bundle is
        // added.
        return fillIntent(new Intent(starter.getAttatchContext(), TitleBarActivity.class), fragmentClass.getName(), null);
    }

    public static void goPage(Starter starter, Class<? extends Fragment> fragmentClass) {
        starter.startActivity(createIntent(starter, fragmentClass));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_bar;
    }

    @Override
    protected void setViews(Bundle savedInstanceState) {
        // The listener is set before super.setViews adds the fragment, so it is in place by the
        // time the fragment's setup runs.
        if (titlebar != null) {
            titlebar.setTitleBarListener(new SimpleTitleBarListener());
        }
        super.setViews(savedInstanceState);
    }

    @Override
    public ITitleBar getTitleBar() {
        return titlebar;
    }
}
