/*
 * Drives the start-up path of the app under Robolectric against the stub church server. Splash
 * routes by the stored login flag and the "screen" extra. Login checks its fields locally, then
 * asks the server. Dashboard shows the stored user and the served flash news, and opens a screen
 * for each tile and drawer item. The shadow application queues every started activity and service,
 * and next() takes them oldest first, so each assertion must follow the action that started its
 * screen. Tests that need the server start it themselves, and tearDown stops it.
 */
package com.allelia.melbournemtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.allelia.melbournemtc.activities.AboutChurch;
import com.allelia.melbournemtc.activities.CommitteeMembers;
import com.allelia.melbournemtc.activities.ContactUs;
import com.allelia.melbournemtc.activities.DailyDevotion;
import com.allelia.melbournemtc.activities.Dashboard;
import com.allelia.melbournemtc.activities.Directory;
import com.allelia.melbournemtc.activities.Disclaimer;
import com.allelia.melbournemtc.activities.ExMembers;
import com.allelia.melbournemtc.activities.IMDoothan;
import com.allelia.melbournemtc.activities.Login;
import com.allelia.melbournemtc.activities.Member_Location;
import com.allelia.melbournemtc.activities.MsgDetail;
import com.allelia.melbournemtc.activities.NewsEvents;
import com.allelia.melbournemtc.activities.Obituary;
import com.allelia.melbournemtc.activities.ParishOrganisation;
import com.allelia.melbournemtc.activities.PrayerMeeting;
import com.allelia.melbournemtc.activities.SpecialOccasions;
import com.allelia.melbournemtc.activities.Splash;
import com.allelia.melbournemtc.service.AutoUpdate;
import com.allelia.melbournemtc.util.SharedPrefsUtils;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class StartLoginDashboardTest {

    // A user of stubs/church-data.json and the one flash news item it shows.
    private static final String USER_MOBILE = "0412345678";
    private static final String USER_PASSWORD = "grace2026";
    private static final String USER_NAME = "Binu Varghese";
    private static final String FLASH_NEWS = "Christmas midnight service begins at 11 pm on 24 December.";

    /**
     * Its shadow records the activities and services started during a test; the assertions take
     * these from its queues.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Runs after every test, including those that never started the server; stopServer does
        // nothing when none is running.
        ServerTestSupport.stopServer();
    }

    /**
     * Removes and returns the class name of the oldest started activity not yet taken, or null
     * when none is queued.
     */
    private String next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * setup() takes Splash through create and resume, so its routing has already run when the
     * first started activity is checked.
     */
    private void splash(String screen, Class<?> expected) {
        Intent intent = new Intent(app, Splash.class);
        if (screen != null) intent.putExtra("screen", screen);
        Robolectric.buildActivity(Splash.class, intent).setup();
        assertEquals(expected.getName(), next());
    }

    @Test
    public void splashRoutesByLoginAndScreen() {
        // With the login flag still unset, Splash sends the user to Login and starts no background
        // service.
        splash(null, Login.class);
        assertEquals(null, shadowOf(app).getNextStartedService());

        SharedPrefsUtils.setLogin(app, true);
        splash(null, Dashboard.class);
        // Only the plain Dashboard route checks the service; the later routes by "screen" take
        // just their activity.
        assertEquals(AutoUpdate.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        splash("announcement", NewsEvents.class);
        splash("obituary", Obituary.class);
    }

    /**
     * The button click runs the checks; the result shows up as a toast, a started activity or,
     * after the server answers, a dialog.
     */
    private Login login(String mobile, String password, boolean terms) {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ((TextView) login.findViewById(R.id.login_mobile)).setText(mobile);
        ((TextView) login.findViewById(R.id.login_pass)).setText(password);
        ((android.widget.CheckBox) login.findViewById(R.id.accept_terms)).setChecked(terms);
        login.findViewById(R.id.login_bt).performClick();
        return login;
    }

    @Test
    public void loginChecksGiveTheirMessages() {
        // The cases also show the order of the checks: an empty mobile number fails first, and an
        // eight-digit number gets past the length check to the empty-password check.
        login("", "pw", true);
        assertEquals("Mobile number should not be empty", ShadowToast.getTextOfLatestToast());
        login("1234567", "pw", true);
        assertEquals("Enter a Valid Mobile Number", ShadowToast.getTextOfLatestToast());
        login("12345678", "", true);
        assertEquals("Password should not be empty", ShadowToast.getTextOfLatestToast());
        // Together with the seven-digit case, this bounds the accepted length: 7 and 14 digits
        // fail, while 8 and 13 pass.
        login("12345678901234", "pw", true);
        assertEquals("Enter a Valid Mobile Number", ShadowToast.getTextOfLatestToast());
        login("12345678", "pw", false);
        // Inputs that are valid but have the terms box unchecked both toast and open the
        // Disclaimer screen.
        assertEquals("Please accept the terms & conditions.", ShadowToast.getTextOfLatestToast());
        assertEquals(Disclaimer.class.getName(), next());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the 13-digit number, which passes the length check, stops at the
        // connectivity check instead of reaching the server.
        shadowOf(cm).setActiveNetworkInfo(null);
        login("1234567890123", "pw", true);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goodLoginStoresSessionAndOpensDashboard() {
        // Login answers asynchronously: waitUntil runs the main looper until Dashboard is queued.
        // peek leaves it in the queue for next() to take.
        ServerTestSupport.startServer();
        login(USER_MOBILE, USER_PASSWORD, true);
        ServerTestSupport.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(Dashboard.class.getName(), next());
        // A good login stores the login flag and the user's name from the server, then starts the
        // sync service.
        assertTrue(SharedPrefsUtils.getLogin(app));
        assertEquals(USER_NAME, SharedPrefsUtils.getUsername(app));
        assertEquals(AutoUpdate.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        ServerTestSupport.startServer();
        login(USER_MOBILE, "wrong", true);
        // The server's rejection arrives as an androidx AlertDialog, so the test waits for that
        // type before reading its message.
        ServerTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Invalid mobile number or password", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // The login flag stays false after a rejected login.
        assertEquals(false, SharedPrefsUtils.getLogin(app));
    }

    /**
     * Grants notification and fine-location permissions and seeds the user preferences that
     * Dashboard reads, then builds it through resume.
     */
    private ActivityController<Dashboard> dashboard() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION);
        SharedPrefsUtils.setLogin(app, true);
        SharedPrefsUtils.setUsername(app, USER_NAME);
        SharedPrefsUtils.setUserphone(app, USER_MOBILE);
        SharedPrefsUtils.setPrayerGroup(app, "St. Mary's");
        return Robolectric.buildActivity(Dashboard.class).setup();
    }

    @Test
    public void dashboardShowsUserAndServedFlashNews() {
        ServerTestSupport.startServer();
        // As after a first login, Dashboard opens before the sync has stored the server dates.
        ActivityController<Dashboard> controller = dashboard();
        Dashboard dashboard = controller.get();
        TextView flash = dashboard.findViewById(R.id.flash_news);
        // Until the sync has stored the server dates, the flash news view stays empty.
        assertEquals("", flash.getText().toString());
        ServerTestSupport.sync(app);
        // Pausing and resuming makes Dashboard load the flash news again now that the dates are
        // stored. The text arrives asynchronously, hence the wait that follows.
        controller.pause().resume();
        ServerTestSupport.waitUntil(() -> flash.getText().length() > 0);
        assertEquals(FLASH_NEWS, flash.getText().toString());
        assertEquals(USER_NAME, ((TextView) dashboard.findViewById(R.id.username)).getText().toString());
        assertEquals(USER_MOBILE, ((TextView) dashboard.findViewById(R.id.usermobile)).getText().toString());
        assertEquals("St. Mary's", ((TextView) dashboard.findViewById(R.id.pg_name)).getText().toString());
        assertEquals("Version 1.0", ((TextView) dashboard.findViewById(R.id.app_version)).getText().toString());
    }

    @Test
    public void eachTileAndDrawerItemOpensItsScreen() throws Exception {
        ServerTestSupport.startServer();
        // The sync comes before Dashboard is built, so the database already holds the messages
        // that the drawer's message items hand on.
        ServerTestSupport.sync(app);
        Dashboard dashboard = dashboard().get();
        // tiles and tileScreens are parallel arrays: the tile at index i must open the screen at
        // the same index.
        int[] tiles = {R.id.menu1, R.id.menu2, R.id.menu3, R.id.menu4, R.id.menu5, R.id.menu6, R.id.menu7, R.id.menu8, R.id.menu9};
        Class<?>[] tileScreens = {Directory.class, PrayerMeeting.class, NewsEvents.class, DailyDevotion.class, AboutChurch.class,
                ParishOrganisation.class, IMDoothan.class, Obituary.class, SpecialOccasions.class};
        for (int i = 0; i < tiles.length; i++) {
            dashboard.findViewById(tiles[i]).performClick();
            assertEquals(tileScreens[i].getName(), next());
        }

        NavigationView nav = dashboard.findViewById(R.id.nav_view);
        int[] items = {R.id.nav_directory, R.id.nav_prayer_meeting, R.id.nav_news_events, R.id.nav_obituary, R.id.nav_about_church,
                R.id.nav_parish, R.id.nav_committee, R.id.nav_daily_devotion, R.id.nav_publications, R.id.nav_special_occasions,
                R.id.nav_ex_members, R.id.nav_contact_us};
        Class<?>[] itemScreens = {Directory.class, PrayerMeeting.class, NewsEvents.class, Obituary.class, AboutChurch.class,
                ParishOrganisation.class, CommitteeMembers.class, DailyDevotion.class, IMDoothan.class, SpecialOccasions.class,
                ExMembers.class, ContactUs.class};
        for (int i = 0; i < items.length; i++) {
            // Runs the menu item as if the user had picked it; flag 0 adds no special behaviour.
            nav.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(itemScreens[i].getName(), next());
        }

        // The four messages that the sync stored open in MsgDetail under their titles.
        int[] messages = {R.id.nav_vicar_message, R.id.nav_asst_vicar_message, R.id.nav_secretary_message, R.id.nav_vicar_schedule};
        // The expected message texts come from the temp data file the server read, not from
        // anything the app stored.
        JsonObject served = JsonParser.parseString(new String(Files.readAllBytes(ServerTestSupport.dataFile()), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("messages");
        String[] keys = {"vicar", "assistant_vicar", "secretary", "vicar_schedule"};
        for (int i = 0; i < messages.length; i++) {
            nav.getMenu().performIdentifierAction(messages[i], 0);
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(MsgDetail.class.getName(), intent.getComponent().getClassName());
            // The "title" extra must equal the drawer item's own title.
            assertEquals(nav.getMenu().findItem(messages[i]).getTitle().toString(), intent.getStringExtra("title"));
            assertEquals(served.get(keys[i]).getAsString(), intent.getStringExtra("msg_content"));
        }

        // Member location needs the device's last known location, and toasts without one.
        nav.getMenu().performIdentifierAction(R.id.nav_member_location, 0);
        // Without a last known location, no activity starts and only the toast appears.
        assertEquals(null, next());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Location not available"));
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-37.81);
        here.setLongitude(144.96);
        // Once a GPS fix is set, the same item opens Member_Location and stores the coordinates as
        // strings, which are parsed back and compared within 1e-9.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        nav.getMenu().performIdentifierAction(R.id.nav_member_location, 0);
        assertEquals(Member_Location.class.getName(), next());
        assertEquals(-37.81, Double.parseDouble(SharedPrefsUtils.getStringLatitudePreference(app)), 1e-9);
        assertEquals(144.96, Double.parseDouble(SharedPrefsUtils.getStringLongitudePreference(app)), 1e-9);
    }
}
