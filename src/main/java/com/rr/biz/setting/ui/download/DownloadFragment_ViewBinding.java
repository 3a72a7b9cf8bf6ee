/*
 * Binds the download list fragment's views after inflation: the constructor looks up three views
 * by id, stores the list and the empty layout into the fragment's fields, and routes a debounced
 * click on each of the three views to a matching fragment method. The binder keeps each clicked
 * view so unbind can later detach its listener and clear the fragment's fields. unbind must run
 * once, after the constructor, because a second call finds target null and throws.
 */
package com.rr.biz.setting.ui.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rr.biz.common.widget.emptylayout.EmptyDisplayLayout;
import com.rr.biz.setting.R;

public class DownloadFragment_ViewBinding<T extends DownloadFragment> implements Unbinder {

    protected T target;
    private View recyclerviewView;
    private View emptyLayoutView;
    private View viewContentView;

    @UiThread
    public DownloadFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredView fails with the given description if the layout lacks this id, so every
        // id here must exist in the fragment's layout.
        View view = Utils.findRequiredView(source, R.id.recyclerview, "field 'recyclerview' and method 'onRecyclerviewClick'");
        target.recyclerview = Utils.castView(view, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        recyclerviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRecyclerviewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout' and method 'onEmptyLayout'");
        target.emptyLayout = Utils.castView(view, R.id.emptyLayout, "field 'emptyLayout'", EmptyDisplayLayout.class);
        emptyLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEmptyLayout();
            }
        });
        // The content view is only clicked, never stored in a fragment field, so unbind clears
        // just its listener.
        viewContentView = Utils.findRequiredView(source, R.id.view_content, "method 'onBlankClick'");
        viewContentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBlankClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.recyclerview = null;
        target.emptyLayout = null;

        recyclerviewView.setOnClickListener(null);
        recyclerviewView = null;
        emptyLayoutView.setOnClickListener(null);
        emptyLayoutView = null;
        viewContentView.setOnClickListener(null);
        viewContentView = null;

        this.target = null;
    }
}
