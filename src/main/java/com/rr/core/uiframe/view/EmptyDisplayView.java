package com.rr.core.uiframe.view;

/**
 * A page area that switches between loading, content, empty and error states.
 */
public interface EmptyDisplayView {

    void setOnRetryListener(OnRetryListener retryListener);

    void showLoading(String msg);

    void showContent();

    void showEmpty();

    void showError(Throwable t);

    interface OnRetryListener {
        void onRetry();
    }
}
