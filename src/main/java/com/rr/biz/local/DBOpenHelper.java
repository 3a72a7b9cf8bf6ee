/*
 * Opens the greenDAO database and, when the schema version changes, passes the existing tables to
 * MigrationHelper rather than running the generated helper's upgrade. Both constructors pass
 * straight through to DaoMaster.DevOpenHelper. DBOpenHelperCreator builds one instance with a null
 * cursor factory.
 */
package com.rr.biz.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.rr.biz.local.bean.DaoMaster;
import com.rr.biz.local.bean.DownloadBeanDao;
import com.rr.biz.local.bean.SearchHistoryBeanDao;
import com.rr.biz.local.bean.SnapDownloadBeanDao;

import org.greenrobot.greendao.database.Database;

/**
 * 升级时迁移表数据，而不是删除重建
 */
public class DBOpenHelper extends DaoMaster.DevOpenHelper {
    public DBOpenHelper(Context context, String name) {
        super(context, name);
    }

    public DBOpenHelper(Context context, String name,
                        SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        //oldVersion 升级前的版本，newVersion 升级后的版本
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion);
        // super.onUpgrade is not called, so only this migration runs. The three DAO classes here
        // match the three DAOs registered in DaoSession, and a newly added DAO must be listed here
        // as well to be passed along.
        MigrationHelper.migrate(db, DownloadBeanDao.class, SearchHistoryBeanDao.class, SnapDownloadBeanDao.class);
    }

}
