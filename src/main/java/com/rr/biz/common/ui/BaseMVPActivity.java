/*
 * Base activity that finds its presenter class among the generic type arguments of its own class
 * chain, builds it with the activity and forwards lifecycle calls to it: onCreate and
 * onViewCreated with the intent extras right after super.onCreate, then onResume,
 * onActivityResult, and onViewDestroyed followed by onDestroy. It also supplies the page calls
 * observers use: one loading dialog with an optional message, toasts, and a null empty display
 * view and title bar that subclasses may override.
 */
package com.rr.biz.common.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.rr.biz.common.ui.presenter.BasePagePresenter;
import com.rr.biz.common.ui.view.BasePageView;
import com.rr.biz.common.util.LoadingDialog;
import com.rr.biz.common.util.ToastUtil;
import com.rr.core.appcontext.Starter;
import com.rr.core.uiframe.BaseActivity;
import com.rr.core.uiframe.view.EmptyDisplayView;
import com.rr.core.widget.titlebar.ITitleBar;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Activity with a presenter built from the PRESENTER type argument through its (view)
 * constructor; the presenter follows the activity's lifecycle with the intent extras as arguments.
 */
public abstract class BaseMVPActivity<PRESENTER extends BasePagePresenter> extends BaseActivity
        implements BasePageView, Starter {

    private PRESENTER presenter;
    private SystemBarTintManager systemBarManager;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Built before super.onCreate, so the presenter already exists while the base activity
        // sets itself up; each activity instance, including a recreated one, gets its own
        // presenter.
        presenter = onCreatePresenter();
        super.onCreate(savedInstanceState);
        if (presenter != null) {
            // Extras are null when the intent carries none; savedInstanceState is null on a fresh
            // start.
            Bundle extras = getIntent() == null ? null : getIntent().getExtras();
            presenter.onCreate(extras, savedInstanceState);
            // The activity has no separate view step, so onViewCreated follows onCreate straight
            // away.
            presenter.onViewCreated(extras, savedInstanceState);
        }
    }

    @SuppressWarnings("unchecked")
    protected PRESENTER onCreatePresenter() {
        // Walks from the concrete class up to BaseMVPActivity and takes the first type argument
        // that is a BasePagePresenter class; e.g. for class A extends BaseMVPActivity<P> the first
        // step finds P.
        Class<?> cls = getClass();
        while (cls != null && cls != BaseMVPActivity.class) {
            Type type = cls.getGenericSuperclass();
            // Only Class arguments qualify, so a generic subclass that passes a type variable on
            // is skipped and the search goes to its superclass.
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && BasePagePresenter.class.isAssignableFrom((Class<?>) arg)) {
                        for (Constructor<?> constructor : ((Class<?>) arg).getConstructors()) {
                            Class<?>[] types = constructor.getParameterTypes();
                            // Any public one-argument constructor whose parameter type this
                            // activity is an instance of qualifies, so a parameter typed as the
                            // view interface works; an argument with no such constructor is passed
                            // over and the search goes on.
                            if (types.length == 1 && types[0].isInstance(this)) {
                                try {
                                    return (PRESENTER) constructor.newInstance(this);
                                } catch (Exception e) {
                                    // Constructor failures surface as IllegalStateException and
                                    // abort onCreate.
                                    throw new IllegalStateException("Cannot create " + arg, e);
                                }
                            }
                        }
                    }
                }
            }
            cls = cls.getSuperclass();
        }
        // No match means no presenter; every forwarding call below checks for null.
        return null;
    }

    public PRESENTER getPresenter() {
        return presenter;
    }

    public SystemBarTintManager getSystemBarManager() {
        // Created lazily and kept, so fragments reach this same tint manager through
        // getSystemBarManager.
        if (systemBarManager == null) {
            systemBarManager = new SystemBarTintManager(this);
        }
        return systemBarManager;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) presenter.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before teardown so its window is not left attached to the
        // finishing activity.
        removeLoading();
        if (presenter != null) {
            // View teardown reaches the presenter before its own onDestroy, the same order the
            // fragment uses.
            presenter.onViewDestroyed();
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading(String msg) {
        // No dialog is shown while the activity is finishing.
        if (isFinishing()) return;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // The dialog stays reused while it is shown; a repeated call only changes its message.
        TextView message = loadingDialog.findViewById(com.rr.biz.common.R.id.loading_msg);
        message.setText(msg);
        // A null or empty message hides the text view, leaving the dialog without text.
        message.setVisibility(msg == null || msg.isEmpty() ? View.GONE : View.VISIBLE);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void removeLoading() {
        // Does nothing when no dialog is showing, so removing twice is harmless.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            // the window may leave the window manager only after the current traversal: a later
            // showLoading takes a new dialog rather than adding this one's window again
            loadingDialog = null;
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public Activity getAttachActivity() {
        return this;
    }

    @Override
    public EmptyDisplayView getEmptyDisplayView() {
        // No empty view by default; observers then fall back to a view that ignores every call.
        return null;
    }

    @Override
    public ITitleBar getTitleBar() {
        return null;
    }

    @Override
    public void finishView() {
        finish();
    }
}
