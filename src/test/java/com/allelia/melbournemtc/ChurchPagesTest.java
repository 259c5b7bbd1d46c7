/*
 * Robolectric tests that open the church screens against a local test server from
 * ServerTestSupport. They check what the lists, calendars, web views, toasts and started intents
 * show. Most tests call synced() first, which starts the server and runs a sync so the database
 * and stored dates hold the server's data; others open a screen before any sync to check its empty
 * state. Screens are built with setup(), then the main looper is idled so that posted work runs.
 * Answers that arrive later from the network are awaited with waitUntil. tearDown stops the server
 * after each test.
 */
package com.allelia.melbournemtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.allelia.melbournemtc.activities.AboutChurch;
import com.allelia.melbournemtc.activities.DailyDevotion;
import com.allelia.melbournemtc.activities.Dashboard;
import com.allelia.melbournemtc.activities.IMDoothan;
import com.allelia.melbournemtc.activities.IMDoothanDetails;
import com.allelia.melbournemtc.activities.MsgDetail;
import com.allelia.melbournemtc.activities.NewsEvents;
import com.allelia.melbournemtc.activities.Obituary;
import com.allelia.melbournemtc.activities.ObituaryDetail;
import com.allelia.melbournemtc.activities.ParishOrganisation;
import com.allelia.melbournemtc.activities.SpecialOccasions;
import com.allelia.melbournemtc.activities.SpecialOccation;
import com.allelia.melbournemtc.calendar.CompactCalendarView;
import com.allelia.melbournemtc.database.Database;
import com.allelia.melbournemtc.fragment.FragmentOrganisation;
import com.allelia.melbournemtc.fragment.FragmentParish;
import com.allelia.melbournemtc.util.SharedPrefsUtils;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;

/** Jobs 9, 10, 11, 12, 14, 15 and 16: the church pages as Dashboard opens them. */
@RunWith(RobolectricTestRunner.class)
public class ChurchPagesTest {

    /**
     * The application that serves as Context for preferences, the database and intents throughout.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Runs after each test, even a failed one, so the next test finds the server's port free
        // again. closeBeforeTheAnswer binds that port itself.
        ServerTestSupport.stopServer();
    }

    /**
     * The server must be started before sync, since sync reads from it.
     */
    private void synced() {
        ServerTestSupport.startServer();
        ServerTestSupport.sync(app);
    }

