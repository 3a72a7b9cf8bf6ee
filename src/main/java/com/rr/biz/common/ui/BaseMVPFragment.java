/*
 * Base fragment that builds its presenter from the first BasePagePresenter type argument in its
 * class chain and forwards lifecycle calls: onCreate with the arguments bundle, onViewCreated
 * after setViews, onResume, onActivityResult, onViewDestroyed in onDestroyView, then onDestroy.
 * Page start and end are reported from onResume and onPause while the fragment counts as visible.
 * Loading and title bar calls go to the host activity when it has the right base type and do
 * nothing or return null otherwise; the tint manager is the host's when shared, else the
 * fragment's own.
 */
package com.rr.biz.common.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.rr.biz.common.ui.presenter.BasePagePresenter;
import com.rr.biz.common.ui.view.BasePageView;
import com.rr.biz.common.util.BuriedPointUtil;
import com.rr.biz.common.util.ToastUtil;
import com.rr.core.appcontext.Starter;
import com.rr.core.uiframe.BaseFragment;
import com.rr.core.widget.titlebar.ITitleBar;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Fragment with a presenter. The presenter is built from the PRESENTER type argument through its
 * (view) constructor unless onCreatePresenter is overridden, and follows the fragment's lifecycle.
 */
public abstract class BaseMVPFragment<PRESENTER extends BasePagePresenter> extends BaseFragment
        implements BasePageView, Starter {

    protected Context mContext;
    /**
     * Starts true so a fragment whose hint is never set still reports page start and end.
     */
    protected boolean isUserVisibleHint = true;
    private PRESENTER presenter;
    private SystemBarTintManager systemBarTintManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept from onAttach, so it stays null until the fragment is attached.
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the activity, the presenter is built after super.onCreate; it receives
        // getArguments(), which is null when none were set.
        presenter = onCreatePresenter();
        if (presenter != null) {
            presenter.onCreate(getArguments(), savedInstanceState);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setViews runs first so the presenter's onViewCreated finds the views already bound.
        setViews(view, savedInstanceState);
        if (presenter != null) {
            presenter.onViewCreated(getArguments(), savedInstanceState);
        }
    }

    /**
     * Called once the layout is inflated and bound, before the presenter's onViewCreated.
     */
    protected void setViews(View view, @Nullable Bundle savedInstanceState) {
    }

    @SuppressWarnings("unchecked")
    protected PRESENTER onCreatePresenter() {
        // No presenter type argument in the class chain means no presenter, and every forwarding
        // call below checks for null.
        Class<?> presenterClass = findPresenterClass();
        if (presenterClass == null) return null;
        for (Constructor<?> constructor : presenterClass.getConstructors()) {
            Class<?>[] types = constructor.getParameterTypes();
            // The parameter must accept this fragment, e.g. a presenter whose constructor takes
            // the page's view interface.
            if (types.length == 1 && types[0].isInstance(this)) {
                try {
                    return (PRESENTER) constructor.newInstance(this);
                } catch (Exception e) {
                    throw new IllegalStateException("Cannot create " + presenterClass.getName(), e);
                }
            }
        }
        // A presenter type argument with no fitting public constructor is an error here, whereas
        // the activity passes over it.
        throw new IllegalStateException(presenterClass.getName() + " has no constructor taking " + getClass().getName());
    }

    private Class<?> findPresenterClass() {
        Class<?> cls = getClass();
        while (cls != null && cls != BaseMVPFragment.class) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && BasePagePresenter.class.isAssignableFrom((Class<?>) arg)) {
                        // First match wins, searching the concrete class before its superclasses;
                        // only Class arguments qualify, so a type variable passed down is skipped.
                        return (Class<?>) arg;
                    }
                }
            }
            cls = cls.getSuperclass();
        }
        return null;
    }

    public PRESENTER getPresenter() {
        return presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) presenter.onResume();
        // Page start is reported only while the visible-hint flag is true, so a hidden pager page
        // reports nothing.
        if (isAutomaticBurying() && isUserVisibleHint) onPageStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the flag's current value; setUserVisibleHint only stores it, so a change while
        // resumed reports neither start nor end.
        if (isAutomaticBurying() && isUserVisibleHint) onPageEnd();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUserVisibleHint = isVisibleToUser;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        // Called before super so view teardown reaches the presenter while the views still exist.
        if (presenter != null) presenter.onViewDestroyed();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // onViewDestroyed has already run in onDestroyView, so the presenter sees view teardown
        // before its own destroy.
        if (presenter != null) presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * When true, page start/end are reported in onResume/onPause.
     */
    public boolean isAutomaticBurying() {
        return true;
    }

    public String getPageName() {
        // The reported page name defaults to the simple class name; override to report a different
        // name.
        return getClass().getSimpleName();
    }

    public void onPageStart() {
        // Skipped when detached, since the analytics call needs the activity.
        if (getActivity() != null) BuriedPointUtil.onPageStart(getActivity(), getPageName());
    }

    public void onPageEnd() {
        if (getActivity() != null) BuriedPointUtil.onPageEnd(getActivity(), getPageName());
    }

    /**
     * Host activities ask this first on back; true means the fragment consumed it.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Asked by tab hosts when the current tab is tapped again.
     */
    public void doRefresh() {
    }

    public View requireView() {
        View view = getView();
        // Throws instead of returning null, for callers that need the view between onCreateView
        // and onDestroyView.
        if (view == null) throw new IllegalStateException("Fragment " + this + " has no view");
        return view;
    }

    public SystemBarTintManager getSystemBarTintManager() {
        Activity activity = getActivity();
        // A BaseMVPActivity host shares its own tint manager; any other host gets one created
        // lazily and kept by this fragment, and a detached fragment with none yet gets null.
        if (activity instanceof BaseMVPActivity) return ((BaseMVPActivity) activity).getSystemBarManager();
        if (systemBarTintManager == null && activity != null) {
            systemBarTintManager = new SystemBarTintManager(activity);
        }
        return systemBarTintManager;
    }

    @Override
    public ITitleBar getTitleBar() {
        Activity activity = getActivity();
        // Only TitleBarActivity hosts provide a title bar; otherwise null.
        return activity instanceof TitleBarActivity ? ((TitleBarActivity) activity).getTitleBar() : null;
    }

    @Override
    public Activity getAttachActivity() {
        return getActivity();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        Activity activity = getActivity();
        // Loading uses the host's dialog, so it does nothing under other hosts or when detached.
        if (activity instanceof BaseMVPActivity) ((BaseMVPActivity) activity).showLoading(msg);
    }

    @Override
    public void removeLoading() {
        Activity activity = getActivity();
        if (activity instanceof BaseMVPActivity) ((BaseMVPActivity) activity).removeLoading();
    }

    @Override
    public void finishView() {
        finish();
    }

    public void finish() {
        // Finishing the fragment closes its whole host activity; nothing happens when detached.
        if (getActivity() != null) getActivity().finish();
    }
}
