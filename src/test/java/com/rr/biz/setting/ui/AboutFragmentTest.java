/*
 * Opens the about page through its route and checks the version text, the intents started by the
 * feedback and agreement rows, and how many onSkin calls it takes to set
 * VersionManagementUtil.isSkinClose.
 */
package com.rr.biz.setting.ui;

import android.content.Intent;
import android.os.Bundle;

import com.rr.biz.common.util.VersionManagementUtil;
import com.rr.biz.web.ui.WebViewFragment;
import com.rr.core.router.NavigatorRouterMeta;
import com.rr.hitube.AppTestBase;
import com.rr.hitube.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AboutFragmentTest extends AppTestBase {

    /** Version name, the feedback row, the agreement row, and the hidden ten quick taps that turn on restricted mode. */
    @Test
    public void aboutShowsVersionAndOpensRows() throws Exception {
        AboutFragment f = Pages.route("/setting/ui/about", new Bundle());
        // The expected text formats the package's versionName into version_code_string.
        String version = f.getActivity().getPackageManager().getPackageInfo(f.getActivity().getPackageName(), 0).versionName;
        assertEquals(f.getString(R.string.version_code_string, version), f.versionCodeTv.getText().toString());

        f.rlUserFeedback.performClick();
        // nextStarted removes each intent as it reads it, so the following read returns the
        // agreement row's intent.
        assertEquals(FeedbackFragment.class.getName(), Pages.nextStarted().getStringExtra(NavigatorRouterMeta.KEY_FRAGMENT_CLASS));
        f.rlUserAgreement.performClick();
        Intent web = Pages.nextStarted();
        assertEquals(WebViewFragment.class.getName(), web.getStringExtra(NavigatorRouterMeta.KEY_FRAGMENT_CLASS));
        // Only the prefix of the web URL is checked.
        assertTrue(web.getStringExtra(WebViewFragment.KEY_WEBVIEW_URL).startsWith("user-agreement"));

        // Nine calls leave the flag false and the tenth sets it, so the threshold is exactly ten.
        for (int i = 0; i < 9; i++) f.onSkin();
        assertFalse(VersionManagementUtil.isSkinClose);
        f.onSkin();
        assertTrue(VersionManagementUtil.isSkinClose);
    }
}
