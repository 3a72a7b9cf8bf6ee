/*
 * Opens the fragment whose class name is stored in the intent. createIntent and fillIntent write
 * that name and an optional argument bundle. setViews reuses a fragment the manager already holds
 * under FRAGMENT_TAG, or else builds one with createFragment and adds it to frame_content.
 * onBackPressed gives the hosted fragment the first chance to handle back.
 */
package com.rr.biz.common.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.rr.biz.common.R;
import com.rr.biz.common.ui.presenter.BasePagePresenter;
import com.rr.core.appcontext.Starter;
import com.rr.core.router.NavigatorRouterMeta;

/**
 * Hosts one fragment, named in the intent, with no title bar. The fragment gets the intent
 * extras, plus the Bundle under KEY_ARGS, as its arguments.
 */
public class CommonActivity extends BaseMVPActivity<BasePagePresenter> {
    public static final String KEY_FRAGMENT = NavigatorRouterMeta.KEY_FRAGMENT_CLASS;
    public static final String KEY_ARGS = NavigatorRouterMeta.KEY_FRAGMENT_ARGS;
    /**
     * This tag lets setViews find the fragment the FragmentManager restored after the activity is
     * recreated, so a second copy is not stacked on top.
     */
    private static final String FRAGMENT_TAG = "content_fragment";

    private Fragment fragment;

    public static Intent createIntent(Starter starter, Class<? extends Fragment> fragmentClass) {
        // The Starter variant passes no argument bundle, so the fragment's arguments hold only the
        // other intent extras.
        return createIntent(starter.getAttatchContext(), fragmentClass.getName(), null);
    }

    public static Intent createIntent(Context context, String fragmentClassName, Bundle args) {
        return fillIntent(new Intent(context, CommonActivity.class), fragmentClassName, args);
    }

    /**
     * Package-private so TitleBarActivity can fill an intent aimed at its own class. Null args
     * leave KEY_ARGS absent from the intent.
     */
    static Intent fillIntent(Intent intent, String fragmentClassName, Bundle args) {
        intent.putExtra(KEY_FRAGMENT, fragmentClassName);
        if (args != null) {
            intent.putExtra(KEY_ARGS, args);
        }
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected void setViews(Bundle savedInstanceState) {
        super.setViews(savedInstanceState);
        // On recreation the restored fragment is found here and kept. Adding another would put two
        // copies in the same frame.
        fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = createFragment();
            // Null when the intent carries no class name; the frame then stays empty.
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.frame_content, fragment, FRAGMENT_TAG)
                        .commitAllowingStateLoss();
            }
        }
    }

    private Fragment createFragment() {
        Intent intent = getIntent();
        String className = intent == null ? null : intent.getStringExtra(KEY_FRAGMENT);
        if (className == null) return null;
        // The copy means the removals below do not touch the intent's own extras.
        Bundle args = intent.getExtras() == null ? new Bundle() : new Bundle(intent.getExtras());
        Bundle extra = intent.getBundleExtra(KEY_ARGS);
        args.remove(KEY_FRAGMENT);
        args.remove(KEY_ARGS);
        // Keys from the KEY_ARGS bundle are added last, so they win on a clash. Example: extras
        // {KEY_FRAGMENT, KEY_ARGS={id:5}, from:"home"} give the arguments {from:"home", id:5}.
        if (extra != null) args.putAll(extra);
        Fragment created = Fragment.instantiate(this, className, args);
        return created;
    }

    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public void onBackPressed() {
        // The fragment's onBackPressed returning true consumes the press, so the activity does not
        // finish.
        if (fragment instanceof BaseMVPFragment && ((BaseMVPFragment) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
