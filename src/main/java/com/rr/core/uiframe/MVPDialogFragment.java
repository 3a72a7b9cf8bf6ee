/*
 * Runs a dialog fragment as the view of a PagePresenter: onCreate builds the presenter and
 * forwards creation, onViewCreated calls setViews before the presenter's own hook, and resume,
 * activity results, view destruction and destruction are forwarded in turn. It also serves the
 * presenter as a PageView, with short toasts, a non-cancelable progress dialog created on first
 * use and no empty area, and acts as a Starter through its host activity.
 */
package com.rr.core.uiframe;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.rr.core.appcontext.Starter;
import com.rr.core.uiframe.presenter.PagePresenter;
import com.rr.core.uiframe.view.EmptyDisplayView;
import com.rr.core.uiframe.view.PageView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Dialog fragment with a presenter. The presenter is built from the type argument through its
 * (view) constructor unless {@link #onCreatePresenter()} is overridden, and follows the
 * fragment's lifecycle.
 */
public abstract class MVPDialogFragment<P extends PagePresenter> extends DialogFragment implements PageView, Starter {

    /**
     * Null when onCreatePresenter finds no match; each forward checks for null, so the dialog then
     * works without a presenter.
     */
    private P presenter;
    private Unbinder unbinder;
    /**
     * Created on the first showLoading and reused after that; onDestroyView dismisses it.
     */
    private ProgressDialog loadingDialog;

    protected abstract int getLayoutId();

    /**
     * Called once the layout is inflated and bound, before the presenter's onViewCreated.
     */
    protected void setViews(View view, @Nullable Bundle savedInstanceState) {
    }

    public P getPresenter() {
        return presenter;
    }

    @SuppressWarnings("unchecked")
    protected P onCreatePresenter() {
        // Walks from the concrete class upward, stopping before MVPDialogFragment; for class A
        // extends MVPDialogFragment<XPresenter>, the first pass has c = A and its generic
        // superclass carries XPresenter.
        for (Class<?> c = getClass(); c != null && c != MVPDialogFragment.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            // A superclass written without type arguments is not a ParameterizedType, so the walk
            // moves on to the next level.
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                // Type variables declared by an intermediate generic class are not Class objects
                // and are passed over.
                if (arg instanceof Class && PagePresenter.class.isAssignableFrom((Class<?>) arg)) {
                    // getConstructors yields public constructors only.
                    for (Constructor<?> constructor : ((Class<?>) arg).getConstructors()) {
                        Class<?>[] params = constructor.getParameterTypes();
                        // Takes the first single-parameter constructor that accepts this fragment,
                        // such as one taking PageView or the subclass's own view interface.
                        if (params.length == 1 && params[0].isInstance(this)) {
                            try {
                                return (P) constructor.newInstance(this);
                            } catch (Exception e) {
                                // A matching constructor that throws stops creation of the
                                // fragment instead of leaving it without a presenter.
                                throw new IllegalStateException("Cannot create " + arg, e);
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built after super.onCreate, so the presenter receives the fragment arguments and saved
        // state in its own onCreate.
        presenter = onCreatePresenter();
        if (presenter != null) {
            presenter.onCreate(getArguments(), savedInstanceState);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a zero check, so getLayoutId must return a real layout
        // resource.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setViews runs before the presenter's onViewCreated, so the presenter sees views that are
        // already set up.
        setViews(view, savedInstanceState);
        if (presenter != null) {
            presenter.onViewCreated(getArguments(), savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        // The loading dialog is dismissed first so it does not stay on screen after the view is
        // gone.
        removeLoading();
        if (presenter != null) {
            // The presenter is told before unbinding, while the bound views are still set.
            presenter.onViewDestroyed();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // PagePresenter.onDestroy clears its view reference, so getUIView returns null after
            // this.
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public Activity getAttachActivity() {
        return getActivity();
    }

    @Override
    public void showToast(String msg) {
        Context context = getAttatchContext();
        // The toast is dropped while the fragment is detached and has no context.
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public EmptyDisplayView getEmptyDisplayView() {
        return null;
    }

    @Override
    public void showLoading(String msg) {
        Activity activity = getActivity();
        // No dialog is shown without a live host activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(activity);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(msg);
        // Repeated calls while showing only replace the message.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void removeLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public Context getAttatchContext() {
        return getActivity() != null ? getActivity() : getContext();
    }

    @Override
    public void transitionAnim(int enterAnim, int exitAnim) {
        if (getActivity() != null) {
            getActivity().overridePendingTransition(enterAnim, exitAnim);
        }
    }
}
