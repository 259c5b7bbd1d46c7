/*
 * Robolectric tests for the member screens. The stub server runs once for the whole class, and a
 * sync before each test refills the local database from it. Screens are opened through open, which
 * keeps the last controller so that closeScreen can tear the screen down after each test. The
 * helpers texts and text read a view's text at any adapter position by binding a fresh view
 * holder, whether or not that row is on screen. row scrolls a matching row into view and returns
 * its laid-out item view so that it can be clicked. touch sends a tap, findList finds the list
 * inside a dialog, and openedHofId checks which family a click opened.
 */
package com.allelia.melbournemtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.melbournemtc.activities.CommitteeMembers;
import com.allelia.melbournemtc.activities.Directory;
import com.allelia.melbournemtc.activities.ExMembers;
import com.allelia.melbournemtc.activities.FamilyDetails;
import com.allelia.melbournemtc.activities.Member_Location;
import com.allelia.melbournemtc.activities.PrayerMeeting;
import com.allelia.melbournemtc.calendar.CompactCalendarView;
import com.allelia.melbournemtc.database.Database;
import com.allelia.melbournemtc.util.SharedPrefsUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The member screens, opened as Dashboard opens them, on the rows the sync wrote from the stub
 * server's data (stubs/church-data.json).
 */
@RunWith(RobolectricTestRunner.class)
public class MemberScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        ServerTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        ServerTestSupport.stopServer();
    }

    @Before
    public void sync() {
        ServerTestSupport.sync(app);
    }

    /**
     * Holds the controller of the most recent open call. A later open replaces it, so closeScreen
     * tears down only the latest screen.
     */
    private ActivityController<?> screen;

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup().visible();
        this.screen = controller;
        return controller.get();
    }

    /** Stops the screen so that it leaves the EventBus, which outlives the test. */
    @After
    public void closeScreen() {
        // This is null when a test opened nothing through open.
        if (screen != null)
            screen.pause().stop().destroy();
    }

    /** The texts of the given view id in the list's rows, in list order; rows without it are left out. */
    private static List<String> texts(RecyclerView list, int id) {
        // Waiting for layout lets the adapter's count reflect the latest search or filter before
        // the rows are read.
        ServerTestSupport.waitUntil(() -> !list.isLayoutRequested());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(text(list, i, id));
        }
        // Positions whose layout lacks the id give null in text, and these are dropped here.
        texts.removeIf(t -> t == null);
        return texts;
    }

    @SuppressWarnings("unchecked")
    private static String text(RecyclerView list, int position, int id) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // A new holder of the position's view type is created and bound, so rows off screen can be
        // read; the holder is never attached to the list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        TextView view = holder.itemView.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** The shown row whose view of the given id has the text, scrolled into view. */
    private static View row(RecyclerView list, int id, String text) {
        ServerTestSupport.waitUntil(() -> !list.isLayoutRequested());
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (text.equals(text(list, i, id))) {
                int position = i;
                // findViewHolderForAdapterPosition returns null for positions not laid out, so the
                // list scrolls first and the code waits for the holder to appear.
                list.scrollToPosition(position);
                ServerTestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
                return list.findViewHolderForAdapterPosition(position).itemView;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private String openedHofId() {
        // getNextStartedActivity consumes the intent, so each call checks exactly one launch.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(FamilyDetails.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("hof_id");
    }

    private static void touch(View view, float x, float y) {
        // Both events share one down time, with the up 10 ms after the down at the same point,
        // which forms a tap.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void directoryListsJumpsSearchesAndFilters() {
        Directory directory = open(Directory.class, new Intent(app, Directory.class));
        RecyclerView list = directory.findViewById(R.id.rview_directory);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("Abraham Achen", texts(list, R.id.hof_name).get(0));

        // The A-Z index: a touch on "G" brings George, the third head, to the top.
        float letterHeight = (list.getHeight() - list.getPaddingTop() - list.getPaddingBottom()) / 26f;
        // The x position is 5 px inside the right edge, where the index is drawn.
        touch(list, list.getWidth() - 5, list.getPaddingTop() + letterHeight * 6.5f);
        // The call is made only to wait for layout after the jump; its result is not used.
        texts(list, R.id.hof_name);
        assertEquals(2, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        TextView search = directory.findViewById(R.id.search_et);
        search.setText("MATHEW");
        // A tap before the filtered rows are laid out has no row, and opens nothing.
        list.getChildAt(0).findViewById(R.id.hof_view_layout).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        // Matching ignores case, and the results include a head whose shown name does not contain
        // the search text.
        assertEquals(List.of("Abraham Achen", "Mathew"), texts(list, R.id.hof_name));
        // Another directory screen, unfiltered, leaves this one's rows alone.
        Robolectric.buildActivity(Directory.class).setup().pause().stop().destroy();
        // The count stays at 2: the filtered rows survive the other screen's full life cycle.
        assertEquals(2, list.getAdapter().getItemCount());
        // The search is cleared so that the rows below come from the group filter alone.
        search.setText("");

        directory.findViewById(R.id.filter_ib).performClick();
        RecyclerView groups = directory.findViewById(R.id.rview_filter);
        ((CheckBox) row(groups, R.id.prayer_group_name, "Zion").findViewById(R.id.prayer_group_check)).performClick();
        // With only Zion ticked, three heads remain.
        assertEquals(List.of("Jacob", "Philip", "Thomas"), texts(list, R.id.hof_name));
        ((CheckBox) row(groups, R.id.prayer_group_name, "Shalom").findViewById(R.id.prayer_group_check)).performClick();
        ((CheckBox) row(groups, R.id.prayer_group_name, "Zion").findViewById(R.id.prayer_group_check)).performClick();
        // Ticking Shalom and then unticking Zion leaves only Shalom's heads.
        assertEquals(List.of("Binu", "Mathew", "Varghese"), texts(list, R.id.hof_name));

        row(list, R.id.hof_name, "Mathew").performClick();
        assertEquals("141", openedHofId());
    }

    @Test
    public void familyDetailsShowsFamilyAndOpensPickers() {
        // The hof_id extra selects the family to show.
        FamilyDetails details = open(FamilyDetails.class, new Intent(app, FamilyDetails.class).putExtra("hof_id", "121"));
        // The head's and spouse's names share one view, joined by a newline.
        assertEquals("George Kurian\nMary George", ((TextView) details.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("MTC003", ((TextView) details.findViewById(R.id.membership_no)).getText().toString());
        assertEquals(List.of("Kevin George"), texts(details.findViewById(R.id.recycler_family), R.id.family_mem_name));

        // The call picker lists the member's and the spouse's mobiles; a tap dials.
        details.findViewById(R.id.mobile1_call).performClick();
        // The picker's list is found by walking the dialog's view tree, and position 1 is its
        // second entry.
        ListView numbers = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        shadowOf(numbers).performItemClick(1);
        assertEquals("tel:0434567891", shadowOf(app).getNextStartedActivity().getDataString());
        // The message picker lists the same numbers; a tap opens a message. ButterKnife takes
        // the next click once its debounce reset has run on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        details.findViewById(R.id.mobile1_bt).performClick();
        shadowOf(findList(ShadowDialog.getLatestDialog().getWindow().getDecorView())).performItemClick(1);
        assertEquals("smsto:0434567891", shadowOf(app).getNextStartedActivity().getDataString());

        // A family member's numbers come in a bottom sheet, then the call-or-message choice.
        row(details.findViewById(R.id.recycler_family), R.id.family_mem_name, "Kevin George").performClick();
        // The newest dialog is now the bottom sheet holding Kevin's numbers.
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        RecyclerView phones = sheet.findViewById(R.id.recycler_phone);
        row(phones, R.id.phone_no, "0434567892").performClick();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button is the message choice, which leads to the smsto intent below.
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs the work the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("smsto:0434567892", shadowOf(app).getNextStartedActivity().getDataString());

        // The menu item starts a contact insert carrying the same two-line name.
        shadowOf(details).clickMenuItem(R.id.action_add_contact);
        Intent contact = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, contact.getAction());
        assertEquals("George Kurian\nMary George", contact.getStringExtra(ContactsContract.Intents.Insert.NAME));

        // With Kevin's numbers shown, the screen goes behind Kevin's own family details, where
        // his father's numbers are shown; back on this screen, the family and numbers are Kevin's.
        row(details.findViewById(R.id.recycler_family), R.id.family_mem_name, "Kevin George").performClick();
        // A reference to this sheet's list is kept so it can be checked after returning to the
        // screen.
        RecyclerView kevinsNumbers = ((BottomSheetDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.recycler_phone);
        // The screen is paused and stopped but not destroyed, as when another screen goes in front
        // of it.
        screen.pause().stop();
        ActivityController<FamilyDetails> kevin = Robolectric.buildActivity(FamilyDetails.class,
                new Intent(app, FamilyDetails.class).putExtra("hof_id", "123")).setup().visible();
        // On Kevin's screen, tapping his father opens a sheet of the father's numbers.
        row(kevin.get().findViewById(R.id.recycler_family), R.id.family_mem_name, "George Kurian").performClick();
        kevin.pause().stop().destroy();
        // After Kevin's screen is destroyed, the first screen is brought back to check that its
        // family list and the kept sheet still hold Kevin's data.
        screen.restart().start().resume();
        assertEquals(List.of("Kevin George"), texts(details.findViewById(R.id.recycler_family), R.id.family_mem_name));
        assertEquals(List.of("0434567892"), texts(kevinsNumbers, R.id.phone_no));
    }

    /**
     * A depth-first search that returns the first ListView it meets, or null if the tree has none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView)
            return (ListView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    @Test
    public void prayerMeetingsShowTheChosenDaysMeetings() {
        PrayerMeeting meetings = open(PrayerMeeting.class, new Intent(app, PrayerMeeting.class));
        CompactCalendarView calendar = meetings.findViewById(R.id.compactcalendar_meeting);
        // Go to December 2026 and tap the 19th, a Saturday in the fourth row (the first row
        // names the days).
        Calendar shown = Calendar.getInstance();
        shown.setTime(calendar.getFirstDayOfCurrentMonth());
        // The month gap from the shown month to December 2026; a positive gap means the calendar
        // is later and must step back. For example, a shown March 2027 gives 12 + 2 - 11 = 3 steps
        // back.
        int months = (shown.get(Calendar.YEAR) - 2026) * 12 + shown.get(Calendar.MONTH) - Calendar.DECEMBER;
        for (; months > 0; months--) calendar.showPreviousMonth();
        for (; months < 0; months++) calendar.showNextMonth();
        // The calendar is drawn once into an off-screen bitmap so that its drawing code runs
        // before the touch is sent.
        calendar.draw(new Canvas(Bitmap.createBitmap(calendar.getWidth(), calendar.getHeight(), Bitmap.Config.ARGB_8888)));
        float dayWidth = calendar.getWidth() / 7f;
        // Column 6, the seventh, is centred at 6.5 day widths, and row 3 at 3.5 day heights, since
        // row 0 holds the day names.
        touch(calendar, dayWidth * 6.5f, calendar.getHeightPerDay() * 3.5f);

        RecyclerView list = meetings.findViewById(R.id.rview_meeting);
        assertEquals(List.of("George Kurian", "Jacob Thomas"), texts(list, R.id.pm_hof_name));
        // The meeting time is shown as day/month/year and 24-hour time.
        assertEquals("19/12/2026 18:00", texts(list, R.id.pm_datetime).get(0));
        row(list, R.id.pm_hof_name, "Jacob Thomas").performClick();
        assertEquals("131", openedHofId());
    }

    @Test
    public void committeeExpandsACategoryAndOpensAMember() {
        CommitteeMembers committee = open(CommitteeMembers.class, new Intent(app, CommitteeMembers.class));
        RecyclerView list = committee.findViewById(R.id.rview_committee);
        // The first category starts open.
        assertEquals(6, list.getAdapter().getItemCount());
        // Tapping the category header expands it, adding its members' rows.
        row(list, R.id.committee_cat_name, "Sunday School").performClick();
        List<String> members = texts(list, R.id.committee_mem_name);
        // Two teachers share a sort order, so only the rows before them have a fixed order.
        assertEquals(List.of("George Kurian", "Mathew John", "Reji Koshy", "Jacob Thomas"), members.subList(0, 4));
        // Six member rows exist in all, but only the first four have a fixed order.
        assertEquals(6, members.size());

        // Jincy is a wife: her row opens the family of its head.
        row(list, R.id.committee_mem_name, "Jincy Binu").performClick();
        assertEquals("111", openedHofId());

        // The call icon lists the committee member's numbers.
        row(list, R.id.committee_mem_name, "Mathew John").findViewById(R.id.committee_mem_call).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView numbers = findList(picker.getWindow().getDecorView());
        // The picker holds two numbers; the second is checked by its position.
        assertEquals(2, numbers.getCount());
        assertEquals("0398031005", numbers.getItemAtPosition(1));
    }

    @Test
    public void memberLocationOrdersByDistanceAndSearches() {
        // Dashboard stores the device's last known location first: here, Epping.
        SharedPrefsUtils.setStringLatitudePreference(app, "-37.6500");
        SharedPrefsUtils.setStringLongitudePreference(app, "145.0240");
        Member_Location location = open(Member_Location.class, new Intent(app, Member_Location.class));
        RecyclerView list = location.findViewById(R.id.my_recycler_view);
        List<String> names = texts(list, R.id.parish_adapter_txt);
        // Rows are ordered nearest first, and the first member lies at the stored location.
        assertEquals(List.of("Jacob Thomas", "Philip Samuel"), names.subList(0, 2));
        // Distance is shown in whole kilometres with a " KM" suffix.
        assertEquals("0 KM", texts(list, R.id.parish_address_adapter_txt).get(0));

        ((TextView) location.findViewById(R.id.search_et)).setText("sam");
        // Search matches any part of the name and ignores case, so "sam" finds both Samuel and
        // Sam.
        assertEquals(List.of("Philip Samuel", "Sam Oommen"), texts(list, R.id.parish_adapter_txt));
        row(list, R.id.parish_adapter_txt, "Sam Oommen").performClick();
        assertEquals("191", openedHofId());

        // Before the first sync there are no members, and a search finds none.
        closeScreen();
        // Flag 0 opens the app's database for reading and writing, and every member row is deleted
        // to recreate the state before a sync.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath(Database.MYDATABASE_NAME).getPath(), null, 0);
        db.delete(Database.MYDATABASE_TABLE_MEMBERS, null, null);
        db.close();
        Member_Location empty = open(Member_Location.class, new Intent(app, Member_Location.class));
        ((TextView) empty.findViewById(R.id.search_et)).setText("sam");
        assertEquals(List.of(), texts(empty.findViewById(R.id.my_recycler_view), R.id.parish_adapter_txt));
    }

    @Test
    public void exMembersSearchByNameAndMembershipNumber() {
        ExMembers exMembers = open(ExMembers.class, new Intent(app, ExMembers.class));
        RecyclerView list = exMembers.findViewById(R.id.rview_members);
        // The adapter is set only once loading ends, so the test waits for it before reading rows.
        ServerTestSupport.waitUntil(() -> list.getAdapter() != null);
        assertEquals(List.of("Annamma Joseph", "Eapen Cherian", "Kuruvilla Joseph"), texts(list, R.id.hof_name));

        TextView search = exMembers.findViewById(R.id.search_name);
        search.setText("joseph");
        assertEquals(List.of("Annamma Joseph", "Kuruvilla Joseph"), texts(list, R.id.hof_name));
        // A membership number matches whole only.
        search.setText("mtc01");
        // A prefix of an existing membership number matches nothing.
        assertEquals(List.of(), texts(list, R.id.hof_name));
        search.setText("MTC012");
        // The full membership number finds the one ex-member it belongs to.
        assertEquals(List.of("Eapen Cherian"), texts(list, R.id.hof_name));
        row(list, R.id.hof_name, "Eapen Cherian").performClick();
        assertEquals("211", openedHofId());
    }
}
