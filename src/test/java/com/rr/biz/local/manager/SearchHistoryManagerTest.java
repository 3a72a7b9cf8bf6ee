/*
 * Runs four searches, one keyword repeated, through SearchHistoryManager and checks the listed
 * order and that deleteAll empties the list.
 */
package com.rr.biz.local.manager;

import com.rr.biz.local.bean.SearchHistoryBean;
import com.rr.hitube.AppTestBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SearchHistoryManagerTest extends AppTestBase {

    /** Keywords are kept once each, the latest search first, until cleared. */
    @Test
    public void historyListedNewestFirstAndCleared() {
        SearchHistoryManager manager = SearchHistoryManager.getInstance();
        // "cats" comes first and again last, so the list must be cats, news, music: one entry per
        // keyword, most recent first.
        for (String keyword : asList("cats", "music", "news", "cats")) {
            manager.insertOrUpdate(keyword);
        }
        List<String> keywords = new ArrayList<>();
        for (SearchHistoryBean bean : manager.getList()) {
            keywords.add(bean.getName());
        }
        assertEquals(asList("cats", "news", "music"), keywords);
        manager.deleteAll();
        // After deleteAll, getList returns an empty list, not null.
        assertTrue(manager.getList().isEmpty());
    }
}
