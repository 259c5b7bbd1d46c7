/*
 * Runs the Database helper under Robolectric against the application Context. One test checks that
 * opening for read creates the database file and starts with no members, then writes two family
 * rows and reads them back by id and through the member list. The other writes one publication row
 * and reads it back by numeric id. Each read or write step opens the helper with openToRead or
 * openToWrite and closes it before the next step.
 */
package com.allelia.melbournemtc.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void firstReadCopiesTheShippedAssetAndMembersComeBack() {
        // Robolectric gives each test a fresh application, so no database file exists yet; the
        // assertion after close shows that opening for read creates it.
        assertFalse(context.getDatabasePath(Database.MYDATABASE_NAME).exists());
        Database db = new Database(context);
        db.openToRead();
        Cursor empty = db.getallMembers();
        // A newly created database holds no member rows.
        assertEquals(0, empty.getCount());
        empty.close();
        db.close();
        assertTrue(context.getDatabasePath(Database.MYDATABASE_NAME).exists());

        db.openToWrite();
        // Both rows share membership number M-7; Abraham's carries relation values 1/Head/1 and
        // Mary's 2/Wife/2.
        db.Member_Insert("7", "M-7", "Abraham Thomas", "Abraham", "1", "Head", "1", "0412345678", "", "a@b.c",
                "2", "North", "1 Church St", "", "Melbourne", "3000", "", "", "", "-37.81", "144.96", "2026-12-01", "0");
        db.Member_Insert("8", "M-7", "Mary Thomas", "Mary", "2", "Wife", "2", "0412345679", "", "",
                "2", "North", "1 Church St", "", "Melbourne", "3000", "", "", "", "", "", "2026-12-01", "0");
        db.close();

        db.openToRead();
        Cursor member = db.getMember("8");
        assertTrue(member.moveToFirst());
        assertEquals("Mary Thomas", member.getString(member.getColumnIndex("name")));
        member.close();
        // Of the two rows inserted, only Abraham's comes back here, so getallMembers does not
        // return every member row.
        Cursor heads = db.getallMembers();
        assertEquals(1, heads.getCount());
        heads.moveToFirst();
        assertEquals("Abraham", heads.getString(heads.getColumnIndex("knownname")));
        heads.close();
        db.close();
    }

    @Test
    public void publicationComesBackById() {
        Database db = new Database(context);
        db.openToWrite();
        // The id is inserted as the string "5" but looked up below with the int 5.
        db.insert_imdoothan("5", "01/12/2026", "Parish Bulletin", "https://example.org/5.pdf", "2026-12-01 09:00:00", "1796083260000");
        db.close();
        db.openToRead();
        Cursor publication = db.getimdoothanById(5);
        assertTrue(publication.moveToFirst());
        assertEquals("Parish Bulletin", publication.getString(publication.getColumnIndex(Database.IMDOOTHAN_TITLE)));
        publication.close();
        db.close();
    }
}
