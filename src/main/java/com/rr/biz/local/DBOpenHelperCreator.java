/*
 * Supplies the database helper lazily, keeping it in a static field that later calls return
 * instead of building a new one.
 */
package com.rr.biz.local;

import android.content.Context;

import com.rr.biz.local.db.IDBOpenHelperCreator;

import org.greenrobot.greendao.database.DatabaseOpenHelper;

public class DBOpenHelperCreator implements IDBOpenHelperCreator {
    //DBOpenHelper只保存一份
    public static DBOpenHelper myOpenHelper;

    @Override
    public DatabaseOpenHelper onCreateDBOpenHelper(Context context) {
        // The context from the first call is the one kept, and contexts passed on later calls are
        // ignored.
        if (myOpenHelper == null) {
            myOpenHelper = new DBOpenHelper(context, DBConstants.DB_NAME, null);
        }
        return myOpenHelper;
    }
}
