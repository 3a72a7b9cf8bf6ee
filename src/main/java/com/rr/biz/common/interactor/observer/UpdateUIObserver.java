/*
 * Maps an RxJava stream's lifecycle onto a page: onStart shows loading, onNext and onComplete
 * remove it and reveal content, and onError sorts failures into four hooks (status, no data, HTTP,
 * other) that subclasses can override. Each hook ends in a toast, the empty display view's error
 * or empty state, or both, depending on isShowToast and isShowEmpty. Loading goes to either the
 * page's own loading call or its empty display view, chosen by the showEmpty flag. A null view
 * turns every UI call into nothing.
 */
package com.rr.biz.common.interactor.observer;

import com.rr.biz.common.exception.ResponseErrorException;
import com.rr.biz.common.exception.StatusErrorThrowable;
import com.rr.biz.common.response.BaseResponse;
import com.rr.biz.common.ui.view.BasePageView;
import com.rr.biz.common.ui.view.impl.SafeEmptyDisplayView;
import com.rr.biz.common.util.ErrorHandleUtil;
import com.rr.core.uiframe.view.EmptyDisplayView;
import com.rr.core.utils.GsonUtil;

import io.reactivex.observers.DisposableObserver;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * Observer that drives a page's loading, content, empty and error states.
 * <p>
 * isShowEmpty: loading and errors go to the page's empty display view instead of a loading dialog
 * and toasts only. isShowLoading: a loading state is shown when the stream starts.
 */
public class UpdateUIObserver<T> extends DisposableObserver<T> {
    private final BasePageView view;
    private final boolean showEmpty;
    private final boolean showLoading;
    /**
     * Set by onNext so onComplete does not call showContent a second time; subclasses that skip
     * super.onNext leave it false.
     */
    private boolean contentShown;

    public UpdateUIObserver(BasePageView view) {
        // Defaults: loading through the page's own loading call, errors as toasts only.
        this(view, false, true);
    }

    public UpdateUIObserver(BasePageView view, boolean isShowEmpty) {
        this(view, isShowEmpty, true);
    }

    public UpdateUIObserver(BasePageView view, boolean isShowEmpty, boolean isShowLoading) {
        this.view = view;
        this.showEmpty = isShowEmpty;
        this.showLoading = isShowLoading;
    }

    protected BasePageView getView() {
        return view;
    }

    @Override
    protected void onStart() {
        // DisposableObserver calls onStart once on subscribe, before any item arrives.
        super.onStart();
        if (showLoading) {
            showLoading();
        }
    }

    protected void showLoading() {
        if (view == null) return;
        // With showEmpty the empty display view shows the loading state instead of the page's
        // loading call.
        if (showEmpty) {
            getEmptyDisplayView().showLoading(null);
        } else {
            view.showLoading(null);
        }
    }

    public void removeLoading() {
        if (view != null) {
            view.removeLoading();
        }
    }

    /**
     * Never null: a page without one gets a view that ignores every call.
     */
    public EmptyDisplayView getEmptyDisplayView() {
        EmptyDisplayView emptyDisplayView = view == null ? null : view.getEmptyDisplayView();
        return emptyDisplayView == null ? SafeEmptyDisplayView.INSTANCE : emptyDisplayView;
    }

    @Override
    public void onNext(T t) {
        contentShown = true;
        removeLoading();
        if (showEmpty) {
            getEmptyDisplayView().showContent();
        }
    }

    /**
     * Callers that override onNext without calling super get the content shown here.
     */
    @Override
    public void onComplete() {
        removeLoading();
        if (showEmpty && !contentShown) {
            getEmptyDisplayView().showContent();
        }
    }

    @Override
    public void onError(Throwable e) {
        removeLoading();
        // A StatusErrorThrowable passes its errorMsg to super, so the server message and the
        // Throwable message handed on here are the same text.
        if (e instanceof StatusErrorThrowable) {
            StatusErrorThrowable status = (StatusErrorThrowable) e;
            onStatusError(status.getCode(), status.getErrorMsg(), status.getMessage(), status.getBody(), status.getHeader());
        } else if (e instanceof ResponseErrorException) {
            onNoDataError();
        } else if (e instanceof HttpException) {
            onHttpException((HttpException) e);
        } else {
            onFinalError(e);
        }
    }

    /**
     * An HTTP error whose body is a response with a failed status goes to onStatusError; any other
     * to onHttpStatusError.
     */
    private void onHttpException(HttpException e) {
        String body = null;
        String header = null;
        retrofit2.Response<?> response = e.response();
        if (response != null) {
            header = response.headers().toString();
            ResponseBody errorBody = response.errorBody();
            try {
                // An error body can be read only once; a failure while reading leaves body null,
                // which sends the error on to onHttpStatusError.
                body = errorBody == null ? null : errorBody.string();
            } catch (Exception ignored) {
            }
        }
        BaseResponse parsed = null;
        try {
            // A body that is not JSON of this shape makes Gson throw and is likewise treated as a
            // plain HTTP error.
            parsed = body == null ? null : GsonUtil.getGson().fromJson(body, BaseResponse.class);
        } catch (RuntimeException ignored) {
        }
        // Example: a 400 whose body parses and fails checkStatus goes to onStatusError with that
        // body's code and msg; a 500 with an HTML page fails to parse and becomes an HTTP error
        // for onFinalError.
        if (parsed != null && !parsed.checkStatus()) {
            onStatusError(parsed.getCode(), parsed.getMsg(), e.getMessage(), body, header);
        } else {
            onHttpStatusError(e.code(), e.message());
        }
    }

    /**
     * Extended hook that also gets the raw body and headers; by default it drops them and calls
     * the two-argument form, so override this one to read the raw response.
     */
    public void onStatusError(int status, String errorMsg, String message, String sbody, String header) {
        onStatusError(status, errorMsg);
    }

    /**
     * Default reaction to a failed status: toast the server message and, in showEmpty mode, show
     * it as the empty view's error; the code is not used here.
     */
    public void onStatusError(int code, String message) {
        if (isShowToast()) {
            showToast(message);
        }
        if (isShowEmpty()) {
            getEmptyDisplayView().showError(new Throwable(message));
        }
    }

    public void onHttpStatusError(int status, String message) {
        // Folds code and reason phrase into one message, e.g. 404 and "Not Found" give "HTTP 404
        // Not Found", and hands it to onFinalError.
        onFinalError(new Throwable("HTTP " + status + " " + message));
    }

    public void onNoDataError() {
        if (isShowEmpty()) {
            getEmptyDisplayView().showEmpty();
        }
    }

    /**
     * Any other failure; network errors get a readable message. Cancelled calls show nothing.
     */
    public void onFinalError(Throwable e) {
        Throwable formatted = ErrorHandleUtil.getFormatThrowable(e);
        // A null result from the formatter skips both the toast and the error state.
        if (formatted == null) return;
        if (isShowToast()) {
            showToast(formatted.getMessage());
        }
        if (isShowEmpty()) {
            getEmptyDisplayView().showError(formatted);
        }
    }

    public boolean isShowEmpty() {
        return showEmpty;
    }

    protected boolean isShowToast() {
        // Subclasses return false to suppress toasts; the empty view states are unaffected.
        return true;
    }

    private void showToast(String message) {
        // Null or empty messages show no toast.
        if (view != null && message != null && message.length() > 0) {
            view.showToast(message);
        }
    }
}
