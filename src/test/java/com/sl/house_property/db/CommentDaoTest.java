/*
 * Checks CommentDao's read and delete against rows written straight into its SQLite database. The
 * test opens the database by the DAO's own DATABASE name and inserts into its TABLE, filling only
 * the miyuetime column. It then expects queryAll to return the rows in insertion order. Deleting a
 * sublist must remove exactly those rows.
 */
package com.sl.house_property.db;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.sl.house_property.db.dao.CommentDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import utils.DateUtilss;

@RunWith(RobolectricTestRunner.class)
public class CommentDaoTest {

    /** The home tab reads the rows, and deletes them when the first one is not from today. */
    @Test
    public void rowsComeBackInOrderAndDeleteRemovesThoseGiven() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CommentDao dao = new CommentDao(context);
        // A fresh Robolectric application starts each test with an empty database, so the count
        // before inserting is zero.
        assertEquals(0, dao.queryAll().size());
        SQLiteDatabase db = context.openOrCreateDatabase(CommentDao.DATABASE, 0, null);
        for (String time : new String[]{"2020-01-02 08:00:00", "2020-01-03 09:30:00", "2020-01-04 10:00:00"}) {
            ContentValues values = new ContentValues();
            values.put("miyuetime", time);
            db.insert(CommentDao.TABLE, null, values);
        }
        // The handle is closed before the DAO reads, so the DAO works from its own connection.
        db.close();
        ArrayList<CommentBeanData> rows = dao.queryAll();
        assertEquals("2020-01-02 08:00:00", rows.get(0).getMiyuetime());
        // The first row is dated 2020, so IsToday is false; that is the condition under which the
        // home tab deletes.
        assertEquals(false, DateUtilss.IsToday(rows.get(0).getMiyuetime()));
        // Copies the first two rows into a new list, because subList is only a view onto rows.
        ArrayList<CommentBeanData> old = new ArrayList<>(rows.subList(0, 2));
        dao.delete(old);
        rows = dao.queryAll();
        assertEquals(1, rows.size());
        assertEquals("2020-01-04 10:00:00", rows.get(0).getMiyuetime());
    }
}
