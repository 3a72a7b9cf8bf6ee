/*
 * Builds the three greenDAO DAOs for one session over a database, each from its own copy of the
 * shared DaoConfig, so identity-scope caches belong to this session alone. The constructor sets
 * every DAO before any getter can return it. clear() empties those caches without touching stored
 * rows.
 */
package com.rr.biz.local.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig downloadBeanDaoConfig;
    private final DaoConfig searchHistoryBeanDaoConfig;
    private final DaoConfig snapDownloadBeanDaoConfig;

    private final DownloadBeanDao downloadBeanDao;
    private final SearchHistoryBeanDao searchHistoryBeanDao;
    private final SnapDownloadBeanDao snapDownloadBeanDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>,
                          DaoConfig> daoConfigMap) {
        super(db);

        // Cloning leaves the map's shared config untouched, and initIdentityScope attaches a cache
        // of the given type to this session's copy only. A missing map entry makes get return
        // null, and the clone call then throws NullPointerException.
        downloadBeanDaoConfig = daoConfigMap.get(DownloadBeanDao.class).clone();
        downloadBeanDaoConfig.initIdentityScope(type);
        searchHistoryBeanDaoConfig = daoConfigMap.get(SearchHistoryBeanDao.class).clone();
        searchHistoryBeanDaoConfig.initIdentityScope(type);
        snapDownloadBeanDaoConfig = daoConfigMap.get(SnapDownloadBeanDao.class).clone();
        snapDownloadBeanDaoConfig.initIdentityScope(type);

        downloadBeanDao = new DownloadBeanDao(downloadBeanDaoConfig, this);
        searchHistoryBeanDao = new SearchHistoryBeanDao(searchHistoryBeanDaoConfig, this);
        snapDownloadBeanDao = new SnapDownloadBeanDao(snapDownloadBeanDaoConfig, this);

        // Registering maps each entity class to its DAO, so the session's generic insert, update,
        // delete and load calls can find the right one.
        registerDao(DownloadBean.class, downloadBeanDao);
        registerDao(SearchHistoryBean.class, searchHistoryBeanDao);
        registerDao(SnapDownloadBean.class, snapDownloadBeanDao);
    }

    /**
     * Only the in-memory entity caches are dropped, so later loads build fresh objects from the
     * database.
     */
    public void clear() {
        downloadBeanDaoConfig.clearIdentityScope();
        searchHistoryBeanDaoConfig.clearIdentityScope();
        snapDownloadBeanDaoConfig.clearIdentityScope();
    }

    public DownloadBeanDao getDownloadBeanDao() {
        return downloadBeanDao;
    }

    public SearchHistoryBeanDao getSearchHistoryBeanDao() {
        return searchHistoryBeanDao;
    }

    public SnapDownloadBeanDao getSnapDownloadBeanDao() {
        return snapDownloadBeanDao;
    }

}
