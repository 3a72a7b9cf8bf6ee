/*
 * Singleton over the pending-download DAO, built lazily on the first getInstance from the app
 * context's writable database. Entries are keyed by downloadId. insertOrReplace adds or overwrites
 * a row, while update and updateList only rewrite rows by key. Null beans, null keys and empty
 * lists are skipped.
 */
package com.rr.biz.local.manager;

import com.rr.biz.local.DBOpenHelperCreator;
import com.rr.biz.local.bean.DaoMaster;
import com.rr.biz.local.bean.SnapDownloadBean;
import com.rr.biz.local.bean.SnapDownloadBeanDao;
import com.rr.core.appcontext.AppContextProvider;

import java.util.List;

/**
 * Videos waiting on the pending download list.
 */
public class SnapDownloadManager {

    private static volatile SnapDownloadManager instance;

    private final SnapDownloadBeanDao dao;

    /**
     * Opens the writable database on whichever thread first calls getInstance.
     */
    private SnapDownloadManager() {
        dao = new DaoMaster(new DBOpenHelperCreator()
                .onCreateDBOpenHelper(AppContextProvider.getInstance().getContext())
                .getWritableDb()).newSession().getSnapDownloadBeanDao();
    }

    /**
     * Double-checked locking; the volatile field publishes the finished instance to threads that
     * skip the lock.
     */
    public static SnapDownloadManager getInstance() {
        if (instance == null) {
            synchronized (SnapDownloadManager.class) {
                if (instance == null) {
                    instance = new SnapDownloadManager();
                }
            }
        }
        return instance;
    }

    public void insertOrReplace(SnapDownloadBean bean) {
        if (bean != null && bean.getDownloadId() != null) {
            dao.insertOrReplace(bean);
        }
    }

    /**
     * Unlike insertOrReplace, this issues an UPDATE by key and does not add a row.
     */
    public void update(SnapDownloadBean bean) {
        if (bean != null && bean.getDownloadId() != null) {
            dao.update(bean);
        }
    }

    public void updateList(List<SnapDownloadBean> beans) {
        if (beans != null && !beans.isEmpty()) {
            // All beans are written in one transaction.
            dao.updateInTx(beans);
        }
    }

    /**
     * The newest entry first.
     */
    public List<SnapDownloadBean> queryList() {
        // Entries with the same snapDate fall back to ROWID, the later-stored row first.
        return dao.queryBuilder()
                .orderDesc(SnapDownloadBeanDao.Properties.SnapDate)
                .orderRaw("ROWID DESC")
                .list();
    }

    /**
     * Only the downloadId is used; a bean with a null id deletes nothing.
     */
    public void delete(SnapDownloadBean bean) {
        if (bean != null) {
            deleteByKey(bean.getDownloadId());
        }
    }

    public void deleteByKey(String downloadId) {
        if (downloadId != null) {
            dao.deleteByKey(downloadId);
        }
    }

    public void deleteAll() {
        dao.deleteAll();
    }
}
