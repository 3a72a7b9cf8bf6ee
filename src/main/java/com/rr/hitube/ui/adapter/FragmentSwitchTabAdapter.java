/*
 * Manages tab fragments in one FragmentManager, identified by the tags that subclasses return from
 * getTabTags. switchPage hides the other tags' fragments, shows or creates the chosen one, and
 * records it as the current tag. getCurrentFragment and the saved-state methods read that tag.
 * After onRestoreInstanceState, the next switchPage is never treated as a repeat click.
 */
package com.rr.hitube.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.rr.biz.common.ui.BaseMVPFragment;
import com.rr.hitube.R;

/**
 * Shows one fragment per tag in the host's content container, hiding the others and keeping them
 * alive. Fragments are created on first switch and found again by tag.
 */
public abstract class FragmentSwitchTabAdapter {

    private static final String KEY_CURRENT_TAG = "fragment_switch_current_tag";

    private final FragmentManager mFragmentManager;
    /**
     * Empty until the first successful switch. getCurrentFragment looks fragments up by this tag.
     */
    private String mCurrentTag = "";
    /**
     * Set by onRestoreInstanceState and consumed by the next switchPage.
     */
    private boolean mRestored;

    public FragmentSwitchTabAdapter(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
    }

    protected abstract Fragment createFragment(String tag);

    public abstract String[] getTabTags();

    /**
     * Container the tab fragments are added to.
     */
    protected int getContainerId() {
        return R.id.content;
    }

    public void switchPage(String tag) {
        if (tag == null) {
            return;
        }
        Fragment current = mFragmentManager.findFragmentByTag(tag);
        boolean restored = mRestored;
        mRestored = false;
        // Selecting the shown tab again only calls repeatTagClick. After a restore, the full
        // hide/show pass runs even for the saved tag.
        if (!restored && tag.equals(mCurrentTag) && current != null && current.isAdded()) {
            repeatTagClick(current);
            return;
        }
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        // Every other tag's visible fragment is hidden and its user-visible hint cleared, so only
        // one tab fragment stays shown.
        for (String t : getTabTags()) {
            if (t.equals(tag)) {
                continue;
            }
            Fragment other = mFragmentManager.findFragmentByTag(t);
            if (other != null && !other.isHidden()) {
                ft.hide(other);
                other.setUserVisibleHint(false);
            }
        }
        if (current == null) {
            current = createFragment(tag);
            // When no fragment is created for the tag, the hides are still committed and
            // mCurrentTag keeps its old value.
            if (current == null) {
                ft.commitAllowingStateLoss();
                return;
            }
            ft.add(getContainerId(), current, tag);
        } else {
            ft.show(current);
            current.setUserVisibleHint(true);
        }
        mCurrentTag = tag;
        ft.commitAllowingStateLoss();
        // Running the transaction now lets findFragmentByTag and getCurrentFragment see the new
        // fragment right after this call returns.
        mFragmentManager.executePendingTransactions();
    }

    /**
     * Called when the tab already shown is selected again.
     */
    protected void repeatTagClick(Fragment fragment) {
    }

    /**
     * The shown tab's fragment when it is a BaseMVPFragment (which can take back presses).
     */
    public BaseMVPFragment getCurrentFragment() {
        Fragment fragment = mFragmentManager.findFragmentByTag(mCurrentTag);
        return fragment instanceof BaseMVPFragment ? (BaseMVPFragment) fragment : null;
    }

    public String getmCurrentTag() {
        return mCurrentTag;
    }

    public FragmentManager getFragmentManager() {
        return mFragmentManager;
    }

    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putString(KEY_CURRENT_TAG, mCurrentTag);
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            String tag = savedInstanceState.getString(KEY_CURRENT_TAG);
            // A missing tag becomes "" so the field is never null.
            mCurrentTag = tag == null ? "" : tag;
            mRestored = true;
        }
    }

    public void onTrimMemory(int level) {
    }
}
