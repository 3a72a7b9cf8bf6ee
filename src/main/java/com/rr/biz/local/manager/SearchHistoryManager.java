/*
 * Singleton over the search history DAO. Because the keyword is the primary key, insertOrReplace
 * of a keyword already stored replaces its row with a new date. getList's date ordering then puts
 * that keyword first.
 */
package com.rr.biz.local.manager;

import android.text.TextUtils;

import com.rr.biz.local.DBOpenHelperCreator;
import com.rr.biz.local.bean.DaoMaster;
import com.rr.biz.local.bean.SearchHistoryBean;
import com.rr.biz.local.bean.SearchHistoryBeanDao;
import com.rr.core.appcontext.AppContextProvider;

import java.util.List;

/**
 * Searched keywords, one row per keyword.
 */
public class SearchHistoryManager {

    private static volatile SearchHistoryManager instance;

    private final SearchHistoryBeanDao dao;

    private SearchHistoryManager() {
        dao = new DaoMaster(new DBOpenHelperCreator()
                .onCreateDBOpenHelper(AppContextProvider.getInstance().getContext())
                .getWritableDb()).newSession().getSearchHistoryBeanDao();
    }

    public static SearchHistoryManager getInstance() {
        if (instance == null) {
            synchronized (SearchHistoryManager.class) {
                if (instance == null) {
                    instance = new SearchHistoryManager();
                }
            }
        }
        return instance;
    }

    /**
     * Never null; the most recently searched keyword comes first.
     */
    public List<SearchHistoryBean> getList() {
        // Two keywords saved in the same millisecond fall back to ROWID, the row stored later
        // coming first.
        return dao.queryBuilder()
                .orderDesc(SearchHistoryBeanDao.Properties.Date)
                .orderRaw("ROWID DESC")
                .list();
    }

    /**
     * Adds the keyword, or moves an existing one to the front.
     */
    public void insertOrUpdate(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Null and empty keywords are ignored. The date is the current wall-clock time in
        // milliseconds.
        dao.insertOrReplace(new SearchHistoryBean(keyword, System.currentTimeMillis()));
    }

    /**
     * Removes every keyword, not just the visible ones.
     */
    public void deleteAll() {
        dao.deleteAll();
    }
}
