/*
 * Checks the background sync (AutoUpdate) against the stub server. setUp starts the server over a
 * fresh temp copy of the data and parses that copy into data. Expected values therefore come from
 * the same JSON the server serves. The first test checks that a full sync fills every section,
 * then edits data, writes it back and syncs again to check a rename and two deletions. The second
 * test steps the server's answers one at a time to check that error answers and an unreachable
 * server leave the section dates unset.
 */
package com.allelia.melbournemtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import com.allelia.melbournemtc.database.Database;
import com.allelia.melbournemtc.service.AutoUpdate;
import com.allelia.melbournemtc.util.SharedPrefsUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;
import java.util.function.Function;

/** The background sync (AutoUpdate) against the stub church server and its data file. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    private Context context;
    private Path dataFile;
    /**
     * Parsed copy of the served file; the first test edits it and writes it back so that the
     * server serves the edits.
     */
    private JsonObject data;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Each test gets its own temp copy, so edits written by one test never reach the next.
        dataFile = ServerTestSupport.startServer();
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
    }

    @After
    public void tearDown() {
        ServerTestSupport.stopServer();
    }

    @Test
    public void syncFillsEverySectionThenAppliesAChangeAndADeletion() throws Exception {
        ServerTestSupport.sync(context);

        List<String> active = new ArrayList<>();
        List<String> former = new ArrayList<>();
        // A family with a del_status key, whatever its value, counts all its members as former
        // members. Members of other families count as active.
        for (JsonElement family : data.getAsJsonArray("families"))
            for (JsonElement member : family.getAsJsonObject().getAsJsonArray("members"))
                (family.getAsJsonObject().has("del_status") ? former : active).add(member.getAsJsonObject().get("name").getAsString());
        // Both lists are sorted because they are compared as whole lists, which relies on the
        // database queries returning names in the same order.
        Collections.sort(active);
        Collections.sort(former);
        assertEquals(active, column(Database::getallMemberName, "name"));
        assertEquals(former, column(Database::getallExMembers, "name"));
        assertDirectoryIndex(active);

        // Comparing TreeSets ignores row order. ids() leaves out the rows whose del_status is "1".
        assertEquals(ids("events", "id"), new TreeSet<>(column(Database::get_events, "id")));
        assertEquals(ids("devotions", "id"), new TreeSet<>(column(Database::get_devotion, "id")));
        // The database column names differ from the JSON keys, for example worship_id and pm_id.
        assertEquals(ids("worship_times", "id"), new TreeSet<>(column(Database::get_worship, "worship_id")));
        assertEquals(ids("prayer_meetings", "id"), new TreeSet<>(column(Database::queue_meeting, "pm_id")));
        assertEquals(data.getAsJsonObject("messages").get("vicar").getAsString(),
                column(Database::getachenMessage, "vicar_message").get(0));
        assertEquals(data.getAsJsonObject("parish").get("name").getAsString(),
                column(Database::get_Parish, "parish_name").get(0));
        assertEquals(1, column(Database::get_history, "church_hist_id").size());
        // The expected count sums the member arrays across all positions of all categories; two
        // categories with positions of 3, 1 and 2 members expect 6 rows.
        int committee = 0;
        for (JsonElement category : data.getAsJsonArray("committee"))
            for (JsonElement position : category.getAsJsonObject().getAsJsonArray("positions"))
                committee += position.getAsJsonObject().getAsJsonArray("member").size();
        assertEquals(committee, column(Database::getCommitteeMembers, "committee_mem_id").size());
        JsonObject lectionary = data.getAsJsonObject("lectionary");
        assertEquals(lectionary.getAsJsonArray("months").size(), column(Database::Get_Lectionary_Month, "month").size());
        assertEquals(lectionary.getAsJsonArray("special_occasions").size(), column(Database::get_specialoccasions, "tittle").size());

        // a meeting's calendar time is its local date and time (18/12/2026 19:30) in milliseconds
        JsonObject meeting = data.getAsJsonArray("prayer_meetings").get(0).getAsJsonObject();
        // get_Meeting looks the meeting up by its date string; the stored pm_timestamp is read
        // back in the default time zone, so 19:30 gives HOUR_OF_DAY 19.
        Database db = new Database(context).openToRead();
        Cursor cursor = db.get_Meeting(meeting.get("meeting_date").getAsString());
        assertTrue(cursor.moveToFirst());
        java.util.Calendar local = java.util.Calendar.getInstance();
        local.setTimeInMillis(cursor.getLong(cursor.getColumnIndex("pm_timestamp")));
        assertEquals(java.util.Calendar.DECEMBER, local.get(java.util.Calendar.MONTH));
        assertEquals(19, local.get(java.util.Calendar.HOUR_OF_DAY));
        cursor.close();
        db.close();

        // the worship time screen compares the server date the sync stores with the held one
        assertFalse(SharedPrefsUtils.get_worship_server(context).isEmpty());
        // After a full sync, the server date for worship times and the held date are equal.
        assertEquals(SharedPrefsUtils.get_worship_server(context), SharedPrefsUtils.get_worship_date(context));

        // one event renamed, another deleted (an event id that a devotion shares too), one member deleted
        JsonArray events = data.getAsJsonArray("events");
        events.get(0).getAsJsonObject().addProperty("title", "Christmas Programme (moved)");
        events.get(0).getAsJsonObject().addProperty("last_modified", "2026-12-16 09:00:00");
        events.get(1).getAsJsonObject().addProperty("del_status", "1");
        events.get(1).getAsJsonObject().addProperty("last_modified", "2026-12-16 09:00:00");
        // The deleted event shares its id with a devotion, so the check after the second sync
        // shows that the deletion removes only the event.
        String deletedEvent = events.get(1).getAsJsonObject().get("id").getAsString();
        assertTrue(ids("devotions", "id").contains(deletedEvent));
        JsonObject member = data.getAsJsonArray("families").get(0).getAsJsonObject().getAsJsonArray("members").get(0).getAsJsonObject();
        member.addProperty("del_status", "1");
        member.addProperty("last_modified", "2026-12-16 09:00:00");
        // This member's family has no del_status, so the member alone is deleted and the directory
        // index has to shift.
        active.remove(member.get("name").getAsString());
        // The running server reads this file, so the next sync sees the edits.
        Files.writeString(dataFile, data.toString());

        ServerTestSupport.sync(context);

        // The devotions are unchanged even though one shares its id with the deleted event.
        assertEquals(ids("devotions", "id"), new TreeSet<>(column(Database::get_devotion, "id")));
        TreeSet<String> eventIds = ids("events", "id");
        eventIds.remove(deletedEvent);
        assertEquals(eventIds, new TreeSet<>(column(Database::get_events, "id")));
        assertTrue(column(Database::get_events, "title").contains("Christmas Programme (moved)"));
        assertEquals(active, column(Database::getallMemberName, "name"));
        assertDirectoryIndex(active);
    }

    @Test
    public void serverErrorsLeaveTheDatesAndFailedFetchesAreNotSentForever() throws Exception {
        // A first full sync stores every section's date before the server starts failing.
        ServerTestSupport.sync(context);
        // Every call answers with an error status: the sync ends after the dates call.
        Files.writeString(dataFile, "not json");
        // Each answered() waits for one server answer to be posted to the main looper and then
        // runs it.
        startSync();
        answered();
        answered();

        // The dates come, then the members and events answer with an error status: neither is stored.
        Files.writeString(dataFile, data.toString());
        // Clearing these two dates makes the next sync fetch members and events again.
        SharedPrefsUtils.setDirectory(context, "");
        SharedPrefsUtils.set_events_date(context, "");
        startSync();
        answered();
        awaitAnswer();
        // The dates answer has run and the next answer is waiting unrun. Breaking the file now
        // makes the later fetches answer with an error status.
        Files.writeString(dataFile, "not json");
        // quiet() holds only after 300 ms with no new main-looper task, so every answer, including
        // retries, has been handled.
        ServerTestSupport.waitUntil(ServerTestSupport.quiet());
        assertEquals("", SharedPrefsUtils.getDirectory(context));
        assertEquals("", SharedPrefsUtils.get_events_date(context));

        // The dates come, then the server can't be reached: devotions and events are asked
        // again a few times, and then no more.
        Files.writeString(dataFile, data.toString());
        SharedPrefsUtils.set_dailydevotion_date(context, "");
        startSync();
        answered();
        awaitAnswer();
        // The dates answer has run; stopping the server now makes the later fetches fail to
        // connect.
        ServerTestSupport.stopServer();
        // If the retries never ended, the looper would never stay quiet and waitUntil would fail
        // after about 10 s.
        ServerTestSupport.waitUntil(ServerTestSupport.quiet());
        assertEquals("", SharedPrefsUtils.get_dailydevotion_date(context));
    }

    /**
     * Starts the service the way sync() does, but without waiting for the dates, so the test can
     * step through the answers itself.
     */
    private void startSync() {
        Robolectric.buildService(AutoUpdate.class, new Intent(context, AutoUpdate.class)).create().startCommand(0, 1);
    }

    /** Waits, without running it, until an answer of the server waits on the main looper. */
    private static void awaitAnswer() {
        long end = System.currentTimeMillis() + 10_000;
        // While nothing waits on the main looper, the loop yields so the network threads can post
        // their answers.
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            assertTrue("no answer within 10 s", System.currentTimeMillis() < end);
            Thread.yield();
        }
    }

    /** Waits for the server's next answer and runs it. */
    private static void answered() {
        awaitAnswer();
        // Runs every task now due, including the answer that was waited for.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each letter with names points at its first name in the sorted list of active members. */
    private void assertDirectoryIndex(List<String> names) {
        // The index has 26 rows, A to Z in order. For each letter that some name starts with, the
        // value is the position of its first name, as a decimal string. Letters with no names are
        // not checked. With the names Anna, Binu and Bobby, A maps to "0" and B to "1".
        List<String> keys = column(Database::get_DirectoryMapIndex, "parishmap_key");
        List<String> values = column(Database::get_DirectoryMapIndex, "parishmap_value");
        assertEquals(26, keys.size());
        for (int i = 0; i < 26; i++) {
            String letter = String.valueOf((char) ('A' + i));
            assertEquals(letter, keys.get(i));
            for (int n = 0; n < names.size(); n++)
                if (names.get(n).startsWith(letter)) {
                    assertEquals(letter, String.valueOf(n), values.get(i));
                    break;
                }
        }
    }

    /**
     * Rows with no del_status, or with any value other than "1", count as present.
     */
    private TreeSet<String> ids(String section, String key) {
        TreeSet<String> ids = new TreeSet<>();
        for (JsonElement row : data.getAsJsonArray(section))
            if (!row.getAsJsonObject().has("del_status") || !row.getAsJsonObject().get("del_status").getAsString().equals("1"))
                ids.add(row.getAsJsonObject().get(key).getAsString());
        return ids;
    }

    private List<String> column(Function<Database, Cursor> query, String column) {
        // Each call opens its own read connection and closes both the cursor and the database.
        // getColumnIndexOrThrow fails the test for an unknown column.
        Database db = new Database(context).openToRead();
        Cursor cursor = query.apply(db);
        List<String> values = new ArrayList<>();
        while (cursor.moveToNext())
            values.add(cursor.getString(cursor.getColumnIndexOrThrow(column)));
        cursor.close();
        db.close();
        return values;
    }
}
