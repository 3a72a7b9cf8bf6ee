package com.rr.hitube.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.biz.common.ui.helper.LanguageChangeHelper;
import com.rr.core.uiframe.BaseActivity;
import com.rr.hitube.R;

/**
 * Hosts the video page. The intent extras (videoBean, or key_param_id / key_param_content /
 * key_param_data) become the DetailFragment arguments.
 */
@Route(path = "/home/ui/detail")
public class DetailActivity extends BaseActivity {

    private static final String FRAGMENT_TAG = "DetailFragment";

    private DetailFragment fragment;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageChangeHelper.setLocal(newBase));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.detail_layout;
    }

    @Override
    protected void setViews(Bundle savedInstanceState) {
        super.setViews(savedInstanceState);
        // The page starts in portrait; the player's full-screen button switches between the two fixed orientations.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (savedInstanceState != null) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            if (restored instanceof DetailFragment) {
                fragment = (DetailFragment) restored;
                return;
            }
        }
        showFragment(getIntent().getExtras());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent != null && intent.getExtras() != null) {
            showFragment(intent.getExtras());
        }
    }

    private void showFragment(Bundle arguments) {
        if (fragment != null) {
            fragment.destroyVideo();
        }
        fragment = new DetailFragment();
        fragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, fragment, FRAGMENT_TAG)
                .commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        if (fragment != null && fragment.isAdded() && fragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Results of requests the fragment started through this activity (no fragment index in the
     * upper bits) are handed on; the others the framework already routes to the fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode & 0xffff0000) == 0 && fragment != null && fragment.isAdded()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
