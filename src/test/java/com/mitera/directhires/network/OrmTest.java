/*
 * Exercises the object store from App.get().db() on a Contact class: three rows are saved, then
 * queried with a where clause and two descending orders. A column update on two of them drops them
 * out of that query; re-saving a row with an id replaces it, and delete removes it. Each step is
 * checked through query, queryById or queryAll.
 */
package com.mitera.directhires.network;

import com.mitera.directhires.base.App;
import com.monch.lbase.orm.Orm;
import com.monch.lbase.orm.db.assit.QueryBuilder;
import com.monch.lbase.orm.db.model.ColumnsValue;
import com.monch.lbase.orm.db.model.ConflictAlgorithm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The app's object store as the contact store uses it: save, query with where and order, column updates, delete.
 */
@RunWith(RobolectricTestRunner.class)
public class OrmTest {

    /** A row like the contact store's: an id given by the database, plain fields and a list. */
    public static class Contact {
        /**
         * Left at zero by the helper; save fills it, and the test expects ids above zero that rise
         * in save order.
         */
        public long id;
        public long friendId;
        public String name;
        public boolean isTop;
        public long lastChatTime;
        public int status;
        /**
         * Saved and read back as a list; the test expects ["a","b"] from the first queried row.
         */
        public List<String> tags;
    }

    /**
     * status stays 0 here, so every row made this way matches the where clause below.
     */
    private static Contact contact(long friendId, String name, boolean top, long time) {
        Contact c = new Contact();
        c.friendId = friendId;
        c.name = name;
        c.isTop = top;
        c.lastChatTime = time;
        c.tags = new ArrayList<>(Arrays.asList("a", "b"));
        return c;
    }

    @Test
    public void savedRowsAreQueriedInOrderUpdatedByColumnAndDeleted() {
        Orm db = App.get().db();
        Contact old = contact(1, "老王", false, 100);
        Contact top = contact(2, "小李", true, 50);
        Contact recent = contact(3, "张三", false, 300);
        db.save(old);
        db.save(top);
        db.save(recent);
        assertTrue(old.id > 0 && top.id > old.id);

        // status=0 and friendId>0 match all three saved rows at first.
        QueryBuilder<Contact> q = new QueryBuilder<>(Contact.class).where("status=? AND friendId>?", 0, 0);
        // isTop is ordered first, so friendId 2 (top, time 50) leads; then time 300 beats 100,
        // giving 2, 3, 1.
        q.appendOrderDescBy("isTop");
        q.appendOrderDescBy("lastChatTime");
        List<Contact> list = db.query(q);
        assertEquals(Arrays.asList(2L, 3L, 1L), Arrays.asList(list.get(0).friendId, list.get(1).friendId, list.get(2).friendId));
        assertEquals(Arrays.asList("a", "b"), list.get(0).tags);

        // Sets status to -1 on two rows only, so the same query then finds just the top row; the
        // name column is untouched, as the next check shows.
        db.update(Arrays.asList(old, recent), new ColumnsValue(new String[]{"status"}, new Object[]{-1}), ConflictAlgorithm.None);
        assertEquals(1, db.query(q).size());
        assertEquals("张三", db.queryById(recent.id, Contact.class).name);

        // Saving an object that already has an id replaces its row: the count stays 3 and the new
        // name is read back.
        recent.name = "张三丰";
        db.save(recent);
        assertEquals(3, db.queryAll(Contact.class).size());
        assertEquals("张三丰", db.queryById(recent.id, Contact.class).name);

        db.delete(recent);
        assertNull(db.queryById(recent.id, Contact.class));
    }
}
