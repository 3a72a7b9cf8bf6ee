/*
 * Gives fragments a view inflated from getLayoutId and bound with ButterKnife, and releases the
 * binding when the view is destroyed. As a Starter it hands out its host activity (or plain
 * context) for starting pages and applies transition animations through that activity.
 */
package com.rr.core.uiframe;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rr.core.appcontext.Starter;
import com.rr.core.uiframe.view.EmptyDisplayView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment that inflates {@link #getLayoutId()} and binds its ButterKnife views before
 * onViewCreated.
 */
public abstract class BaseFragment extends Fragment implements Starter {

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId == 0) {
            // With layout 0 the framework's default view is used and nothing is bound, so unbinder
            // stays null.
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(layoutId, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check covers fragments with layout 0, which never bound anything.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * The page's empty/error area, or null.
     */
    public EmptyDisplayView getEmptyDisplayView() {
        return null;
    }

    @Override
    public Context getAttatchContext() {
        // Both getActivity and getContext are null while the fragment is detached, so callers can
        // receive null.
        return getActivity() != null ? getActivity() : getContext();
    }

    @Override
    public void transitionAnim(int enterAnim, int exitAnim) {
        FragmentActivity activity = getActivity();
        // Without a host activity the animation is skipped.
        if (activity != null) {
            activity.overridePendingTransition(enterAnim, exitAnim);
        }
    }
}
