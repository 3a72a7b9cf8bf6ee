/*
 * Covers a page with one of three states chosen by show: a loading view, a text-and-reload panel
 * shared by the empty and error states, or an optional custom empty view. It starts hidden and
 * takes touches while shown, and showContent hides the whole overlay. The reload button and the
 * custom view's tv_go both call the retry listener; only the reload button switches to loading
 * first.
 */
package com.rr.biz.common.widget.emptylayout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rr.biz.common.R;
import com.rr.core.uiframe.view.EmptyDisplayView;

/**
 * Overlay laid over a page's content: shows loading, an empty state or an error with a reload
 * button, and hides itself for content.
 */
public class EmptyDisplayLayout extends FrameLayout implements EmptyDisplayView {
    private View loadingLayout;
    private View resetLayout;
    private TextView tvError;
    private TextView tvReload;
    private View emptyView;
    private int noContentTextId = R.string.empty_no_content;
    private boolean reloadOnEmpty = true;
    private OnRetryListener retryListener;

    public EmptyDisplayLayout(Context context) {
        this(context, null);
    }

    public EmptyDisplayLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyDisplayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_empty_display, this, true);
        loadingLayout = findViewById(R.id.loading_layout);
        resetLayout = findViewById(R.id.reset_layout);
        tvError = findViewById(R.id.tv_error);
        tvReload = findViewById(R.id.tv_reload);
        // Does nothing without a retry listener; with one, loading is shown before onRetry so the
        // page reloads behind the spinner.
        tvReload.setOnClickListener(v -> {
            if (retryListener != null) {
                showLoading(null);
                retryListener.onRetry();
            }
        });
        // Clickable so taps on the overlay do not reach the content beneath.
        setClickable(true);
        setVisibility(GONE);
    }

    @Override
    public void setOnRetryListener(OnRetryListener retryListener) {
        this.retryListener = retryListener;
    }

    @Override
    public void showLoading(String msg) {
        // The message argument is not used.
        show(loadingLayout);
    }

    @Override
    public void showContent() {
        setVisibility(GONE);
    }

    @Override
    public void showEmpty() {
        // A custom empty view takes precedence over the text panel and the reloadOnEmpty setting.
        if (emptyView != null) {
            show(emptyView);
            return;
        }
        tvError.setText(noContentTextId);
        tvReload.setVisibility(reloadOnEmpty ? VISIBLE : GONE);
        show(resetLayout);
    }

    @Override
    public void showError(Throwable t) {
        // Falls back to the server-error string for a null throwable or an empty message.
        String message = t == null ? null : t.getMessage();
        tvError.setText(TextUtils.isEmpty(message) ? getContext().getString(R.string.error_server) : message);
        // Errors always offer reload, even after noContentReloadHide.
        tvReload.setVisibility(VISIBLE);
        show(resetLayout);
    }

    /**
     * Text of the empty state.
     */
    public void setNoContentTextId(int resId) {
        noContentTextId = resId;
    }

    /**
     * A custom view shown for the empty state instead of the text; its tv_go button fires the
     * retry listener.
     */
    public void setEmptyView(View view) {
        // Removes the old view on replacement, so only one custom empty view is ever a child.
        if (emptyView != null) removeView(emptyView);
        emptyView = view;
        if (view != null) {
            View go = view.findViewById(R.id.tv_go);
            if (go != null) go.setOnClickListener(v -> {
                // Unlike the reload button, this does not show loading first.
                if (retryListener != null) retryListener.onRetry();
            });
            // Added hidden; show makes it visible.
            view.setVisibility(GONE);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * The empty state shows no reload button.
     */
    public void noContentReloadHide() {
        reloadOnEmpty = false;
    }

    private void show(View child) {
        // After each call exactly one state child is visible, and the overlay itself is made
        // visible.
        loadingLayout.setVisibility(child == loadingLayout ? VISIBLE : GONE);
        resetLayout.setVisibility(child == resetLayout ? VISIBLE : GONE);
        if (emptyView != null) emptyView.setVisibility(child == emptyView ? VISIBLE : GONE);
        setVisibility(VISIBLE);
    }
}
