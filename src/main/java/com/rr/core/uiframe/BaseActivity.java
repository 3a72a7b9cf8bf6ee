/*
 * Gives activities a fixed creation order and lets them act as the Starter that the router uses,
 * returning the activity itself as the context and applying transition animations to itself. The
 * ButterKnife binding made in onCreate is released in onDestroy, before the framework's own
 * teardown.
 */
package com.rr.core.uiframe;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.rr.core.appcontext.Starter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity that sets its layout, binds ButterKnife views, then calls initView and setViews.
 */
public abstract class BaseActivity extends AppCompatActivity implements Starter {

    private Unbinder unbinder;

    /**
     * The content layout; 0 for none.
     */
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
            // Binding only happens when there is a layout, so unbinder stays null for layout-less
            // activities and onDestroy must check it.
            unbinder = ButterKnife.bind(this);
        }
        // Both hooks run after binding, initView first, so bound views are ready in either.
        initView(savedInstanceState);
        setViews(savedInstanceState);
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void setViews(Bundle savedInstanceState) {
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    @Override
    public Context getAttatchContext() {
        return this;
    }

    @Override
    public void transitionAnim(int enterAnim, int exitAnim) {
        overridePendingTransition(enterAnim, exitAnim);
    }
}
