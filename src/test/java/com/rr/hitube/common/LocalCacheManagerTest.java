package com.rr.hitube.common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LocalCacheManagerTest {

    /** The feed reads the recommended categories while their fetch saves them again: each read gets a whole value. */
    @Test
    public void readWhileSavingGetsWholeValue() throws Exception {
        String value = "[{\"title\":\"Music\",\"channelId\":\"UCcatMusic\",\"weight\":3}]";
        LocalCacheManager.saveSortRecommendCache(value);
        Thread saving = new Thread(() -> {
            for (int i = 0; i < 3000; i++) LocalCacheManager.saveSortRecommendCache(value);
        });
        saving.start();
        while (saving.isAlive()) {
            assertEquals(value, LocalCacheManager.getSortRecommendCache());
        }
    }
}
