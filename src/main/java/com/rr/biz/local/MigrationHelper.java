package com.rr.biz.local;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Schema upgrade that keeps rows: each table is moved aside, recreated from its DAO, and the
 * columns both versions share are copied back. New NOT NULL columns get 0 or ''.
 */
public final class MigrationHelper {
    private static final String TAG = "MigrationHelper";
    private static final String TEMP_SUFFIX = "_MIGRATION_TEMP";

    private MigrationHelper() {
    }

    /**
     * The DaoConfig list is built once and reused by the rename and copy passes, so both passes
     * work on the same table names.
     */
    @SafeVarargs
    public static void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<DaoConfig> configs = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            configs.add(new DaoConfig(db, daoClass));
        }
        for (DaoConfig config : configs) {
            // Drops a temp table left over from an earlier run, so the rename below never collides
            // with an existing name.
            db.execSQL("DROP TABLE IF EXISTS \"" + config.tablename + TEMP_SUFFIX + "\"");
            // A table that does not exist yet, such as a new entity, is not renamed; the copy pass
            // skips it at the temp check and it simply starts empty.
            if (tableExists(db, config.tablename)) {
                db.execSQL("ALTER TABLE \"" + config.tablename + "\" RENAME TO \"" + config.tablename + TEMP_SUFFIX + "\"");
            }
        }
        // All renames finish before any create, so createTable with ifNotExists=true never finds
        // the old table still in place.
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            createTable(db, daoClass);
        }
        for (DaoConfig config : configs) {
            String temp = config.tablename + TEMP_SUFFIX;
            if (!tableExists(db, temp)) {
                continue;
            }
            List<String> oldColumns = columnNames(db, temp);
            List<String> targets = new ArrayList<>();
            List<String> values = new ArrayList<>();
            List<String[]> newColumns = columnInfo(db, config.tablename);
            // Columns present in both versions are copied by name, and columns only in the old
            // table are dropped. New nullable columns are left out, so they get NULL. Example: old
            // (_id, NAME) and new (_id, NAME, SIZE INTEGER NOT NULL, NOTE TEXT) give INSERT
            // (_id,NAME,SIZE) SELECT _id,NAME,0.
            for (String[] column : newColumns) {
                String name = column[0];
                if (oldColumns.contains(name)) {
                    targets.add("\"" + name + "\"");
                    values.add("\"" + name + "\"");
                } else if ("1".equals(column[2])) {
                    targets.add("\"" + name + "\"");
                    // The type is matched case-insensitively, so "text" gets ''. Any other type,
                    // such as INTEGER or REAL, gets 0.
                    values.add(column[1].toUpperCase().contains("TEXT") ? "''" : "0");
                }
            }
            // With nothing to copy the insert is skipped, but the temp table is still dropped.
            if (!targets.isEmpty()) {
                String into = TextUtils.join(",", targets);
                // OR REPLACE lets a row that conflicts on a unique key overwrite the earlier one
                // instead of aborting the whole copy.
                db.execSQL("INSERT OR REPLACE INTO \"" + config.tablename + "\" (" + into + ") SELECT "
                        + TextUtils.join(",", values) + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
            Log.i(TAG, "migrated " + config.tablename);
        }
    }

    private static void createTable(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        try {
            // The DAO's generated createTable is static, so it is invoked with a null target. Any
            // reflection failure becomes an unchecked exception that stops the migration.
            Method method = daoClass.getMethod("createTable", Database.class, boolean.class);
            method.invoke(null, db, true);
        } catch (Exception e) {
            throw new IllegalStateException("cannot create table of " + daoClass.getName(), e);
        }
    }

    private static boolean tableExists(Database db, String table) {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=?", new String[]{table});
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static List<String> columnNames(Database db, String table) {
        List<String> names = new ArrayList<>();
        for (String[] column : columnInfo(db, table)) {
            names.add(column[0]);
        }
        return names;
    }

    /**
     * Name, declared type and notnull flag ("1" or "0") of each column.
     */
    private static List<String[]> columnInfo(Database db, String table) {
        List<String[]> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
            int nameIndex = cursor.getColumnIndex("name");
            int typeIndex = cursor.getColumnIndex("type");
            int notNullIndex = cursor.getColumnIndex("notnull");
            while (cursor.moveToNext()) {
                // A column declared without a type reports null here; "" keeps the toUpperCase
                // call in migrate from failing.
                String type = cursor.getString(typeIndex);
                result.add(new String[]{cursor.getString(nameIndex), type == null ? "" : type,
                        String.valueOf(cursor.getInt(notNullIndex))});
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }
}
