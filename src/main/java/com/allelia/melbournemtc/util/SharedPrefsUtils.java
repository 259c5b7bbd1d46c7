/*
 * Every value goes through prefs(context), so any Context reaches the same private file. Strings
 * are written by put and read by get; the login flag alone is stored as a boolean. Writes use
 * apply(), which changes the in-memory copy at once and saves to disk later, so a get right after
 * a set already sees the new value. Each section date pairs a setter and a getter over one fixed
 * key. The tests clear a held date to "" so that the section's screen fetches again.
 */
package com.allelia.melbournemtc.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values, all in one preferences file: the login session, the push token, the
 * device's last known location and, for each synced section, the server date of the rows held
 * (a "_server" value is the newest date the server reported). Strings default to "".
 */
public class SharedPrefsUtils {

    /**
     * The file name every value lives under. Changing it would leave every value saved under the
     * old name unread.
     */
    private static final String PREFS = "melbournemtc";

    /**
     * Looked up on each access. Android caches SharedPreferences by name, so repeated calls return
     * the same instance.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * apply() reports no failure. A write that fails to reach disk is lost on the next process
     * start, while the in-memory value still reads back.
     */
    private static void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * A key never written reads as "", so a caller cannot tell an unset value from one set to "".
     */
    private static String get(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    /**
     * The only boolean key in the file. Reading "login" through getString would throw
     * ClassCastException.
     */
    public static void setLogin(Context context, boolean login) {
        prefs(context).edit().putBoolean("login", login).apply();
    }

    /**
     * false until setLogin(true) has been called.
     */
    public static boolean getLogin(Context context) {
        return prefs(context).getBoolean("login", false);
    }

    /**
     * The user fields each sit under their own fixed key. The key string, not the method name, is
     * what persists, so renaming a method is harmless but changing a key loses the stored value.
     */
    public static void setUser_id(Context context, String value) {
        put(context, "user_id", value);
    }

    public static void setUserHead_id(Context context, String value) {
        put(context, "user_head_id", value);
    }

    public static void setUsername(Context context, String value) {
        put(context, "username", value);
    }

    public static String getUsername(Context context) {
        return get(context, "username");
    }

    public static void setUserphone(Context context, String value) {
        put(context, "userphone", value);
    }

    public static String getUserphone(Context context) {
        return get(context, "userphone");
    }

    /**
     * The group name and its id are stored separately, under prayer_group and prayer_group_id.
     */
    public static void setPrayerGroup(Context context, String value) {
        put(context, "prayer_group", value);
    }

    public static String getPrayerGroup(Context context) {
        return get(context, "prayer_group");
    }

    public static void setPrayerGroupId(Context context, String value) {
        put(context, "prayer_group_id", value);
    }

    public static void setProfile_pic(Context context, String value) {
        put(context, "profile_pic", value);
    }

    public static String getProfile_pic(Context context) {
        return get(context, "profile_pic");
    }

    public static void setFamily_pic(Context context, String value) {
        put(context, "family_pic", value);
    }

    /**
     * Holds the push token as text, "" until one is set.
     */
    public static void setFcm(Context context, String value) {
        put(context, "fcm", value);
    }

    public static String getFcm(Context context) {
        return get(context, "fcm");
    }

    /**
     * Latitude and longitude are saved as text. A reader must parse them.
     */
    public static void setStringLatitudePreference(Context context, String value) {
        put(context, "latitude", value);
    }

    /** "0" until a location has been stored. */
    public static String getStringLatitudePreference(Context context) {
        // The "0" default lets a reader parse the value as a number even before any location is
        // saved, where "" would fail Double.parseDouble.
        return prefs(context).getString("latitude", "0");
    }

    public static void setStringLongitudePreference(Context context, String value) {
        put(context, "longitude", value);
    }

    /** "0" until a location has been stored. */
    public static String getStringLongitudePreference(Context context) {
        // Same "0" default as latitude, so an unsaved location reads as the point 0,0.
        return prefs(context).getString("longitude", "0");
    }

    /**
     * The key is directory_date, although the method names omit "date".
     */
    public static void setDirectory(Context context, String value) {
        put(context, "directory_date", value);
    }

    public static String getDirectory(Context context) {
        return get(context, "directory_date");
    }

    /**
     * From here on, each synced section has one key for the date of the rows held, named after the
     * section.
     */
    public static void setParish_date(Context context, String value) {
        put(context, "parish_date", value);
    }

    public static String getParish_date(Context context) {
        return get(context, "parish_date");
    }

    /**
     * Key strings and method names differ in case and underscores, so both methods of a pair must
     * keep using the same key.
     */
    public static void set_AchansMessage_date(Context context, String value) {
        put(context, "achans_message_date", value);
    }

    public static String get_AchansMessage_date(Context context) {
        return get(context, "achans_message_date");
    }

    public static void set_Committee_date(Context context, String value) {
        put(context, "committee_date", value);
    }

    public static String get_Committee_date(Context context) {
        return get(context, "committee_date");
    }

    public static void set_prayer_meeting_date(Context context, String value) {
        put(context, "prayer_meeting_date", value);
    }

    public static String get_prayer_meeting_date(Context context) {
        return get(context, "prayer_meeting_date");
    }

    public static void set_dailydevotion_date(Context context, String value) {
        put(context, "dailydevotion_date", value);
    }

    public static String get_dailydevotion_date(Context context) {
        return get(context, "dailydevotion_date");
    }

    public static void set_events_date(Context context, String value) {
        put(context, "events_date", value);
    }

    public static String get_events_date(Context context) {
        return get(context, "events_date");
    }

    /**
     * The date of the worship rows held. The test clears it to "" to mimic a failed worship sync.
     */
    public static void set_worship_date(Context context, String value) {
        put(context, "worship_date", value);
    }

    public static String get_worship_date(Context context) {
        return get(context, "worship_date");
    }

    /**
     * The worship date the server reported, under a separate key from the held one. The test sets
     * it to differ from the held date so that the worship tab fetches.
     */
    public static void set_worship_server(Context context, String value) {
        put(context, "worship_server", value);
    }

    public static String get_worship_server(Context context) {
        return get(context, "worship_server");
    }

    public static void set_church_history_date(Context context, String value) {
        put(context, "church_history_date", value);
    }

    public static String get_church_history_date(Context context) {
        return get(context, "church_history_date");
    }

    /**
     * The lectionary keeps only a held date, with no "_server" partner.
     */
    public static void set_lectionary_date(Context context, String value) {
        put(context, "lectionary_date", value);
    }

    public static String get_lectionary_date(Context context) {
        return get(context, "lectionary_date");
    }

    public static void set_news_event_date(Context context, String value) {
        put(context, "news_event_date", value);
    }

    public static String get_news_event_date(Context context) {
        return get(context, "news_event_date");
    }

    /**
     * The news server date, kept beside news_event_date. The test sets it to differ from the held
     * date so that the news tab fetches.
     */
    public static void set_news_event_server(Context context, String value) {
        put(context, "news_event_server", value);
    }

    public static String get_news_event_server(Context context) {
        return get(context, "news_event_server");
    }

    public static void set_flashnews_date(Context context, String value) {
        put(context, "flashnews_date", value);
    }

    public static String get_flashnews_date(Context context) {
        return get(context, "flashnews_date");
    }

    /**
     * The flash news server date, under its own key beside flashnews_date.
     */
    public static void set_flashnews_server(Context context, String value) {
        put(context, "flashnews_server", value);
    }

    public static String get_flashnews_server(Context context) {
        return get(context, "flashnews_server");
    }

    public static void set_imdoothan_date(Context context, String value) {
        put(context, "imdoothan_date", value);
    }

    public static String get_imdoothan_date(Context context) {
        return get(context, "imdoothan_date");
    }

    /**
     * The obituary date, "" before any obituary sync.
     */
    public static void set_obituary_date(Context context, String value) {
        put(context, "obituary_date", value);
    }

    public static String get_obituary_date(Context context) {
        return get(context, "obituary_date");
    }
}
