/*
 * Gives access to the comment table in the local house_property.db. An SQLiteOpenHelper at version
 * 1 creates the table the first time the database is opened, and callers can read every row or
 * delete chosen rows by _id. Each public method opens the database itself and closes the helper
 * before returning, so no connection stays open between calls.
 */
package com.sl.house_property.db.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sl.house_property.db.CommentBeanData;

import java.util.ArrayList;

/**
 * 本地数据库 house_property.db 的 comment 表
 */
public class CommentDao {
    public static final String DATABASE = "house_property.db";
    public static final String TABLE = "comment";
    private final SQLiteOpenHelper helper;

    public CommentDao(Context context) {
        helper = new SQLiteOpenHelper(context, DATABASE, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // _id is an AUTOINCREMENT primary key, so ids keep rising and are not reused after
                // rows are deleted.
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, miyuetime TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** 全部行，先存的在前 */
    public ArrayList<CommentBeanData> queryAll() {
        ArrayList<CommentBeanData> list = new ArrayList<>();
        // try-with-resources closes the cursor even if reading fails. Ordering by _id returns the
        // oldest rows first.
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"_id", "miyuetime"}, null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                list.add(new CommentBeanData(cursor.getLong(0), cursor.getString(1)));
            }
        }
        // Runs after the cursor is closed. An empty table yields an empty list.
        helper.close();
        return list;
    }

    public void delete(ArrayList<CommentBeanData> list) {
        SQLiteDatabase db = helper.getWritableDatabase();
        for (CommentBeanData data : list) {
            // Deletes one row per statement with a bound id. An id that is no longer present
            // deletes nothing, and an empty list still opens and closes the database.
            db.delete(TABLE, "_id = ?", new String[]{String.valueOf(data.getId())});
        }
        helper.close();
    }
}
