/*
 * Runs the tabinit executor route end to end. It checks that the Boolean callback reports TRUE and
 * that the tab list stored in shared preferences parses back as a non-empty TabListModel.
 */
package com.rr.biz.common.provider;

import com.rr.biz.common.model.TabListModel;
import com.rr.biz.common.util.SettingSPUtil;
import com.rr.biz.common.util.SharedPreferencesUtil;
import com.rr.core.router.Executor;
import com.rr.core.router.Router;
import com.rr.core.utils.GsonUtil;
import com.rr.hitube.AppTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class GetTabListServiceTest extends AppTestBase {

    /** The executor route fetches the stand-in's tab list, caches it as JSON and calls back true. */
    @Test
    public void tabInitFetchesAndCachesTabs() throws Exception {
        SettingSPUtil.saveOpenTab(true);
        // Overwrites any earlier cached tab value so that the read at the end can only see what
        // this run stored.
        SharedPreferencesUtil.saveAppTab("");
        // A one-element array gives the anonymous callback a slot it can write to. Null means the
        // callback has not run yet, and onFail leaves it null.
        Boolean[] result = new Boolean[1];
        Router.getInstance().buildExecutor("/common/service/tabinit").putObjParam(true)
                .callback(new Executor.Callback<Boolean>() {
                    @Override
                    public void onCall(Boolean ok) {
                        result[0] = ok;
                    }

                    @Override
                    public void onFail(Executor.ExecutionError error) {
                    }
                }).excute();
        waitFor(() -> result[0] != null);
        assertEquals(Boolean.TRUE, result[0]);
        TabListModel cached = GsonUtil.getGson().fromJson(SharedPreferencesUtil.getAppTab(), TabListModel.class);
        assertFalse(cached.getList().isEmpty());
    }
}
