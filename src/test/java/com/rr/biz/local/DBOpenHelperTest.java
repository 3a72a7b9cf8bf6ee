/*
 * Builds a database file by hand at one version below DaoMaster.SCHEMA_VERSION, holding a single
 * DOWNLOAD_BEAN row, then opens it through DBOpenHelper and reads the row back with a DaoSession.
 * The checks cover the kept values, a zero default for a column the old table lacks, and an empty
 * search-history table after the upgrade.
 */
package com.rr.biz.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.rr.biz.local.bean.DaoMaster;
import com.rr.biz.local.bean.DaoSession;
import com.rr.biz.local.bean.DownloadBean;
import com.rr.hitube.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DBOpenHelperTest extends AppTestBase {

    /** Opening a database of an older schema keeps its download rows; new columns get defaults. */
    @Test
    public void upgradeKeepsDownloadRows() {
        Context context = RuntimeEnvironment.getApplication();
        // The file sits in the app's database directory under the same name that DBOpenHelper
        // opens later.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("old.db"), null);
        // The old table has only five columns and no resolution column.
        old.execSQL("CREATE TABLE \"DOWNLOAD_BEAN\" (\"DOWNLOAD_ID\" TEXT PRIMARY KEY NOT NULL, \"STATUS\" INTEGER NOT NULL,"
                + " \"SAVE_PATH\" TEXT, \"NAME\" TEXT, \"TOTAL_SIZE\" INTEGER NOT NULL)");
        old.execSQL("INSERT INTO DOWNLOAD_BEAN VALUES ('vMelody0001', 4, '/x/v1', 'Melody', 4096)");
        // A stored version lower than SCHEMA_VERSION makes getWritableDb run the upgrade path. At
        // the current version neither create nor upgrade would run.
        old.setVersion(DaoMaster.SCHEMA_VERSION - 1);
        // The file is closed so that the helper can open it.
        old.close();

        DaoSession session = new DaoMaster(new DBOpenHelper(context, "old.db").getWritableDb()).newSession();
        DownloadBean bean = session.getDownloadBeanDao().load("vMelody0001");
        assertEquals(4, bean.getStatus());
        assertEquals("/x/v1", bean.getSavePath());
        assertEquals(4096, bean.getTotalSize());
        assertEquals(0, bean.getResolution());
        assertTrue(session.getSearchHistoryBeanDao().loadAll().isEmpty());
    }
}
