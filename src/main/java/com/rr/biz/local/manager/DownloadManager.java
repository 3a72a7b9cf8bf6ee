/*
 * Singleton access to download records through a greenDAO DownloadBeanDao, built lazily on the
 * first getInstance from the app context's open helper and writable database. The write and delete
 * methods skip null beans and null keys instead of handing them to the DAO.
 */
package com.rr.biz.local.manager;

import com.rr.biz.local.DBOpenHelperCreator;
import com.rr.biz.local.bean.DaoMaster;
import com.rr.biz.local.bean.DownloadBean;
import com.rr.biz.local.bean.DownloadBeanDao;
import com.rr.core.appcontext.AppContextProvider;

import java.util.List;

/**
 * Download records in the DOWNLOAD_BEAN table, keyed by downloadId.
 */
public class DownloadManager {

    private static volatile DownloadManager instance;

    private final DownloadBeanDao dao;

    /**
     * Opens the writable database on whichever thread first calls getInstance.
     */
    private DownloadManager() {
        dao = new DaoMaster(new DBOpenHelperCreator()
                .onCreateDBOpenHelper(AppContextProvider.getInstance().getContext())
                .getWritableDb()).newSession().getDownloadBeanDao();
    }

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to threads
     * that skip the lock.
     */
    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Null for a null or unknown id.
     */
    public DownloadBean load(String downloadId) {
        return dao.load(downloadId);
    }

    /**
     * Every record, newest download date first.
     */
    public List<DownloadBean> loadAll() {
        return dao.queryBuilder().orderDesc(DownloadBeanDao.Properties.DownloadDate).list();
    }

    public void insertOrReplace(DownloadBean bean) {
        if (bean != null && bean.getDownloadId() != null) {
            dao.insertOrReplace(bean);
        }
    }

    /**
     * Rows whose type column equals the argument, in no set order.
     */
    public List<DownloadBean> findByType(int type) {
        return dao.queryBuilder().where(DownloadBeanDao.Properties.Type.eq(type)).list();
    }

    /**
     * Only the bean's downloadId matters; a bean with a null id deletes nothing.
     */
    public void delete(DownloadBean bean) {
        if (bean != null) {
            deleteByKey(bean.getDownloadId());
        }
    }

    public void deleteByKey(String downloadId) {
        if (downloadId != null) {
            dao.deleteByKey(downloadId);
        }
    }
}
