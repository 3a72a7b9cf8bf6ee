package com.rr.biz.common.manager;

import com.aliyun.sls.android.sdk.LOGClient;
import com.rr.hitube.AppTestBase;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LogTailManagerTest extends AppTestBase {

    /** An error the app reports is posted as a log group to the log service; an empty one is not. */
    @Test
    public void errorIsPostedAsLogGroup() throws Exception {
        int before = LOGClient.getPostedLogGroups().size();
        LogTailManager.e("");
        LogTailManager.e("instagram_parse failed");
        waitFor(() -> LOGClient.getPostedLogGroups().size() > before);
        List<String> posted = LOGClient.getPostedLogGroups();
        assertEquals(before + 1, posted.size());
        String group = posted.get(posted.size() - 1);
        assertTrue(group, group.contains("instagram_parse failed") && group.contains("JSAnalyse") && group.contains("YouTube"));
    }
}
