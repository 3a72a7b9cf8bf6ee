package com.rr.biz.local.db;

import android.content.Context;

import org.greenrobot.greendao.database.DatabaseOpenHelper;

/**
 * Supplies the open helper through which the database is opened.
 */
public interface IDBOpenHelperCreator {
    DatabaseOpenHelper onCreateDBOpenHelper(Context context);
}