    /**
     * Opens the screen with a plain intent to it and no extras.
     */
    private <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(app, screen));
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible. Idling the main looper then
        // runs what those steps posted.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Lays the list out and returns the row at the position. */
    private static View row(RecyclerView list, int position) {
        // A RecyclerView creates no view holders until it is measured and laid out. The exact
        // 480x3000 size leaves room for every row these tests read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 3000);
        // Returns null for a row not laid out, so a position past the visible rows throws
        // NullPointerException here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        // Throws ClassCastException if the id belongs to a view that is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private Intent next(Class<?> expected) {
        // Takes the oldest intent not yet consumed from the shadow's queue. With none started, the
        // intent is null and getComponent throws.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static Date day(String ddMMyyyy) throws Exception {
        // Gives midnight local time of that day. For example, "24/12/2026" is 24 December 2026,
        // 00:00.
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(ddMMyyyy);
    }

    /** Taps a day of the calendar as the library's gesture handler reports it. */
    private static void tapDay(CompactCalendarView calendar, Date date) {
        // Reaches the calendar's private controller and its listener by reflection, so renaming
        // either field breaks this helper. Calling onDayClick directly skips touch handling.
        Object controller = ReflectionHelpers.getField(calendar, "compactCalendarController");
        CompactCalendarView.CompactCalendarViewListener listener = ReflectionHelpers.getField(controller, "listener");
        listener.onDayClick(date);
    }

    private static String webData(View root, int id) {
        // Reads the HTML last passed to loadDataWithBaseURL. If the WebView was never loaded that
        // way, the result is null and .data throws.
        return shadowOf((WebView) root.findViewById(id)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void newsListsAndOpensMessage_eventsMarkTheirDaysAndListAChosenDay() throws Exception {
        synced();
        // Opened after a full sync, so the news comes from the server data.
        NewsEvents screen = open(NewsEvents.class);
        RecyclerView news = screen.findViewById(R.id.rview_news_events);
        // The list gets its adapter only once the fetch has answered, so a null adapter means the
        // answer is still pending.
        ServerTestSupport.waitUntil(() -> news.getAdapter() != null);
        // Three news items in the server data.
        assertEquals(3, news.getAdapter().getItemCount());
        // newest first
        View first = row(news, 0);
        assertEquals("New Year Thanksgiving", text(first, R.id.news_title));
        // The date is split into a two-digit day, a short month name and a year: "01", "Jan",
        // "2027".
        assertEquals("01", text(first, R.id.news_day));
        assertEquals("Jan", text(first, R.id.news_month));
        assertEquals("2027", text(first, R.id.news_year));
        // A tap starts MsgDetail with the title as an extra.
        first.performClick();
        Intent message = next(MsgDetail.class);
        assertEquals("New Year Thanksgiving", message.getStringExtra("title"));
        MsgDetail detail = open(MsgDetail.class, message);
        // MsgDetail renders the message as HTML in a WebView, so the check reads the loaded data.
        assertTrue(webData(detail.getWindow().getDecorView(), R.id.achans_message_content).contains("thanksgiving service and lunch"));

        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Idling lets the pager create and fill the events page after the page switch.
        shadowOf(Looper.getMainLooper()).idle();
        CompactCalendarView calendar = screen.findViewById(R.id.compactcalendar_view1);
        // 24 December holds two events and 27 December one, while 25 December has none, so each
        // event is marked only on its own day.
        assertEquals(2, calendar.getEvents(day("24/12/2026")).size());
        assertEquals(1, calendar.getEvents(day("27/12/2026")).size());
        assertEquals(0, calendar.getEvents(day("25/12/2026")).size());
        // A tap on the day fills the list below the calendar with that day's events.
        tapDay(calendar, day("24/12/2026"));
        RecyclerView events = screen.findViewById(R.id.rview_devotion);
        assertEquals(2, events.getAdapter().getItemCount());
        // Carol Service comes before Christmas Midnight Service.
        assertEquals("Carol Service", text(row(events, 0), R.id.event_title));
        assertEquals("Christmas Midnight Service", text(row(events, 1), R.id.event_title));

        // The server answers the next news fetch with an error status: the stored news is shown.
        SharedPrefsUtils.set_news_event_date(app, "");
        // The data file now holds text that is not JSON. With the held news date cleared first,
        // the screen fetches again and the server's answer fails.
        Files.writeString(ServerTestSupport.dataFile(), "not json");
        RecyclerView stored = open(NewsEvents.class).findViewById(R.id.rview_news_events);
        ServerTestSupport.waitUntil(() -> stored.getAdapter() != null);
        // Still 3: the rows stored by the earlier visit survive the failed fetch.
        assertEquals(3, stored.getAdapter().getItemCount());
    }

    @Test
    public void tabsClosedBeforeTheServerAnswersDoNotCrash() throws Exception {
        // The server dates the sync stored differ from the held ones, so the tabs fetch.
        SharedPrefsUtils.set_news_event_server(app, "1765000000");
        // Neither tab's screen has a sync behind it here, so no test server is running and the
        // port stays free for closeBeforeTheAnswer.
        SharedPrefsUtils.set_worship_server(app, "1765000000");
        // Page 0 of the news screen and page 2 of the about screen are the tabs that fetch.
        closeBeforeTheAnswer(NewsEvents.class, 0);
        closeBeforeTheAnswer(AboutChurch.class, 2);
    }

    /** Shows the pager's page, lets its fetch wait at the server, closes the screen, then drops the fetch. */
    private static void closeBeforeTheAnswer(Class<? extends Activity> tabs, int page) throws Exception {
        // Cleared so the toast awaited at the end comes from this run.
        ShadowToast.reset();
        // A bare socket on the test server's port, bound to loopback only. It accepts the screen's
        // fetch and never answers, which holds the request open.
        try (ServerSocket server = new ServerSocket(ServerTestSupport.PORT, 50, InetAddress.getLoopbackAddress())) {
            // If no fetch connects within 10 seconds, accept throws SocketTimeoutException instead
            // of hanging the test.
            server.setSoTimeout(10_000);
            // Built without idling, so the page switch below happens before any posted work runs.
            ActivityController<?> screen = Robolectric.buildActivity(tabs).setup();
            ((ViewPager) screen.get().findViewById(R.id.viewpager)).setCurrentItem(page);
            // Idling lets the chosen page start its fetch.
            shadowOf(Looper.getMainLooper()).idle();
            // accept returns once the fetch has connected. The screen is then paused, stopped and
            // destroyed while the request is still open.
            try (Socket fetch = server.accept()) {
                // When the try block ends, the socket closes and the connection drops, so the
                // fetch fails only after the screen is gone.
                screen.pause().stop().destroy();
            }
        }
        // The failure still reaches its toast after the screen is destroyed. The wait ends on that
        // text, and any crash would fail the test first.
        ServerTestSupport.waitUntil(() -> "No Response,Check internet connection".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void obituaryListsTheServersRowsAndOpensTheDetail() throws Exception {
        // Opened as from a notification, before any sync: with no answer, the empty frame shows.
        Obituary empty = open(Obituary.class);
        // No server is running yet, so the fetch fails and the empty frame shows.
        ServerTestSupport.waitUntil(() -> empty.findViewById(R.id.no_obituary).getVisibility() == View.VISIBLE);
        // The list stays hidden while the empty frame shows.
        assertEquals(View.GONE, empty.findViewById(R.id.rview_obituary).getVisibility());

        // The server is started without a sync, so the screen fetches its obituaries itself.
        ServerTestSupport.startServer();
        RecyclerView served = open(Obituary.class).findViewById(R.id.rview_obituary);
        ServerTestSupport.waitUntil(() -> served.getAdapter() != null);
        // Two obituaries in the server data.
        assertEquals(2, served.getAdapter().getItemCount());
        assertEquals("Thomas Varghese", text(row(served, 0), R.id.obituary_title));

        // On the server, one obituary is added with a photo and another is marked deleted.
        File photo = new File(app.getCacheDir(), "mary.png");
        // The decoded image bytes are written as a file in the app's cache, so the new row's url
        // points at a local file that Picasso can load without a network.
        Files.write(photo.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNgYPgPAAEDAQAIicLsAAAAAElFTkSuQmCC"));
        // The server's data file is edited in place, and the server answers from it.
        JsonObject data = JsonParser.parseString(Files.readString(ServerTestSupport.dataFile())).getAsJsonObject();
        JsonArray obituaries = data.getAsJsonArray("obituaries");
        // The second obituary is flagged deleted and gets a newer last_modified, so a fetch since
        // the stored date includes the change.
        obituaries.get(1).getAsJsonObject().addProperty("del_status", "1");
        obituaries.get(1).getAsJsonObject().addProperty("last_modified", "2026-12-16 09:00:00");
        // A new row dated 05/12/2026 with the same newer last_modified and an HTML description.
        JsonObject mary = JsonParser.parseString("{\"id\": \"3\", \"name\": \"Mary Thomas\", \"date\": \"05/12/2026\","
                + " \"description\": \"<p>Called to rest on 5 December.</p>\", \"last_modified\": \"2026-12-16 09:00:00\"}").getAsJsonObject();
        // The url is a file: URI of the image just written.
        mary.addProperty("url", Uri.fromFile(photo).toString());
        obituaries.add(mary);
        // Writing the file back makes the next fetch carry the added and the deleted row.
        Files.writeString(ServerTestSupport.dataFile(), data.toString());

        RecyclerView list = open(Obituary.class).findViewById(R.id.rview_obituary);
        ServerTestSupport.waitUntil(() -> list.getAdapter() != null);
        // Still two rows: the two before, plus Mary Thomas, minus the one marked deleted.
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("Mary Thomas", text(first, R.id.obituary_title));
        // "Dec" comes from the date 05/12/2026.
        assertEquals("Dec", text(first, R.id.obituary_month));
        assertEquals("Thomas Varghese", text(row(list, 1), R.id.obituary_title));
        // The list opened before keeps its own rows.
        row(served, 0).performClick();
        // The tap on the older list opens Thomas Varghese, the first row it had, not Mary Thomas.
        assertEquals("Thomas Varghese", next(ObituaryDetail.class).getStringExtra("title"));
        // This tap queues the intent that the detail screen below is built from.
        first.performClick();

        // created only: the photo's callback can't have run yet
        ObituaryDetail detail = Robolectric.buildActivity(ObituaryDetail.class, next(ObituaryDetail.class)).create().get();
        // The detail screen takes the name as its title.
        assertEquals("Mary Thomas", detail.getSupportActionBar().getTitle().toString());
        // The description is shown with its HTML tags removed. trim drops the whitespace that the
        // conversion leaves around it.
        assertEquals("Called to rest on 5 December.", text(detail.getWindow().getDecorView(), R.id.achans_message_content).trim());
        ShimmerFrameLayout shimmer = detail.findViewById(R.id.shimmer_view_container);
        // The shimmer runs while the photo is still loading.
        assertTrue(shimmer.isShimmerStarted());
        ImageView image = detail.findViewById(R.id.obituary_img);
        // Picasso batches its results on a delay of the (paused) clock
        ServerTestSupport.waitUntil(() -> {
            // Each poll moves the paused clock on by 50 ms, so Picasso's delayed batch can deliver
            // the image.
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
            return image.getDrawable() != null;
        });
    }

    @Test
    public void aboutChurchShowsParishVicarHistoryAndWorshipTimes() {
        // Opened before any sync, the worship tab has no times.
        AboutChurch before = open(AboutChurch.class);
        ((ViewPager) before.findViewById(R.id.viewpager)).setCurrentItem(2);
        // Idling lets the worship page be created.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView none = before.findViewById(R.id.rview_worship);
        // Before any sync there are no worship rows, so the list is empty.
        assertEquals(0, none.getAdapter().getItemCount());

        // After this sync, the worship rows are removed below, so the tab must fetch them again.
        synced();
        // As after a failed worship sync: the tab fetches the times itself and then shows them.
        SharedPrefsUtils.set_worship_date(app, "");
        // The four worship rows the sync stored are deleted, with ids 1 to 4, and the held date is
        // cleared, as after a failed worship sync.
        Database db = new Database(app);
        db.openToWrite();
        for (String id : new String[]{"1", "2", "3", "4"}) db.delete_worship(id);
        // Closed before the screen opens, so the screen reads the database without those rows.
        db.close();
        AboutChurch screen = open(AboutChurch.class);
        // Parish details come from the synced parish data.
        assertEquals("12 Church Street, Dandenong VIC 3175", text(screen.getWindow().getDecorView(), R.id.church_address));
        // The phone numbers are shown joined by a comma.
        assertEquals("0401000101,0401000109", text(screen.getWindow().getDecorView(), R.id.parish_phone_no));
        assertEquals("Abraham Mathew", text(screen.getWindow().getDecorView(), R.id.vicar_name));
        // The church history is loaded as HTML into a WebView.
        assertTrue(webData(screen.getWindow().getDecorView(), R.id.history_content).contains("became a parish in 1994"));

        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(2);
        // Idling runs the worship page's setup, which starts its own fetch.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView worship = screen.findViewById(R.id.rview_worship);
        // Waits until the fetched times are listed: 4 rows, the same count that was deleted.
        ServerTestSupport.waitUntil(() -> worship.getAdapter().getItemCount() == 4);
        View first = row(worship, 0);
        // highest id first
        assertEquals("Evening Prayer", text(first, R.id.worship_title));
        // Day and time appear as the server sends them.
        assertEquals("Wednesday", text(first, R.id.worship_day));
        // The time "7:30 PM" is shown as given.
        assertEquals("7:30 PM", text(first, R.id.worship_time));
        // Each screen keeps its own list.
        assertEquals(0, none.getAdapter().getItemCount());
    }

    @Test
    public void parishAndOrganisationsShowTheirMessages() {
        synced();
        // Both pages of this screen show server messages after the sync.
        ParishOrganisation screen = open(ParishOrganisation.class);
        String parish = null, organisations = null;
        // Each page is found by its fragment class, so their order in the manager does not matter.
        // A page that was never created leaves its string null, and the asserts below then throw.
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (page instanceof FragmentParish) parish = webData(page.getView(), R.id.history_content);
            if (page instanceof FragmentOrganisation) organisations = webData(page.getView(), R.id.history_content);
        }
        assertTrue(parish.contains("The parish welcomes every family"));
        // The organisations page keeps HTML headings such as h3 in its content.
        assertTrue(organisations.contains("<h3>Parish Committee</h3>"));
        // The committee's text is part of the same HTML as its heading.
        assertTrue(organisations.contains("meets on the first Sunday of each month"));
    }

    @Test
    public void devotionMarksItsDaysAndOpensADevotion() throws Exception {
        // The devotions come from the sync.
        synced();
        DailyDevotion screen = open(DailyDevotion.class);
        CompactCalendarView calendar = screen.findViewById(R.id.compactcalendar_view1);
        // 14 December carries one devotion, and 15 December none.
        assertEquals(1, calendar.getEvents(day("14/12/2026")).size());
        assertEquals(0, calendar.getEvents(day("15/12/2026")).size());
        tapDay(calendar, day("14/12/2026"));
        RecyclerView list = screen.findViewById(R.id.rview_devotion);
        // The day tap lists that day's single devotion.
        assertEquals(1, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("The Light Has Come", text(first, R.id.devotion_title));
        // A tap opens MsgDetail with the title and content as extras.
        first.performClick();
        Intent devotion = next(MsgDetail.class);
        assertEquals("The Light Has Come", devotion.getStringExtra("title"));
        // The content joins the devotion's sections with <br> tags between the headings and their
        // text.
        assertTrue(devotion.getStringExtra("msg_content").contains(
                "Prayer for Today<br>Lord, let your light shine in our home.<br>Scriptures for Today<br>John 1:1-14"));
    }

    @Test
    public void publicationsShowTheEmptyFrameThenListAndOpen() {
        // Before any sync there are no publications, so the list is hidden and the empty frame
        // shows.
        IMDoothan empty = open(IMDoothan.class);
        assertEquals(View.GONE, empty.findViewById(R.id.rview_doothan).getVisibility());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.no_imdoothan).getVisibility());

        synced();
        // Opening Dashboard starts the publication fetch. The wait ends once that fetch has stored
        // imdoothan_date.
        open(Dashboard.class);
        ServerTestSupport.waitUntil(() -> !SharedPrefsUtils.get_imdoothan_date(app).isEmpty());
        // The activities Dashboard started are dropped, so next() sees only those started by the
        // taps below.
        shadowOf(app).clearNextStartedActivities();

        IMDoothan screen = open(IMDoothan.class);
        RecyclerView list = screen.findViewById(R.id.rview_doothan);
        // Three rows are listed at once from what Dashboard stored, with no wait needed.
        assertEquals(3, list.getAdapter().getItemCount());
        View bulletin = null, report = null;
        // Rows are found by title, since this test does not assert their order.
        for (int i = 0; i < 3; i++) {
            View r = row(list, i);
            if (text(r, R.id.news_title).equals("Parish Bulletin - December 2026")) bulletin = r;
            if (text(r, R.id.news_title).startsWith("Annual Report")) report = r;
        }
        report.performClick();
        // A publication without a PDF gives a toast instead of opening a screen.
        assertEquals("No Pdf Available", ShadowToast.getTextOfLatestToast());
        // Nothing was started by that tap.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        bulletin.performClick();
        Intent pdf = next(IMDoothanDetails.class);
        // The bulletin passes its PDF address as the pdf_url extra.
        assertEquals("https://www.example.org/bulletin/2026-12.pdf", pdf.getStringExtra("pdf_url"));
        IMDoothanDetails details = open(IMDoothanDetails.class, pdf);
        assertEquals("Parish Bulletin - December 2026", details.getSupportActionBar().getTitle().toString());
        // The viewer loads a URL that ends with the PDF address, URL-encoded.
        assertTrue(shadowOf((WebView) details.findViewById(R.id.pdf_view)).getLastLoadedUrl()
                .endsWith("https%3A%2F%2Fwww.example.org%2Fbulletin%2F2026-12.pdf"));
    }

    @Test
    public void specialOccasionOpensItsReadings() {
        RecyclerView none = open(SpecialOccasions.class).findViewById(R.id.rview_special);
        // Before any sync the list of occasions is empty.
        assertEquals(0, none.getAdapter().getItemCount());
        synced();
        SpecialOccasions screen = open(SpecialOccasions.class);
        RecyclerView list = screen.findViewById(R.id.rview_special);
        // Three occasions after the sync.
        assertEquals(3, list.getAdapter().getItemCount());
        // Each list keeps its own occasions.
        assertEquals(0, none.getAdapter().getItemCount());
        // titles in order: Funeral, House Warming, Wedding
        View funeral = row(list, 0);
        // Funeral comes first of the three.
        assertEquals("Funeral", text(funeral, R.id.specialocationadapter_name_tv));
        funeral.performClick();

        // A tap on an occasion opens its readings, titled with the occasion's name.
        SpecialOccation readings = open(SpecialOccation.class, next(SpecialOccation.class));
        assertEquals("Funeral", readings.getSupportActionBar().getTitle().toString());
        RecyclerView verses = readings.findViewById(R.id.rview_special);
        // The funeral has three readings.
        assertEquals(3, verses.getAdapter().getItemCount());
        // House Warming's two readings, opened too, leave the funeral's list alone.
        row(list, 1).performClick();
        open(SpecialOccation.class, next(SpecialOccation.class));
        // Opening House Warming's readings in another screen leaves this list at 3.
        assertEquals(3, verses.getAdapter().getItemCount());
        View second = row(verses, 1);
        // The second funeral reading is the passage reference.
        assertEquals("1 Thessalonians 4:13-18", text(second, R.id.specialocationadapter_name_tv));
        second.performClick();
        Dialog shown = ShadowDialog.getLatestDialog();
        // A tap on a reading opens a dialog.
        assertTrue(shown.isShowing());
        // The dialog's message shows the tapped reading's reference.
        assertEquals("1 Thessalonians 4:13-18", ((TextView) shown.findViewById(android.R.id.message)).getText().toString());
    }
}
