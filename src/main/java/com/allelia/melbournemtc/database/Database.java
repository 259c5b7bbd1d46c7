/*
 * Stores and reads a church app's content in one SQLite file: a member directory with location
 * data, messages, prayer meetings, news, obituaries, flash news, worship times, devotions, events,
 * imdoothan entries, history, parish details, lectionary readings, special occasions, a map index
 * and committees. A caller builds a Database from a Context, calls openToRead or openToWrite to
 * fill the shared sqLiteDatabase field, runs the per-table insert, update, delete and query
 * methods, then calls close. openToRead first copies the bundled CHURCH.sqlite asset into the
 * app's database path when no file there can be opened. openToWrite skips that copy, so on a
 * device with no file the helper builds empty tables from the SCRIPT_CREATE strings instead. Query
 * methods hand back live Cursors that the caller must close; write methods pass back SQLite's new
 * row id or affected-row count.
 */
package com.allelia.melbournemtc.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Every data method works through sqLiteDatabase, which stays null until openToRead or openToWrite
 * has run. Calling any insert, update, delete or query method before that throws a
 * NullPointerException. The same holds for close, which needs sqLiteHelper.
 */
public class Database {

	/**
	 * The constructor's getDatabasePath call and copyDataBase's asset open both spell this file
	 * name as a literal. If this constant changes without them, the helper opens a different file
	 * from the one that was checked and copied.
	 */
	public static final String MYDATABASE_NAME = "CHURCH.sqlite";
	/**
	 * Handed to SQLiteOpenHelper as the schema version. onCreate runs when the opened file has no
	 * version stamped yet. onUpgrade runs only if this number rises above the version stored in
	 * the file.
	 */
	public static final int MYDATABASE_VERSION = 1;
	/**
	 * Table names used by the methods below. The members table is also written as the literal
	 * MEMBERS inside the raw SQL of queueAllMembers and dis, so renaming MYDATABASE_TABLE_MEMBERS
	 * means editing those strings as well.
	 */
	public static final String MYDATABASE_TABLE_DAILYDEVOTION = "DAILYDEVOTION";
	public static final String MYDATABASE_TABLE_DirectorymapIndex = "directory_map_index";
	public static final String MYDATABASE_TABLE_EVENT = "EVENTS";
	public static final String MYDATABASE_TABLE_FLASHNEWS = "FLASHNEWS";
	public static final String MYDATABASE_TABLE_IMDOOTHAN = "IMDOOTHAN";
	public static final String MYDATABASE_TABLE_LECTIONARY = "LECTIONARY";
	public static final String MYDATABASE_TABLE_MEMBERS = "MEMBERS";
	public static final String MYDATABASE_TABLE_NEWS_EVENTS = "NEWS_EVENTS";
	public static final String MYDATABASE_TABLE_OBITUARY = "OBITUARY";
	public static final String MYDATABASE_TABLE_PARISH = "PARISH";
	public static final String MYDATABASE_TABLE_PRAYER_MEETING = "PRAYER_MEETING";
	public static final String MYDATABASE_TABLE_SPECIALOCCASION = "SPECIALOCCASION";
	public static final String MYDATABASE_TABLE_WORSHIPTIME = "WORSHIPTIME";
	public static final String MYDATABASE_TABLE_ACHANS_MESSAGES = "MESSAGES";
	public static final String MYDATABASE_TABLE_CHURCH_HISTORY = "CHURCH_HISTORY";
	public static final String MYDATABASE_TABLE_COMMITTEE = "COMMITTEE";
	

	/**
	 * Column names of the MESSAGES table, written by insert_message and read back by
	 * getachenMessage.
	 */
	public static final String ACHANS_MESSAGE_ID = "message_id";
	public static final String VICAR_MESSAGE = "vicar_message";
	public static final String ASSOCIATE_VICAR_MESSAGE = "asst_vicar_message";
	public static final String SECRETARY_MESSAGE = "secretary_message";
	public static final String VICAR_SCHEDULE = "vicar_schedule";
	public static final String ACHANS_MESSAGE_MODIFIED = "message_last_modified";
	
	/**
	 * Column names of the COMMITTEE table. getCommitteeMembers sorts on the two sort-order
	 * columns, and getDistinctCommittee groups on the category name.
	 */
	public static final String COMMITTEE_MEM_ID = "committee_mem_id";
	public static final String COMMITTEE_MEM_NAME = "committee_mem_name";
	public static final String COMMITTEE_MEM_PHONE = "committee_mem_phone";
	public static final String COMMITTEE_MEM_PHONE1 = "committee_mem_phone1";
	public static final String COMMITTEE_MEM_EMAIL1 = "committee_mem_email1";
	public static final String COMMITTEE_MEM_EMAIL2 = "committee_mem_email2";
	public static final String COMMITTEE_CAT_ID = "committee_cat_id";
	public static final String COMMITTEE_CAT_NAME = "committee_cat_name";
	public static final String COMMITTEE_CAT_MESSAGE = "committee_cat_message";
	public static final String COMMITTEE_CAT_SORT_ORDER = "committee_cat_sort_order";
	public static final String COMMITTEE_CAT_POS_ID = "committee_cat_pos_id";
	public static final String COMMITTEE_CAT_POS_NAME = "committee_cat_pos_name";
	public static final String COMMITTEE_CAT_POS_SORT_ORDER = "committee_cat_pos_sort_order";
	
	
	public static final String CHURCH_HIST_ID = "church_hist_id";
	public static final String CHURCH_HIST_CONTENT = "church_hist_content";
	public static final String CHURCH_MESSAGE = "church_message";
	public static final String CHURCH_HIST_LAST_MODIFIED = "church_hist_last_modified";
	
	
	/**
	 * IMDOOTHAN_URL names the column imdoothan_content, so the url argument of insert_imdoothan
	 * and update_imdoothan is stored under that column.
	 */
	public static final String IMDOOTHAN_ID = "imdoothan_id";
	public static final String IMDOOTHAN_DATE = "imdoothan_date";
	public static final String IMDOOTHAN_TITLE = "imdoothan_title";
	public static final String IMDOOTHAN_URL = "imdoothan_content";
	public static final String IMDOOTHAN_TIME_STAMP = "imdoothan_time_stamp";
	public static final String IMDOOTHAN_LAST_UPDATED = "imdoothan_last_updated";
	
	/**
	 * Columns of NEWS_EVENTS. NEWS_TIME_STAMP is the key that get_news orders by, newest-first in
	 * descending order.
	 */
	public static final String NEWS_ID = "news_id";
	public static final String NEWS_DATE = "news_date";
	public static final String NEWS_YEAR = "news_year";
	public static final String NEWS_TITLE = "news_title";
	public static final String NEWS_CONTENT = "news_content";
	public static final String NEWS_TIME_STAMP = "news_time_stamp";
	public static final String NEWS_LAST_UPDATED = "news_last_updated";
	
	/**
	 * Columns of OBITUARY. get_obituary orders by OBITUARY_TIMESTAMP without returning it.
	 */
	public static final String OBITUARY_ID = "obituary_id";
	public static final String OBITUARY_NAME = "obituary_name";
	public static final String OBITUARY_DATE = "obituary_date";
	public static final String OBITUARY_DESCRIPTION = "obituary_description";
	public static final String OBITUARY_URL = "obituary_url";
	public static final String OBITUARY_TIMESTAMP = "obituary_timestamp";
	public static final String OBITUARY_LAST_UPDATED = "obituary_last_updated";
	
	/**
	 * Columns of FLASHNEWS. get_flashnews only returns rows whose FLASH_STATUS holds '1'.
	 */
	public static final String FLASH_ID = "flash_id";
	public static final String FLASH_CONTENT = "flash_content";
	public static final String FLASH_STATUS = "flash_status";
	public static final String FLASH_LAST_UPDATED = "flash_last_updated";
	
	/**
	 * Devotion and event columns use the bare names id, title, date and last_updated, as do ID and
	 * DATE further down. They never clash because each belongs to its own table. Editing one
	 * constant, such as DATE, changes only the tables whose statements use that constant.
	 */
	public static final String DEVOTION_ID = "id";
	public static final String DEVOTION_TITLE = "title";
	public static final String DEVOTION_DATE = "date";
	public static final String DEVOTION_CONTENT = "content";
	public static final String DEVOTION_PRAYER = "prayer";
	public static final String DEVOTION_SCRIPTURES = "scriptures";
	public static final String DEVOTION_LAST_UPDATED = "last_updated";
	
	/**
	 * Columns of WORSHIPTIME. The value of WORSHIP_LAST_MODIFIED is used as the column name
	 * exactly as written, by the create script and by both write methods.
	 */
	public static final String WORSHIP_ID = "worship_id";
	public static final String WORSHIP_TITLE = "worship_title";
	public static final String WORSHIP_DAY = "worship_day";
	public static final String WORSHIP_TIME = "worship_time";
	public static final String WORSHIP_LAST_MODIFIED = "worship_last_";
	
	/**
	 * Columns of EVENTS, shared by insert_event, update_event, get_events and get_event.
	 */
	public static final String EVENT_ID = "id";
	public static final String EVENT_DATE = "date";
	public static final String EVENT_TITLE = "title";
	public static final String EVENT_LAST_UPDATED = "last_updated";
	
	
	/**
	 * Columns of MEMBERS, plus KEY and VALUE for the directory map index table. LAT and LON hold
	 * the caller's text. The four SIN and COS columns are derived from them in Member_Insert and
	 * Member_Update.
	 */
	public static final String ADDRESS1 = "address1";
	public static final String ADDRESS2 = "address2";
	public static final String CITY = "city";
	/**
	 * Storing each member's sine and cosine values lets queueAllMembers and dis rank rows by
	 * spherical distance using only multiplication and addition inside SQL.
	 */
	public static final String COS_LAT_RAD = "cos_lat_rad";
	public static final String COS_LON_RAD = "cos_lon_rad";
	/**
	 * The queries rely on two values here: '0' for the rows that getallMembers and
	 * getallMemberName return, and '2' for the rows that getallExMembers returns.
	 */
	public static final String DELSTATUS = "del_status";
	public static final String EMAIL1 = "email1";
	public static final String FAMILY_PHOTO = "family_photo";
	public static final String HOME_PARISH = "home_parish";
	public static final String ID = "id";
	public static final String IMAGE = "image";
	public static final String KEY = "parishmap_key";
	public static final String VALUE = "parishmap_value";
	public static final String KNOWNNAME = "knownname";
	public static final String LAT = "lat";
	public static final String LAST_MODIFIED = "last_modified";
	public static final String LON = "lon";
	public static final String MEMBERSHIP_NO = "membership_no";
	public static final String MOBILE1 = "mobile1";
	public static final String NAME = "name";
	public static final String PRAYER_GROUP = "prayer_group";
	public static final String PRAYER_GROUP_ID = "prayer_group_id";
	public static final String RELATIONSHIP = "relationship";
	/**
	 * RELATION_ID drives several queries. '1' is the row picked by getHeadMember, getallMembers
	 * and the location queries. '2' is picked by getSpouseMember and left out by get_allFamily.
	 */
	public static final String RELATION_ID = "relation_id";
	public static final String RELATIONSHIP_SORT_ORDER = "relationship_sort_order";
	public static final String SIN_LAT_RAD = "sin_lat_rad";
	public static final String SIN_LON_RAD = "sin_lon_rad";
	public static final String TELEPHONE = "telephone";
	public static final String ZIP = "zip";
	
	/**
	 * Lectionary reading columns, written together by insert_lectionary and read by
	 * Get_Lectionary_Weeks.
	 */
	public static final String LESSON1 = "lesson1";
	public static final String LESSON2 = "lesson2";
	public static final String GOSPEL1 = "gospel1";
	public static final String GOSPEL2 = "gospel2";
	public static final String MONTH = "month";
	public static final String READING1 = "reading1";
	public static final String READING2 = "reading2";
	
	
	/**
	 * Columns of PARISH. insert_parish and get_Parish both cover the full set.
	 */
	public static final String PARISH_ID = "parish_id";
	public static final String PARISH_NAME = "parish_name";
	public static final String PARISH_VICAR_ID = "parish_vicar_id";
	public static final String PARISH_IMAGE = "parish_image";
	public static final String PARISH_WEBSITE = "parish_website";
	public static final String PARISH_EMAIL = "parish_email";
	public static final String PARISH_PHONE = "parish_phone";
	public static final String PARISH_PHONE1 = "parish_phone1";
	public static final String PARISH_LANDLINE1 = "parish_landline1";
	public static final String PARISH_LANDLINE2 = "parish_landline2";
	public static final String PARISH_ADDRESS = "parish_address";
	public static final String PARISH_LATITUDE = "parish_latitude";
	public static final String PARISH_LONGITUDE = "parish_longitude";
	public static final String PARISH_MODIFIED = "parish_last_modified";
	
	/**
	 * Columns of PRAYER_MEETING. PRAYER_MEET_TIMESTAMP is the only column declared integer,
	 * matching the long that insertMeeting and updateMeeting take.
	 */
	public static final String PRAYER_MEET_ID = "pm_id";
	public static final String PRAYER_MEET_HOF = "pm_hof_id";
	public static final String PRAYER_HOF_NAME = "pm_hof_name";
	public static final String PRAYER_HOF_IMAGE = "pm_hof_image";
	public static final String PRAYER_MEET_GROUP = "pm_prayer_group";
	public static final String PRAYER_MEET_DATE = "pm_date";
	public static final String PRAYER_MEET_TIMESTAMP = "pm_timestamp";
	public static final String PRAYER_MEET_HOF_ADDRESS = "pm_hof_address";
	public static final String PRAYER_HOF_PHONE1 = "pm_hof_phone1";
	public static final String PRAYER_HOF_PHONE2 = "pm_hof_phone2";
	public static final String PRAYER_HOF_LATITUDE = "pm_hof_latitude";
	public static final String PRAYER_HOF_LONGITUDE = "pm_hof_longitude";
	public static final String PRAYER_MEET_LAST_MODIFIED = "pm_last_modified";

	/**
	 * READINGS, TITTLE and DATE are shared by the LECTIONARY and SPECIALOCCASION tables. TITTLE is
	 * the column name as spelled.
	 */
	public static final String READINGS = "readings";
	public static final String TITTLE = "tittle";
	public static final String DATE = "date";
	
	// DataBase Administration *******************************************************************************************************
	public static String DB_PATH;
	/**
	 * Replaced on every openToRead or openToWrite call. Every data method below uses whichever
	 * connection was opened last.
	 */
	private SQLiteDatabase sqLiteDatabase;
	/**
	 * A new helper is made on each open call. close only closes the most recent one, so a second
	 * open without a close in between leaves the earlier helper's connection to the runtime.
	 */
	private SQLiteHelper sqLiteHelper;
	private Context context;

	/**
	 * Non-static inner class, so copyDataBase can reach the outer context to load the asset. It
	 * also reads the shared DB_PATH.
	 */
	public class SQLiteHelper extends SQLiteOpenHelper {
		public SQLiteHelper(Context context, String name,
				SQLiteDatabase.CursorFactory factory, int version) {
			super(context, name, factory, version);
		}

		/**
		 * Opens DB_PATH read-only only to test whether a usable file is there. A missing or
		 * unopenable file makes openDatabase throw, and the empty catch turns that into checkDB
		 * staying null. On success the test connection is closed at once, so the method returns
		 * true only when the open worked.
		 */
		private boolean checkDataBase() {
			SQLiteDatabase checkDB = null;
			try {
				checkDB = SQLiteDatabase.openDatabase(DB_PATH, null,
						SQLiteDatabase.OPEN_READONLY);
			} catch (Exception e) {
			}
			if (checkDB != null) {
				checkDB.close();
			}
			return checkDB != null ? true : false;
		}

		/**
		 * When checkDataBase finds a usable file, nothing happens and existing data is kept.
		 * Otherwise the helper creates the file and the asset copy then replaces its contents. The
		 * method therefore copies only on the first run or after the file has become unopenable.
		 */
		public void createDataBase() throws IOException {
			boolean dbExist = checkDataBase();
			if (dbExist) {
				// do nothing - database already exist
			} else {
				// Lets SQLiteOpenHelper create the file and its parent databases folder, running
				// onCreate, so the FileOutputStream in copyDataBase has a path it can open.
				this.getReadableDatabase();
				try {
					copyDataBase();
				} catch (IOException e) {
					// The IOException is rethrown as an Error. Error is not an IOException, so it
					// passes through the catch in openToRead and reaches that method's caller.
					throw new Error("Error copying database");
				}
			}
		}

		/**
		 * Overwrites the file at DB_PATH byte for byte with the CHURCH.sqlite asset, so the tables
		 * and rows that onCreate just made are replaced by whatever the asset holds.
		 */
		private void copyDataBase() throws IOException {
			// Closes the helper's connection before the file underneath is rewritten, so no
			// connection from the helper stays open on the old bytes.
			this.getReadableDatabase().close();
			InputStream assetStream = context.getAssets().open(
					"CHURCH.sqlite");
			OutputStream newDB = new FileOutputStream(DB_PATH);
			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at end of stream, which ends the loop. Each pass writes only the
			// length actually read, so a final short chunk, for example 300 of the 1024 buffer
			// bytes, is copied without trailing garbage.
			while ((length = assetStream.read(buffer)) > 0) {
				newDB.write(buffer, 0, length);
			}
			newDB.flush();
			newDB.close();
			assetStream.close();
		}

		/**
		 * Runs only when the helper opens a file with no schema version stamped, such as a fresh
		 * file on the openToWrite path or the one created just before the asset copy. Each
		 * statement is a plain create table, so running onCreate on a file that already has these
		 * tables would fail.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(SCRIPT_CREATE_DIRECTORY);
			db.execSQL(SCRIPT_CREATE_DIRECTORYMAPINDEX);
			db.execSQL(SCRIPT_CREATE_LECTIONARY);
			db.execSQL(SCRIPT_CREATE_SPECIALOCCASION);
			db.execSQL(SCRIPT_CREATE_MESSAGES);
			db.execSQL(SCRIPT_CREATE_PARISH);
			db.execSQL(SCRIPT_CREATE_COMMITTEE);
			db.execSQL(SCRIPT_CREATE_PRAYER_MEETING);
			db.execSQL(SCRIPT_CREATE_NEWSEVENT);
			db.execSQL(SCRIPT_CREATE_IMDOOTHAN);
			db.execSQL(SCRIPT_CREATE_CHURCH_HISTORY);
			db.execSQL(SCRIPT_CREATE_FLASHNEWS);
			db.execSQL(SCRIPT_CREATE_DEVOTION);
			db.execSQL(SCRIPT_CREATE_OBITUARY);
			db.execSQL(SCRIPT_CREATE_WORSHIP);
			db.execSQL(SCRIPT_CREATE_EVENTS);
		}
		/**
		 * With MYDATABASE_VERSION at 1 and an empty body, raising the version would stamp the new
		 * number but leave every existing table as it was.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	/**
	 * Resolves DB_PATH to the same file that SQLiteOpenHelper opens for MYDATABASE_NAME, so the
	 * check, the copy and the helper all point at one file.
	 */
	public Database(Context c) {
		context = c;
		DB_PATH = context.getDatabasePath("CHURCH.sqlite").toString();
	}

	/**
	 * Makes a new helper, copies the asset in if no usable file exists, then opens the connection.
	 * An IOException from createDataBase is swallowed here, but a failed copy arrives as an Error
	 * and is not caught. Returns this so the call can be chained.
	 */
	public Database openToRead() throws android.database.SQLException {
		sqLiteHelper = new SQLiteHelper(context, MYDATABASE_NAME, null,
				MYDATABASE_VERSION);
		try {
			sqLiteHelper.createDataBase();
		} catch (IOException e) {
		}

		// getReadableDatabase usually hands back a writable connection, so the insert, update and
		// delete methods can also work after openToRead.
		sqLiteDatabase = sqLiteHelper.getReadableDatabase();
		return this;
	}

	/**
	 * Unlike openToRead, this never checks for or copies the asset. If no file exists yet, the
	 * helper creates one and onCreate builds empty tables.
	 */
	public Database openToWrite() throws android.database.SQLException {
		sqLiteHelper = new SQLiteHelper(context, MYDATABASE_NAME, null,
				MYDATABASE_VERSION);
		sqLiteDatabase = sqLiteHelper.getWritableDatabase();
		return this;
	}

	/**
	 * Closes the connection held by the most recent helper. sqLiteDatabase keeps the closed
	 * reference, so any data call after this and before the next open fails.
	 */
	public void close() {
		sqLiteHelper.close();
	}

	/**
	 * Converts degrees to radians by multiplying by pi over 180. For example, 180 gives pi and 90
	 * gives about 1.5708.
	 */
	public static double deg2rad(double deg) {
		return (deg * Math.PI / 180.0);
	}

	// DIRECTORY
	
	public long Member_Insert(String id, String membership_no, String name,
			String knownname, String relation_id, String relationship,
			String relationship_sort_order, String mobile1, String telephone,
			String emailID, String prayer_group_id, String prayer_group,
			String address1, String address2, String city, String zip,
			String home_parish, String image, String family_photo, String latitude, String longitude,
			String last_modified, String del_status) {
		// Adds one member row from the 23 arguments and returns the new row id, or -1 if SQLite
		// rejects the insert. The table has no key, so inserting the same id twice stores two
		// rows. Use Member_Update for a member already present.
		ContentValues contentValues = new ContentValues();
		contentValues.put(ID, id);
		contentValues.put(MEMBERSHIP_NO, membership_no);
		contentValues.put(NAME, name);
		contentValues.put(KNOWNNAME, knownname);
		contentValues.put(RELATION_ID, relation_id);
		contentValues.put(RELATIONSHIP, relationship);
		contentValues.put(RELATIONSHIP_SORT_ORDER, relationship_sort_order);
		contentValues.put(MOBILE1, mobile1);
		contentValues.put(TELEPHONE, telephone);
		contentValues.put(EMAIL1, emailID);
		contentValues.put(PRAYER_GROUP_ID, prayer_group_id);
		contentValues.put(PRAYER_GROUP, prayer_group);
		contentValues.put(ADDRESS1, address1);
		contentValues.put(ADDRESS2, address2);
		contentValues.put(CITY, city);
		contentValues.put(ZIP, zip);
		contentValues.put(HOME_PARISH, home_parish);
		contentValues.put(IMAGE, image);
		contentValues.put(FAMILY_PHOTO, family_photo);
		contentValues.put(LAT, latitude);
		contentValues.put(LON, longitude);

		
		// An empty latitude stores "" in all four trig columns, and the distance queries then see
		// 0 in their arithmetic. A null latitude throws here. A non-empty latitude with an empty
		// or non-numeric longitude makes parseDouble throw NumberFormatException.
		if (latitude.equals("")) {
			contentValues.put(COS_LAT_RAD, "");
			contentValues.put(SIN_LAT_RAD, "");
			contentValues.put(COS_LON_RAD, "");
			contentValues.put(SIN_LON_RAD, "");
		} else {
			// Worked example: a latitude of "60" becomes about 1.0472 radians, so COS_LAT_RAD
			// stores 0.5 and SIN_LAT_RAD stores about 0.8660. A longitude of "0" stores 1 for its
			// cosine and 0 for its sine.
			contentValues.put(COS_LAT_RAD,
					Math.cos(Database.deg2rad(Double.parseDouble(latitude))));
			contentValues.put(SIN_LAT_RAD,
					Math.sin(Database.deg2rad(Double.parseDouble(latitude))));
			contentValues.put(COS_LON_RAD,
					Math.cos(Database.deg2rad(Double.parseDouble(longitude))));
			contentValues.put(SIN_LON_RAD,
					Math.sin(Database.deg2rad(Double.parseDouble(longitude))));
		}
		contentValues.put(LAST_MODIFIED, last_modified);
		contentValues.put(DELSTATUS, del_status);

		// A null second argument is allowed because contentValues is never empty here.
		return sqLiteDatabase.insert(MYDATABASE_TABLE_MEMBERS, null,
				contentValues);
	}

	public long Member_Update(String id, String membership_no, String name,
			String knownname, String relation_id, String relationship,
			String relationship_sort_order, String mobile1, String telephone,
			String emailID, String prayer_group_id, String prayer_group,
			String address1, String address2, String city, String zip,
			String home_parish, String image, String family_photo, String latitude, String longitude,
			String last_modified, String del_status) {
		// Rewrites every column of the rows whose id matches, including id itself with the same
		// value. The trig columns are recomputed from the new latitude and longitude under the
		// same empty-latitude rule as Member_Insert.
		ContentValues contentValues = new ContentValues();
		contentValues.put(ID, id);
		contentValues.put(MEMBERSHIP_NO, membership_no);
		contentValues.put(NAME, name);
		contentValues.put(KNOWNNAME, knownname);
		contentValues.put(RELATION_ID, relation_id);
		contentValues.put(RELATIONSHIP, relationship);
		contentValues.put(RELATIONSHIP_SORT_ORDER, relationship_sort_order);
		contentValues.put(MOBILE1, mobile1);
		contentValues.put(TELEPHONE, telephone);
		contentValues.put(EMAIL1, emailID);
		contentValues.put(PRAYER_GROUP_ID, prayer_group_id);
		contentValues.put(PRAYER_GROUP, prayer_group);
		contentValues.put(ADDRESS1, address1);
		contentValues.put(ADDRESS2, address2);
		contentValues.put(CITY, city);
		contentValues.put(ZIP, zip);
		contentValues.put(HOME_PARISH, home_parish);
		contentValues.put(IMAGE, image);
		contentValues.put(FAMILY_PHOTO, family_photo);
		contentValues.put(LAT, latitude);
		contentValues.put(LON, longitude);

		
		if (latitude.equals("")) {
			contentValues.put(COS_LAT_RAD, "");
			contentValues.put(SIN_LAT_RAD, "");
			contentValues.put(COS_LON_RAD, "");
			contentValues.put(SIN_LON_RAD, "");
		} else {
			contentValues.put(COS_LAT_RAD,
					Math.cos(Database.deg2rad(Double.parseDouble(latitude))));
			contentValues.put(SIN_LAT_RAD,
					Math.sin(Database.deg2rad(Double.parseDouble(latitude))));
			contentValues.put(COS_LON_RAD,
					Math.cos(Database.deg2rad(Double.parseDouble(longitude))));
			contentValues.put(SIN_LON_RAD,
					Math.sin(Database.deg2rad(Double.parseDouble(longitude))));
		}
		contentValues.put(LAST_MODIFIED, last_modified);
		contentValues.put(DELSTATUS, del_status);

		// update returns how many rows matched, widened here to long. 0 means no row had that id,
		// and the caller gets no insert in that case.
		return sqLiteDatabase.update(MYDATABASE_TABLE_MEMBERS, contentValues, ID + " =?",
				new String[] { String.valueOf(id) });
	}

	/**
	 * Returns the other rows of one membership number: the row with the given id and any relation
	 * '2' row are left out, and the rest are sorted by RELATION_ID ascending.
	 */
	public Cursor get_allFamily(String membership_no, String id) {
		String[] columns = { ID, MEMBERSHIP_NO, NAME, KNOWNNAME, RELATION_ID,
				RELATIONSHIP, RELATIONSHIP_SORT_ORDER, MOBILE1, TELEPHONE,
				EMAIL1, PRAYER_GROUP_ID, PRAYER_GROUP, ADDRESS1, ADDRESS2,
				CITY, ZIP, HOME_PARISH, IMAGE, FAMILY_PHOTO, LAT, LON };
		// Both values are bound through ? placeholders, while the '2' exclusion is a fixed literal
		// in the SQL text.
		Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns, MEMBERSHIP_NO
				+ " =? AND " + ID + " != ? AND " + RELATION_ID + " != '2'",
				new String[] { String.valueOf(membership_no), String.valueOf(id) }, null, null,
				RELATION_ID + " ASC");
		return cursor;

	}

	/**
	 * Returns relation '1' rows with del_status '0', sorted by known name. Rows with any other
	 * relation or status are left out.
	 */
	public Cursor getallMembers() {
		String[] columns = { ID, MEMBERSHIP_NO, NAME, KNOWNNAME, RELATION_ID,
				RELATIONSHIP, RELATIONSHIP_SORT_ORDER, MOBILE1, TELEPHONE,
				EMAIL1, PRAYER_GROUP_ID, PRAYER_GROUP, ADDRESS1, ADDRESS2,
				CITY, ZIP, HOME_PARISH, IMAGE, FAMILY_PHOTO, LAT, LON };
		Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns, DELSTATUS
				+ "='0' AND " + RELATION_ID + " = '1'", null, null, null,
				KNOWNNAME + " ASC");
		return cursor;

	}

	/**
	 * Returns every row with del_status '2' whatever its relation, sorted by full name rather than
	 * known name.
	 */
	public Cursor getallExMembers() {
		String[] columns = { ID, MEMBERSHIP_NO, NAME, KNOWNNAME, RELATION_ID,
				RELATIONSHIP, RELATIONSHIP_SORT_ORDER, MOBILE1, TELEPHONE,
				EMAIL1, PRAYER_GROUP_ID, PRAYER_GROUP, ADDRESS1, ADDRESS2,
				CITY, ZIP, HOME_PARISH, IMAGE, FAMILY_PHOTO, LAT, LON };
		Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns, DELSTATUS
				+ "='2'", null, null, null, NAME + " ASC");
		return cursor;

	}

	/**
	 * The expression is sinLat*sin_lat_rad + cosLat*cos_lat_rad*(sinLon*sin_lon_rad + cosLon*cos_lon_rad), the
	 * spherical law of cosines in expanded form. If the four arguments are the sine and cosine of
	 * a reference latitude and longitude in the same roles as the stored columns, the value is the
	 * cosine of the arc between the two points. Example: both points at 0,0 give 0 + 1*1*(0 + 1*1)
	 * = 1. A larger value means a nearer point, which is why the order is DESC. Rows whose trig
	 * columns hold "" are treated as 0 in the arithmetic and so score 0.
	 */
	public Cursor queueAllMembers(double cosLat, double sinLat, double cosLon, double sinLon) {
		// The four doubles are pasted into the SQL text using Java's default formatting. For
		// example, 0.5 becomes 0.5 and a tiny cosine becomes something like 6.123233995736766E-17.
		// SQLite reads both forms as numeric literals, and a negative value yields +- sequences it
		// also accepts.
		String query = "SELECT * ," + "(" + sinLat + "*\"" + SIN_LAT_RAD + "\"+"
				+ cosLat + "*\"" + COS_LAT_RAD + "\"*(" + sinLon + "*\""
				+ SIN_LON_RAD + "\"+" + cosLon + "*\"" + COS_LON_RAD
				+ "\")) AS \"distance_acos\"" + " FROM MEMBERS where "
				+ RELATION_ID + " = '1'" + " ORDER BY \"distance_acos\" DESC ";
		Cursor mCursor = sqLiteDatabase.rawQuery(query, null);
		return mCursor;
	}

	/**
	 * Looks up rows by id through a bound parameter. Because id is not unique in the schema, the
	 * cursor can hold more than one row.
	 */
	public Cursor getMember(String id) {
		String[] columns = { ID, MEMBERSHIP_NO, NAME, KNOWNNAME, RELATION_ID,
				RELATIONSHIP, RELATIONSHIP_SORT_ORDER, MOBILE1, TELEPHONE,
				EMAIL1, PRAYER_GROUP_ID, PRAYER_GROUP, ADDRESS1, ADDRESS2,
				CITY, ZIP, HOME_PARISH, IMAGE, FAMILY_PHOTO, LAT, LON};
		Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns, ID + " =?",
				new String[] { String.valueOf(id) }, null, null, null);
		return cursor;

	}

	/**
	 * Returns the relation '1' row or rows of one membership number, with no ordering.
	 */
	public Cursor getHeadMember(String membership_no) {
		String[] columns = { ID, MEMBERSHIP_NO, NAME, KNOWNNAME, RELATION_ID,
				RELATIONSHIP, RELATIONSHIP_SORT_ORDER, MOBILE1, TELEPHONE,
				EMAIL1, PRAYER_GROUP_ID, PRAYER_GROUP, ADDRESS1, ADDRESS2,
				CITY, ZIP, HOME_PARISH, IMAGE, FAMILY_PHOTO, LAT, LON };
		Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns, MEMBERSHIP_NO
				+ " =? AND " + RELATION_ID + " = '1'",
				new String[] { String.valueOf(membership_no) }, null, null, null);
		return cursor;

	}

	/**
	 * Returns the relation '2' row or rows of one membership number, with no ordering.
	 */
	public Cursor getSpouseMember(String membership_no) {
		String[] columns = { ID, MEMBERSHIP_NO, NAME, KNOWNNAME, RELATION_ID,
				RELATIONSHIP, RELATIONSHIP_SORT_ORDER, MOBILE1, TELEPHONE,
				EMAIL1, PRAYER_GROUP_ID, PRAYER_GROUP, ADDRESS1, ADDRESS2,
				CITY, ZIP, HOME_PARISH, IMAGE, FAMILY_PHOTO, LAT, LON };
		Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns, MEMBERSHIP_NO
				+ " =? AND " + RELATION_ID + " = '2'",
				new String[] { String.valueOf(membership_no) }, null, null, null);
		return cursor;

	}

	/**
	 * Combines distinct with a group by on the prayer group name, giving one row per name. If one
	 * name appears with several prayer_group_id values, SQLite returns the id from one of that
	 * group's rows.
	 */
	public Cursor getDistinctPrayerGroup() {
		String[] columns = { PRAYER_GROUP_ID, PRAYER_GROUP };
		Cursor cursor = sqLiteDatabase.query(true, MYDATABASE_TABLE_MEMBERS, columns, null,
				null, PRAYER_GROUP, null, null, null);
		return cursor;
	}

	/**
	 * Scores each relation '1' member with the same cosine expression as queueAllMembers and keeps
	 * only rows scoring above radius, nearest first. radius is therefore a cosine threshold, not a
	 * distance. For example, to keep points within an arc of d on a sphere of radius R, pass
	 * cos(d/R): 10 over 6371 gives about 0.9999988.
	 */
	public Cursor dis(String radius, double cosLat, double sinLat, double cosLon, double sinLon) {
		// The expression is written twice, once as the distance_acos column and once in the where
		// clause. radius is pasted into the SQL text as it stands, so it must be a plain numeric
		// literal such as 0.99.
		String query = "SELECT * ," + "(" + sinLat + "*\"" + SIN_LAT_RAD + "\"+"
				+ cosLat + "*\"" + COS_LAT_RAD + "\"*(" + sinLon + "*\""
				+ SIN_LON_RAD + "\"+" + cosLon + "*\"" + COS_LON_RAD
				+ "\")) AS \"distance_acos\"" + " FROM MEMBERS WHERE " + "(" + sinLat
				+ " * \"" + SIN_LAT_RAD + "\"" + " +" + cosLat + "* \""
				+ COS_LAT_RAD + "\"" + " * (+" + sinLon + "* \"" + SIN_LON_RAD
				+ "\"" + " + " + cosLon + "* \"" + COS_LON_RAD + "\")) >" + radius
				+ " AND " + RELATION_ID + " = '1' " + "ORDER BY \"distance_acos\" DESC ";

		Cursor mCursor = sqLiteDatabase.rawQuery(query, null);
		return mCursor;
	}
	
	/**
	 * Returns only name, prayer group and image for every del_status '0' row, across all
	 * relations, sorted by name.
	 */
	public Cursor getallMemberName() {
		String[] columns = { NAME, PRAYER_GROUP, IMAGE };
		Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns, DELSTATUS
				+ "='0'", null, null, null, NAME + " ASC");
		return cursor;
	}

	/**
	 * Deletes every row carrying that id and returns the count. 0 means nothing matched.
	 */
	public int Delete_Members(String id) {
		String whereClause = ID + "=?";
		return sqLiteDatabase.delete(MYDATABASE_TABLE_MEMBERS, whereClause, new String[] { String.valueOf(id) });
	}


	/**
	 * Keeps relation '1' rows whose latitude text is not empty. A NULL latitude is also dropped,
	 * because NULL <> '' is not true. Grouping by id collapses repeated ids to one row, and the
	 * result is sorted by name.
	 */
	public Cursor queueAllMembersHaveLocation() {
		String[] columns = { ID, MEMBERSHIP_NO, NAME, KNOWNNAME, RELATION_ID,
				RELATIONSHIP, RELATIONSHIP_SORT_ORDER, MOBILE1, TELEPHONE,
				EMAIL1, PRAYER_GROUP_ID, PRAYER_GROUP, ADDRESS1, ADDRESS2,
				CITY, ZIP, HOME_PARISH, IMAGE, FAMILY_PHOTO, LAT, LON };
		Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns, LAT
				+ " <> '' AND " + RELATION_ID + "='1'", null, ID, null, NAME
				+ " ASC");
		return cursor;

	}

	/**
	 * Run by onCreate. Every column is declared string or text, which is why the trig values and
	 * coordinates go in and come out as text from the caller's point of view.
	 */
	private static final String SCRIPT_CREATE_DIRECTORY = "create table "
			+ MYDATABASE_TABLE_MEMBERS + " (" + ID + " string," + MEMBERSHIP_NO + " text,"
			+ NAME + " string," + KNOWNNAME + " string, " + RELATION_ID
			+ " string, " + RELATIONSHIP + " string, " + RELATIONSHIP_SORT_ORDER
			+ " string," + MOBILE1 + " text," + TELEPHONE + " text,"
			+ EMAIL1 + " string," + PRAYER_GROUP_ID + " string,"
			+ PRAYER_GROUP + " string," + ADDRESS1 + " string, " + ADDRESS2
			+ " string," + CITY + " string," + ZIP + " string," + HOME_PARISH
			+ " string," + IMAGE + " string," + FAMILY_PHOTO + " string," + LAT
			+ " string, " + LON + " string, " + SIN_LAT_RAD + " string, "
			+ SIN_LON_RAD + " string, " + COS_LAT_RAD + " string, "
			+ COS_LON_RAD + " string, " + DELSTATUS + " string, "
			+ LAST_MODIFIED + " string);";

	// ACHANS MESSAGE
	
	public long insert_message(String mid, String vicar_message, String asst_vicar_message, String last_modified, String secretary_message, String vicar_schedule) {
		// Adds one message row and returns its row id, or -1 on failure. Nothing here removes
		// older rows; delete_message clears the table when needed.
		ContentValues contentValues = new ContentValues();
		contentValues.put(ACHANS_MESSAGE_ID, mid);
		contentValues.put(VICAR_MESSAGE, vicar_message);
		contentValues.put(ASSOCIATE_VICAR_MESSAGE, asst_vicar_message);
		contentValues.put(VICAR_SCHEDULE, vicar_schedule);
		contentValues.put(SECRETARY_MESSAGE, secretary_message);
		
		contentValues.put(ACHANS_MESSAGE_MODIFIED, last_modified);
		
		
		 return sqLiteDatabase.insert(MYDATABASE_TABLE_ACHANS_MESSAGES, null,
		 contentValues);
		}
	
	/**
	 * A null where clause removes every message row. The return value is the number of rows
	 * removed.
	 */
	public int delete_message() {
		return sqLiteDatabase.delete(MYDATABASE_TABLE_ACHANS_MESSAGES, null, null);
	}

	/**
	 * Returns every message row in SQLite's natural order, because no sort is given.
	 */
	public Cursor getachenMessage() {
		String[] columns = { ACHANS_MESSAGE_ID, VICAR_MESSAGE, ASSOCIATE_VICAR_MESSAGE, ACHANS_MESSAGE_MODIFIED,
				SECRETARY_MESSAGE, VICAR_SCHEDULE};
		Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_ACHANS_MESSAGES, columns, null,
				null, null, null, null);
		return cursor;

	}

	
	/**
	 * Column order here differs from the getachenMessage projection. Readers should look columns
	 * up by name in the returned cursor, not by position.
	 */
	private static final String SCRIPT_CREATE_MESSAGES = "create table "
			+ MYDATABASE_TABLE_ACHANS_MESSAGES + " (" + ACHANS_MESSAGE_ID + " string, " + VICAR_MESSAGE
			+ " string, " + ASSOCIATE_VICAR_MESSAGE + " string, " + VICAR_SCHEDULE
			+ " string, " + SECRETARY_MESSAGE + " string, " + ACHANS_MESSAGE_MODIFIED
			+ " string);";
	
	
	// PRAYER_MEETING
	
	public long insertMeeting(String pm_id, String pm_hof_id, String pm_hof_name, String pm_prayer_group, String pm_hof_image, String pm_date, long pm_timestamp, String pm_hof_address, String pm_hof_phone1, String pm_hof_phone2, String pm_hof_latitude, String pm_hof_longitude, String pm_last_modified) {
		
		// Adds one prayer meeting row and returns its row id. The same pm_id can be inserted more
		// than once, because the table declares no key.
		ContentValues contentValues = new ContentValues();
		contentValues.put(PRAYER_MEET_ID, pm_id);
		contentValues.put(PRAYER_MEET_HOF, pm_hof_id);
		contentValues.put(PRAYER_HOF_NAME, pm_hof_name);
		contentValues.put(PRAYER_MEET_GROUP, pm_prayer_group);
		contentValues.put(PRAYER_HOF_IMAGE, pm_hof_image);
		contentValues.put(PRAYER_MEET_DATE, pm_date);
		// pm_timestamp is stored as an integer, the one numeric column of this table.
		contentValues.put(PRAYER_MEET_TIMESTAMP, pm_timestamp);
		contentValues.put(PRAYER_MEET_HOF_ADDRESS, pm_hof_address);
		contentValues.put(PRAYER_HOF_PHONE1, pm_hof_phone1);
		contentValues.put(PRAYER_HOF_PHONE2, pm_hof_phone2);
		contentValues.put(PRAYER_HOF_LATITUDE, pm_hof_latitude);
		contentValues.put(PRAYER_HOF_LONGITUDE, pm_hof_longitude);
		contentValues.put(PRAYER_MEET_LAST_MODIFIED, pm_last_modified);
		
		 return sqLiteDatabase.insert(MYDATABASE_TABLE_PRAYER_MEETING, null, contentValues);
	}
	
	/**
	 * Overwrites all columns of the rows whose pm_id matches and returns how many there were. 0
	 * means no such meeting exists.
	 */
	public long updateMeeting(String pm_id, String pm_hof_id, String pm_hof_name, String pm_prayer_group, String pm_hof_image, String pm_date, long pm_timestamp, String pm_hof_address, String pm_hof_phone1, String pm_hof_phone2, String pm_hof_latitude, String pm_hof_longitude, String pm_last_modified) {
		
		ContentValues contentValues = new ContentValues();
		contentValues.put(PRAYER_MEET_ID, pm_id);
		contentValues.put(PRAYER_MEET_HOF, pm_hof_id);
		contentValues.put(PRAYER_HOF_NAME, pm_hof_name);
		contentValues.put(PRAYER_MEET_GROUP, pm_prayer_group);
		contentValues.put(PRAYER_HOF_IMAGE, pm_hof_image);
		contentValues.put(PRAYER_MEET_DATE, pm_date);
		contentValues.put(PRAYER_MEET_TIMESTAMP, pm_timestamp);
		contentValues.put(PRAYER_MEET_HOF_ADDRESS, pm_hof_address);
		contentValues.put(PRAYER_HOF_PHONE1, pm_hof_phone1);
		contentValues.put(PRAYER_HOF_PHONE2, pm_hof_phone2);
		contentValues.put(PRAYER_HOF_LATITUDE, pm_hof_latitude);
		contentValues.put(PRAYER_HOF_LONGITUDE, pm_hof_longitude);
		contentValues.put(PRAYER_MEET_LAST_MODIFIED, pm_last_modified);
		
		 return sqLiteDatabase.update(MYDATABASE_TABLE_PRAYER_MEETING, contentValues,
		 PRAYER_MEET_ID + "=?", new String[] { String.valueOf(pm_id) });
	}
	
	
	/**
	 * Removes the meetings with that pm_id and returns the count.
	 */
	public int Delete_Meeting(String pm_id) {
		String whereClause = PRAYER_MEET_ID + "=?";
		return sqLiteDatabase.delete(MYDATABASE_TABLE_PRAYER_MEETING, whereClause, new String[] { String.valueOf(pm_id) });
	}
	
	
	/**
	 * Returns every meeting sorted by the host name in PRAYER_HOF_NAME, not by date or timestamp.
	 */
	public Cursor queue_meeting() {
		String[] columns = { PRAYER_MEET_ID, PRAYER_MEET_HOF, PRAYER_HOF_NAME, PRAYER_HOF_IMAGE,
				PRAYER_MEET_DATE, PRAYER_MEET_TIMESTAMP, PRAYER_MEET_HOF_ADDRESS, PRAYER_HOF_PHONE1, PRAYER_HOF_PHONE2, 
				PRAYER_HOF_LATITUDE, PRAYER_HOF_LONGITUDE, PRAYER_MEET_LAST_MODIFIED, PRAYER_MEET_GROUP };
		Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_PRAYER_MEETING, columns, null,
				null, null, null, PRAYER_HOF_NAME + " ASC");
		return cursor;
	}
	
	/**
	 * Does a prefix match: the date argument followed by % matches every stored date that starts
	 * with it. Characters % or _ inside the argument act as wildcards too, and SQLite's LIKE
	 * ignores ASCII letter case.
	 */
	public Cursor get_Meeting(String date) {
		String[] columns = { PRAYER_MEET_ID, PRAYER_MEET_HOF, PRAYER_HOF_NAME, PRAYER_HOF_IMAGE,
				PRAYER_MEET_DATE, PRAYER_MEET_TIMESTAMP, PRAYER_MEET_HOF_ADDRESS, PRAYER_HOF_PHONE1, PRAYER_HOF_PHONE2, 
				PRAYER_HOF_LATITUDE, PRAYER_HOF_LONGITUDE, PRAYER_MEET_LAST_MODIFIED, PRAYER_MEET_GROUP };
		Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_PRAYER_MEETING, columns, PRAYER_MEET_DATE + " LIKE ?",
				new String[] { date + "%" }, null, null, PRAYER_HOF_NAME + " ASC");
		return cursor;
	}
	
	
	/**
	 * Run by onCreate.
	 */
	private static final String SCRIPT_CREATE_PRAYER_MEETING = "create table "
			+ MYDATABASE_TABLE_PRAYER_MEETING + " (" + PRAYER_MEET_ID + " string, " + PRAYER_MEET_HOF
			+ " string, " + PRAYER_HOF_NAME + " string, " + PRAYER_HOF_IMAGE
			+ " string, " + PRAYER_MEET_GROUP + " string, " + PRAYER_MEET_DATE
			+ " string, " + PRAYER_MEET_TIMESTAMP + " integer, " + PRAYER_MEET_HOF_ADDRESS
			+ " string, " + PRAYER_HOF_PHONE1 + " string, " + PRAYER_HOF_PHONE2
			+ " string, " + PRAYER_HOF_LATITUDE + " string, " + PRAYER_HOF_LONGITUDE
			+ " string, " + PRAYER_MEET_LAST_MODIFIED + " string);";
	
	
	
	// NEWS
	

	public long insert_news(String nid, String date, String year, String title, String last_modified, String time_stamp, String content) {
		// The argument order differs from the column order: last_modified comes before time_stamp,
		// and content comes last. Callers must pass values in this method's order.
		ContentValues contentValues = new ContentValues();
		contentValues.put(NEWS_ID, nid);
		contentValues.put(NEWS_DATE, date);
		contentValues.put(NEWS_YEAR, year);
		contentValues.put(NEWS_TITLE, title);
		contentValues.put(NEWS_CONTENT, content);
		contentValues.put(NEWS_TIME_STAMP, time_stamp);
		contentValues.put(NEWS_LAST_UPDATED, last_modified);

		return sqLiteDatabase.insert(MYDATABASE_TABLE_NEWS_EVENTS, null, contentValues);
	}
	
	/**
	 * Uses the same argument order as insert_news and rewrites every column of the rows with that
	 * news id.
	 */
	public long update_news(String nid, String date, String year, String title, String last_modified, String time_stamp, String content) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(NEWS_ID, nid);
		contentValues.put(NEWS_DATE, date);
		contentValues.put(NEWS_YEAR, year);
		contentValues.put(NEWS_TITLE, title);
		contentValues.put(NEWS_CONTENT, content);
		contentValues.put(NEWS_TIME_STAMP, time_stamp);
		contentValues.put(NEWS_LAST_UPDATED, last_modified);

		return sqLiteDatabase.update(MYDATABASE_TABLE_NEWS_EVENTS, contentValues,
				NEWS_ID + "=?", new String[] { String.valueOf(nid) });
	}
	
	/**
	 * Removes the news rows with that id and returns the count.
	 */
	public int delete_news(String id) {
		String whereClause = NEWS_ID + "=?";
		return sqLiteDatabase.delete(MYDATABASE_TABLE_NEWS_EVENTS, whereClause, new String[] { String.valueOf(id) });
	}

	/**
	 * Sorted by NEWS_TIME_STAMP descending, so the highest stored timestamp comes first.
	 */
	public Cursor get_news() {
		String[] columns = { NEWS_ID, NEWS_DATE, NEWS_YEAR, NEWS_TITLE,
				NEWS_TIME_STAMP, NEWS_LAST_UPDATED, NEWS_CONTENT };
		Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_NEWS_EVENTS, columns, null, null,
				null, null, NEWS_TIME_STAMP + " DESC");
		return cursor;
	}
	

	/**
	 * Run by onCreate.
	 */
	private static final String SCRIPT_CREATE_NEWSEVENT = "create table "
			+ MYDATABASE_TABLE_NEWS_EVENTS + " (" + NEWS_ID + " string, " + NEWS_DATE
			+ " string, " + NEWS_YEAR + " string, " + NEWS_TITLE
			+ " string, " + NEWS_CONTENT + " string, " + NEWS_TIME_STAMP
			+ " string, " + NEWS_LAST_UPDATED + " string);";
	
	
	
	
	// OBITUARY

	public long insert_obituary(String oid, String name, String date, String description, String timestamp, String last_updated, String url) {
		// url is the last argument but is written to OBITUARY_URL. Callers must match this
		// method's order rather than the column order.
		ContentValues contentValues = new ContentValues();
		contentValues.put(OBITUARY_ID, oid);
		contentValues.put(OBITUARY_NAME, name);
		contentValues.put(OBITUARY_DATE, date);
		contentValues.put(OBITUARY_DESCRIPTION, description);
		contentValues.put(OBITUARY_URL, url);
		contentValues.put(OBITUARY_TIMESTAMP, timestamp);
		contentValues.put(OBITUARY_LAST_UPDATED, last_updated);

		return sqLiteDatabase.insert(MYDATABASE_TABLE_OBITUARY, null, contentValues);
	}
	
	/**
	 * Takes the same argument order as insert_obituary and rewrites every column of the rows with
	 * that id.
	 */
	public long update_obituary(String oid, String name, String date, String description, String timestamp, String last_updated, String url) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(OBITUARY_ID, oid);
		contentValues.put(OBITUARY_NAME, name);
		contentValues.put(OBITUARY_DATE, date);
		contentValues.put(OBITUARY_URL, url);
		contentValues.put(OBITUARY_DESCRIPTION, description);
		contentValues.put(OBITUARY_TIMESTAMP, timestamp);
		contentValues.put(OBITUARY_LAST_UPDATED, last_updated);

		return sqLiteDatabase.update(MYDATABASE_TABLE_OBITUARY, contentValues,
				OBITUARY_ID + "=?", new String[] { String.valueOf(oid) });
	}
	
	/**
	 * Removes the obituary rows with that id and returns the count.
	 */
	public int delete_obituary(String id) {
		String whereClause = OBITUARY_ID + "=?";
		return sqLiteDatabase.delete(MYDATABASE_TABLE_OBITUARY, whereClause, new String[] { String.valueOf(id) });
	}

	/**
	 * Orders by OBITUARY_TIMESTAMP descending even though that column is not in the projection.
	 * SQL allows ordering by a column it does not return.
	 */
	public Cursor get_obituary() {
		String[] columns = { OBITUARY_ID, OBITUARY_NAME, OBITUARY_DATE, OBITUARY_DESCRIPTION,
				OBITUARY_URL, OBITUARY_LAST_UPDATED };
		Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_OBITUARY, columns, null, null,
				null, null, OBITUARY_TIMESTAMP + " DESC");
		return cursor;
	}


	/**
	 * Run by onCreate.
	 */
	private static final String SCRIPT_CREATE_OBITUARY = "create table "
			+ MYDATABASE_TABLE_OBITUARY + " (" + OBITUARY_ID + " string, " + OBITUARY_NAME
			+ " string, " + OBITUARY_DATE + " string, " + OBITUARY_DESCRIPTION
			+ " string, " + OBITUARY_URL + " string, " + OBITUARY_TIMESTAMP
			+ " string, " + OBITUARY_LAST_UPDATED + " string);";
	
	
	
	// FLASHNEWS
		
	public long insert_flashnews(String fid, String content, String status, String last_updated) {
		// Adds one flash item. Only rows whose status is '1' are later returned by get_flashnews.
		ContentValues contentValues = new ContentValues();
		contentValues.put(FLASH_ID, fid);
		contentValues.put(FLASH_CONTENT, content);
		contentValues.put(FLASH_STATUS, status);
		contentValues.put(FLASH_LAST_UPDATED, last_updated);


		return sqLiteDatabase.insert(MYDATABASE_TABLE_FLASHNEWS, null, contentValues);
	}
	
	/**
	 * Rewrites every column of the flash rows with that id. Setting status to anything other than
	 * '1' hides the item from get_flashnews without deleting it.
	 */
	public long update_flashnews(String fid, String content, String status, String last_updated) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(FLASH_ID, fid);
		contentValues.put(FLASH_CONTENT, content);
		contentValues.put(FLASH_STATUS, status);
		contentValues.put(FLASH_LAST_UPDATED, last_updated);

		return sqLiteDatabase.update(MYDATABASE_TABLE_FLASHNEWS, contentValues,
				FLASH_ID + "=?", new String[] { String.valueOf(fid) });
	}
	
	/**
	 * Removes the flash rows with that id and returns the count.
	 */
	public int delete_flashnews(String id) {
		String whereClause = FLASH_ID + "=?";
		return sqLiteDatabase.delete(MYDATABASE_TABLE_FLASHNEWS, whereClause, new String[] { String.valueOf(id) });
	}

	/**
	 * The projection leaves out FLASH_ID, so callers of this query cannot tell which row they are
	 * showing.
	 */
	public Cursor get_flashnews() {
		String[] columns = { FLASH_CONTENT, FLASH_STATUS, FLASH_LAST_UPDATED };
		Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_FLASHNEWS, columns, FLASH_STATUS + "='1'" , null,
				null, null, null);
		return cursor;
	}

	/**
	 * Run by onCreate.
	 */
	private static final String SCRIPT_CREATE_FLASHNEWS = "create table "
			+ MYDATABASE_TABLE_FLASHNEWS + " (" + FLASH_ID + " string," + FLASH_CONTENT
			+ " string, " + FLASH_STATUS + " string, " + FLASH_LAST_UPDATED
			+ " string);";
	
	
	
	
	// WORSHIP

	public long insert_worship(String wid, String title, String day, String time, String last_updated) {
		// Adds one worship time row and returns its row id.
		ContentValues contentValues = new ContentValues();
		contentValues.put(WORSHIP_ID, wid);
		contentValues.put(WORSHIP_TITLE, title);
		contentValues.put(WORSHIP_DAY, day);
		contentValues.put(WORSHIP_TIME, time);
		contentValues.put(WORSHIP_LAST_MODIFIED, last_updated);
		
		return sqLiteDatabase.insert(MYDATABASE_TABLE_WORSHIPTIME, null, contentValues);
	}
	
	/**
	 * Rewrites the rows with that worship id and returns how many matched.
	 */
	public long update_worship(String wid, String title, String day, String time, String last_updated) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(WORSHIP_ID, wid);
		contentValues.put(WORSHIP_TITLE, title);
		contentValues.put(WORSHIP_DAY, day);
		contentValues.put(WORSHIP_TIME, time);
		contentValues.put(WORSHIP_LAST_MODIFIED, last_updated);

		return sqLiteDatabase.update(MYDATABASE_TABLE_WORSHIPTIME, contentValues,
				WORSHIP_ID + "=?", new String[] { String.valueOf(wid) });
	}
	
	/**
	 * Removes the worship rows with that id and returns the count.
	 */
	public int delete_worship(String id) {
		String whereClause = WORSHIP_ID + "=?";
		return sqLiteDatabase.delete(MYDATABASE_TABLE_WORSHIPTIME, whereClause, new String[] { String.valueOf(id) });
	}

	/**
	 * Sorted by WORSHIP_ID descending. The last-modified column is neither returned nor used here.
	 */
	public Cursor get_worship() {
		String[] columns = { WORSHIP_ID, WORSHIP_TITLE, WORSHIP_DAY, WORSHIP_TIME };
		Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_WORSHIPTIME, columns, null, null,
				null, null, WORSHIP_ID + " DESC");
		return cursor;
	}

	/**
	 * Run by onCreate.
	 */
	private static final String SCRIPT_CREATE_WORSHIP = "create table "
			+ MYDATABASE_TABLE_WORSHIPTIME + " (" + WORSHIP_ID + " string," + WORSHIP_TITLE
			+ " string, " + WORSHIP_DAY + " string, " + WORSHIP_TIME
			+ " string, " + WORSHIP_LAST_MODIFIED + " string);";
	
	
	
	// DAILY DEVOTION
	
	public long insert_devotion(String did, String title, String date, String content, String scriptures, String prayer, String last_updated) {
		// Adds one devotion row. DEVOTION_ID is the bare column id, and the table has no key, so
		// ids may repeat.
		ContentValues contentValues = new ContentValues();
		contentValues.put(DEVOTION_ID, did);
		contentValues.put(DEVOTION_DATE, date);
		contentValues.put(DEVOTION_CONTENT, content);
		contentValues.put(DEVOTION_TITLE, title);
		contentValues.put(DEVOTION_PRAYER, prayer);
		contentValues.put(DEVOTION_SCRIPTURES, scriptures);
		contentValues.put(DEVOTION_LAST_UPDATED, last_updated);

		return sqLiteDatabase.insert(MYDATABASE_TABLE_DAILYDEVOTION, null, contentValues);
	}
	
	/**
	 * Rewrites every column of the devotion rows with that id and returns how many matched.
	 */
	public long update_devotion(String did, String title, String date, String content, String scriptures, String prayer, String last_updated) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(DEVOTION_ID, did);
		contentValues.put(DEVOTION_DATE, date);
		contentValues.put(DEVOTION_CONTENT, content);
		contentValues.put(DEVOTION_TITLE, title);
		contentValues.put(DEVOTION_PRAYER, prayer);
		contentValues.put(DEVOTION_SCRIPTURES, scriptures);
		contentValues.put(DEVOTION_LAST_UPDATED, last_updated);

		return sqLiteDatabase.update(MYDATABASE_TABLE_DAILYDEVOTION, contentValues,
				DEVOTION_ID + "=?", new String[] { String.valueOf(did) });
		
	}
	
	/**
	 * Removes the devotion rows with that id and returns the count.
	 */
	public int delete_devotion(String id) {
		String whereClause = DEVOTION_ID + "=?";
		return sqLiteDatabase.delete(MYDATABASE_TABLE_DAILYDEVOTION, whereClause, new String[] { String.valueOf(id) });
	}

	/**
	 * Returns every devotion sorted by title, not by date.
	 */
	public Cursor get_devotion() {
		String[] columns = { DEVOTION_ID, DEVOTION_TITLE, DEVOTION_DATE, DEVOTION_CONTENT, DEVOTION_PRAYER,
				DEVOTION_SCRIPTURES, DEVOTION_LAST_UPDATED };
		Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_DAILYDEVOTION, columns, null,
				null, null, null, DEVOTION_TITLE + " ASC");
		return cursor;
	}
	
	/**
	 * Prefix-matches the date column the same way get_Meeting does, then sorts the matches by
	 * title.
	 */
	public Cursor get_devotion(String date) {
		String[] columns = { DEVOTION_ID, DEVOTION_TITLE, DEVOTION_DATE, DEVOTION_CONTENT, DEVOTION_PRAYER,
				DEVOTION_SCRIPTURES, DEVOTION_LAST_UPDATED };
		Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_DAILYDEVOTION, columns, DEVOTION_DATE + " LIKE ?",
				new String[] { date + "%" }, null, null, DEVOTION_TITLE + " ASC");
		return cursor;
	}

	/**
	 * Run by onCreate.
	 */
	private static final String SCRIPT_CREATE_DEVOTION = "create table "
			+ MYDATABASE_TABLE_DAILYDEVOTION + " (" + DEVOTION_ID + " string,"
			+ DEVOTION_TITLE	+ " string, "
			+ DEVOTION_DATE + " string, " + DEVOTION_CONTENT + " string, "
			+ DEVOTION_PRAYER + " string," + DEVOTION_SCRIPTURES
			+ " string, " + DEVOTION_LAST_UPDATED + " string);";
	
	// EVENTS
	public long insert_event(String did, String title, String date, String last_updated) {
		// Adds one event row and returns its row id. The parameter is named did, but it goes into
		// the event id column.
		ContentValues contentValues = new ContentValues();
		contentValues.put(EVENT_ID, did);
		contentValues.put(EVENT_DATE, date);
		contentValues.put(EVENT_TITLE, title);
		contentValues.put(EVENT_LAST_UPDATED, last_updated);

		return sqLiteDatabase.insert(MYDATABASE_TABLE_EVENT, null, contentValues);
	}
	
	/**
	 * Rewrites the event rows with that id and returns how many matched.
	 */
	public long update_event(String did, String title, String date, String last_updated) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(EVENT_ID, did);
		contentValues.put(EVENT_DATE, date);
		contentValues.put(EVENT_TITLE, title);
		contentValues.put(EVENT_LAST_UPDATED, last_updated);

		return sqLiteDatabase.update(MYDATABASE_TABLE_EVENT, contentValues,
				EVENT_ID + "=?", new String[] { String.valueOf(did) });
		
	}
	
	/**
	 * Removes the event rows with that id and returns the count.
	 */
	public int delete_event(String id) {
		String whereClause = EVENT_ID + "=?";
		return sqLiteDatabase.delete(MYDATABASE_TABLE_EVENT, whereClause, new String[] { String.valueOf(id) });
	}

	/**
	 * Returns every event sorted by title.
	 */
	public Cursor get_events() {
		String[] columns = { EVENT_ID, EVENT_TITLE, EVENT_DATE, EVENT_LAST_UPDATED };
		Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_EVENT, columns, null,
				null, null, null, EVENT_TITLE + " ASC");
		return cursor;
	}
	
	/**
	 * Keeps events whose date starts with the given text, using the LIKE prefix rule shown in
	 * get_Meeting, sorted by title.
	 */
	public Cursor get_event(String date) {
		String[] columns = { EVENT_ID, EVENT_TITLE, EVENT_DATE, EVENT_LAST_UPDATED };
		Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_EVENT, columns, EVENT_DATE + " LIKE ?",
				new String[] { date + "%" }, null, null, EVENT_TITLE + " ASC");
		return cursor;
	}

	/**
	 * Run by onCreate.
	 */
	private static final String SCRIPT_CREATE_EVENTS = "create table "
			+ MYDATABASE_TABLE_EVENT + " (" + EVENT_ID + " string,"
			+ EVENT_TITLE	+ " string, "
			+ EVENT_DATE + " string, "
			+ EVENT_LAST_UPDATED + " string);";

	


	/**
	 * Adds one imdoothan row. The argument order puts last_modified before time_stamp, and url
	 * lands in the imdoothan_content column.
	 */
	public long insert_imdoothan(String aid, String date, String title, String url, String last_modified, String time_stamp) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(IMDOOTHAN_ID, aid);
		contentValues.put(IMDOOTHAN_DATE, date);
		contentValues.put(IMDOOTHAN_TITLE, title);
		contentValues.put(IMDOOTHAN_URL, url);
		contentValues.put(IMDOOTHAN_TIME_STAMP, time_stamp);
		contentValues.put(IMDOOTHAN_LAST_UPDATED, last_modified);

		return sqLiteDatabase.insert(MYDATABASE_TABLE_IMDOOTHAN, null, contentValues);
	}
	
	/**
	 * Same argument order as insert_imdoothan. Rewrites the rows with that id and returns how many
	 * matched.
	 */
	public long update_imdoothan(String aid, String date, String title, String url, String last_modified, String time_stamp) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(IMDOOTHAN_ID, aid);
		contentValues.put(IMDOOTHAN_DATE, date);
		contentValues.put(IMDOOTHAN_TITLE, title);
		contentValues.put(IMDOOTHAN_URL, url);
		contentValues.put(IMDOOTHAN_TIME_STAMP, time_stamp);
		contentValues.put(IMDOOTHAN_LAST_UPDATED, last_modified);

		return sqLiteDatabase.update(MYDATABASE_TABLE_IMDOOTHAN, contentValues,
				IMDOOTHAN_ID + "=?", new String[] { String.valueOf(aid) });
	}
	
	/**
	 * Removes the imdoothan rows with that id and returns the count.
	 */
	public int delete_imdoothan(String id) {
		String whereClause = IMDOOTHAN_ID + "=?";
		return sqLiteDatabase.delete(MYDATABASE_TABLE_IMDOOTHAN, whereClause, new String[] { String.valueOf(id) });
	}

	/**
	 * Returns every imdoothan row with no ordering, so the order is whatever SQLite yields.
	 */
	public Cursor get_imdoothan() {
		String[] columns = { IMDOOTHAN_ID, IMDOOTHAN_DATE, IMDOOTHAN_TITLE,
				IMDOOTHAN_URL, IMDOOTHAN_TIME_STAMP, IMDOOTHAN_LAST_UPDATED };
		Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_IMDOOTHAN, columns, null,
				null, null, null, null);
		return cursor;
	}
	
	/**
	 * The int is pasted into the where clause as a quoted literal; for example, 7 produces
	 * imdoothan_id= '7'. An int cannot carry quotes, so the text stays a single literal.
	 */
	public Cursor getimdoothanById(int id) {
		
		String[] columns = { IMDOOTHAN_ID, IMDOOTHAN_DATE, IMDOOTHAN_TITLE,
				IMDOOTHAN_URL, IMDOOTHAN_TIME_STAMP, IMDOOTHAN_LAST_UPDATED  };
		
		Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_IMDOOTHAN, columns, IMDOOTHAN_ID + "= '"
				+ id + "'", null, null, null, null);
		return cursor;
	}

	/**
	 * Run by onCreate.
	 */
	private static final String SCRIPT_CREATE_IMDOOTHAN = "create table "
			+ MYDATABASE_TABLE_IMDOOTHAN + " (" + IMDOOTHAN_ID + " string, "
			+ IMDOOTHAN_DATE	+ " string, "
			+ IMDOOTHAN_TITLE + " string, " + IMDOOTHAN_URL + " string, "
			+ IMDOOTHAN_TIME_STAMP + " string, " + IMDOOTHAN_LAST_UPDATED
			+ " string);";
	

	// CHURCH HISTORY
	
	public long insert_history(String hid, String content, String message, String last_modified) {
		// Adds one history row. Together with DeleteHistory this supports clearing the table and
		// loading it again.
		ContentValues contentValues = new ContentValues();
		contentValues.put(CHURCH_HIST_ID, hid);
		contentValues.put(CHURCH_HIST_CONTENT, content);
		contentValues.put(CHURCH_MESSAGE, message);
		contentValues.put(CHURCH_HIST_LAST_MODIFIED, last_modified);
		
		return sqLiteDatabase.insert(MYDATABASE_TABLE_CHURCH_HISTORY, null, contentValues);
	}
	
	/**
	 * A null where clause removes every history row and returns how many there were.
	 */
	public int DeleteHistory() {
		return sqLiteDatabase.delete(MYDATABASE_TABLE_CHURCH_HISTORY, null, null);
	}

	/**
	 * Returns every history row with no ordering.
	 */
	public Cursor get_history() {
		String[] columns = { CHURCH_HIST_ID, CHURCH_HIST_CONTENT, CHURCH_MESSAGE, CHURCH_HIST_LAST_MODIFIED };
		Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_CHURCH_HISTORY, columns, null, null,
				null, null, null);
		return cursor;
	}

	
	/**
	 * Run by onCreate. Content and message are declared text.
	 */
	private static final String SCRIPT_CREATE_CHURCH_HISTORY = "create table "
			+ MYDATABASE_TABLE_CHURCH_HISTORY + " (" + CHURCH_HIST_ID + " string, "
			+ CHURCH_HIST_CONTENT	+ " text, " + CHURCH_MESSAGE + " text, "
			+ CHURCH_HIST_LAST_MODIFIED + " string);";
	

	// PARISH
	
	public long insert_parish(String id, String name, String vicar_id, String address, String image, String email, 
			String website, String phone, String phone1, String landline1, String landline2, String lat, String lon, String modified ) {
		// Adds one parish row with all 14 fields. Coordinates are kept as the caller's text, with
		// no trig columns derived from them.
		ContentValues contentValues = new ContentValues();
		contentValues.put(PARISH_ID, id);
		contentValues.put(PARISH_NAME, name);
		contentValues.put(PARISH_VICAR_ID, vicar_id);
		contentValues.put(PARISH_ADDRESS, address);
		contentValues.put(PARISH_IMAGE, image);
		contentValues.put(PARISH_EMAIL, email);
		contentValues.put(PARISH_WEBSITE, website);
		contentValues.put(PARISH_PHONE, phone);
		contentValues.put(PARISH_PHONE1, phone1);
		contentValues.put(PARISH_LANDLINE1, landline1);
		contentValues.put(PARISH_LANDLINE2, landline2);
		contentValues.put(PARISH_LATITUDE, lat);
		contentValues.put(PARISH_LONGITUDE, lon);
		contentValues.put(PARISH_MODIFIED, modified);
		return sqLiteDatabase.insert(MYDATABASE_TABLE_PARISH, null, contentValues);
	}
	
	/**
	 * A null where clause removes every parish row and returns the count.
	 */
	public int delete_parish() {
		return sqLiteDatabase.delete(MYDATABASE_TABLE_PARISH, null, null);
	}
	

	
	/**
	 * Returns every parish row and field with no ordering.
	 */
	public Cursor get_Parish() {
		String[] columns = { PARISH_ID, PARISH_NAME, PARISH_VICAR_ID, PARISH_ADDRESS,
				PARISH_IMAGE, PARISH_EMAIL, PARISH_WEBSITE, PARISH_PHONE, 
				PARISH_PHONE1, PARISH_LANDLINE1, PARISH_LANDLINE2, PARISH_LATITUDE, PARISH_LONGITUDE, PARISH_MODIFIED };
		Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_PARISH, columns, null, null,
				null, null, null);
		return cursor;
	}
	
	
	/**
	 * Returns only the latitude and longitude text for every parish row.
	 */
	public Cursor get_Parish_Location() {
		String[] columns = { PARISH_LATITUDE, PARISH_LONGITUDE };
		Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_PARISH, columns, null, null,
				null, null, null);
		return cursor;
	}
	

	/**
	 * Run by onCreate. The phone and landline columns are declared varchar, while the rest are
	 * string.
	 */
	private static final String SCRIPT_CREATE_PARISH = "create table "
			+ MYDATABASE_TABLE_PARISH + " (" + PARISH_ID + " string, "
			+ PARISH_NAME	+ " string, "
			+ PARISH_VICAR_ID + " string, " + PARISH_ADDRESS + " string, "
			+ PARISH_IMAGE + " string, " + PARISH_WEBSITE
			+ " string, " + PARISH_EMAIL + " string, " + PARISH_PHONE
			+ " varchar, " + PARISH_PHONE1
			+ " varchar, " + PARISH_LANDLINE1 + " varchar, "
			+ PARISH_LANDLINE2 + " varchar, "
			+ PARISH_LATITUDE + " string, " + PARISH_LONGITUDE
			+ " string, " 	+ PARISH_MODIFIED + " string);";
	
	// LECTIONARY
	
	public long insert_lectionary(String month, String date, String title, String lesson1, String lesson2, String gospel1, String gospel2, String reading1, String reading2) {
		// Adds one lectionary row. The table's autoincrement id records insertion order, and both
		// reads sort on that id.
		ContentValues contentValues = new ContentValues();
		contentValues.put(MONTH, month);
		contentValues.put(DATE, date);
		contentValues.put(TITTLE, title);
		contentValues.put(LESSON1, lesson1);
		contentValues.put(LESSON2, lesson2);
		contentValues.put(GOSPEL1, gospel1);
		contentValues.put(GOSPEL2, gospel2);
		contentValues.put(READING1, reading1);
		contentValues.put(READING2, reading2);
		return sqLiteDatabase.insert(MYDATABASE_TABLE_LECTIONARY, null, contentValues);
	}
	
	/**
	 * A null where clause removes every lectionary row and returns the count.
	 */
	public int delete_lectionary() {
		return sqLiteDatabase.delete(MYDATABASE_TABLE_LECTIONARY, null, null);
	}
	

	
	/**
	 * Groups by month to give one row per month, ordered by id. Since id is not grouped, the value
	 * used for each month comes from one row SQLite picks from that group.
	 */
	public Cursor Get_Lectionary_Month() {
		String[] columns = { MONTH };
		Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_LECTIONARY, columns,
				null, null, MONTH, null, "id ASC");
		return cursor;
	}

	
	
	/**
	 * Returns the rows of one month, matched exactly through a bound parameter, in insertion order
	 * by id.
	 */
	public Cursor Get_Lectionary_Weeks(String month) {
		String[] columns = { DATE, TITTLE, LESSON1, LESSON2, GOSPEL1, GOSPEL2, READING1, READING2 };
		Cursor cursor = sqLiteDatabase
				.query(MYDATABASE_TABLE_LECTIONARY, columns, MONTH + "=?", new String[] { String.valueOf(month) }, null, null,
						"id ASC");
		return cursor;
	}

	
	

	/**
	 * Run by onCreate. This is one of three tables with its own integer primary key; the others
	 * rely only on their id columns.
	 */
	private static final String SCRIPT_CREATE_LECTIONARY = "create table " + MYDATABASE_TABLE_LECTIONARY
			+ " (id" + " integer primary key autoincrement, " + MONTH
			+ " string, " + DATE + " string, " + TITTLE
			+ " string, " + LESSON1 + " string, " + GOSPEL1
			+ " string, " + READING1 + " string, "
			+ LESSON2 + " string, " + GOSPEL2 + " string, "
			+ READING2 + " string" + ");";
	
	
	// SPECIALOCCASION
	
	public long insert_speciloccasion(String tittle, String readings) {
		// Adds one title and readings pair. A title can repeat across rows, each carrying its own
		// readings.
		ContentValues contentValues = new ContentValues();
		contentValues.put(TITTLE, tittle);
		contentValues.put(READINGS, readings);
		return sqLiteDatabase.insert(MYDATABASE_TABLE_SPECIALOCCASION, null,
				contentValues);
	}
	
	/**
	 * A null where clause removes every special occasion row and returns the count.
	 */
	public int Delete_SpecialOccasion() {
		
		return sqLiteDatabase.delete(MYDATABASE_TABLE_SPECIALOCCASION, null,
				null);
		
	}
	
	
	
	/**
	 * Grouping by title gives one row per distinct title, sorted alphabetically.
	 */
	public Cursor get_specialoccasions() {
		String[] columns = { TITTLE };
		Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_SPECIALOCCASION, columns,
				null, null, TITTLE, null, TITTLE + " ASC");
		return cursor;
	}

	/**
	 * Returns every row with exactly that title, which may be several when the title was inserted
	 * more than once.
	 */
	public Cursor get_specialoccasions(String tittle) {
		String[] columns = { TITTLE, READINGS };
		Cursor cursor = sqLiteDatabase
				.query(MYDATABASE_TABLE_SPECIALOCCASION, columns, TITTLE + "= ?", new String[] { String.valueOf(tittle) },
						null, null, null);
		return cursor;
	}

	
	/**
	 * Run by onCreate.
	 */
	private static final String SCRIPT_CREATE_SPECIALOCCASION = "create table " + MYDATABASE_TABLE_SPECIALOCCASION
			+ " (id" + " integer primary key autoincrement, " + TITTLE
			+ " string, " + READINGS + " string);";
	
	
	// DIRECTORY MAP INDES
	
	public long insert_directory_mapindex(String parishmap_key,	String parishmap_value) {
		// Adds one key and value pair. Nothing stops a key from being inserted twice.
		ContentValues contentValues = new ContentValues();
		contentValues.put(KEY, parishmap_key);
		contentValues.put(VALUE, parishmap_value);
		return sqLiteDatabase.insert(MYDATABASE_TABLE_DirectorymapIndex, null,
				contentValues);
	}
	
	/**
	 * Sets the value for every row with that key and returns how many matched. 0 means the key is
	 * absent and nothing was inserted.
	 */
	public long update_directory_mapindex(String parishmap_key,
			String parishmap_value) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(KEY, parishmap_key);
		contentValues.put(VALUE, parishmap_value);
		return sqLiteDatabase
				.update(MYDATABASE_TABLE_DirectorymapIndex, contentValues, KEY + " =?",
						new String[] { String.valueOf(parishmap_key) });
	}
	
	/**
	 * Returns every key and value pair with no ordering.
	 */
	public Cursor get_DirectoryMapIndex() {
		String[] columns = { KEY, VALUE };
		Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_DirectorymapIndex, columns, null,
				null, null, null, null);
		return cursor;
	}
	
	/**
	 * A null where clause removes every map index row and returns the count.
	 */
	public int Delete_DirectoryIndex() {
		return sqLiteDatabase.delete(MYDATABASE_TABLE_DirectorymapIndex, null, null);
	}
	
	/**
	 * Run by onCreate.
	 */
	private static final String SCRIPT_CREATE_DIRECTORYMAPINDEX = "create table " 
			+ MYDATABASE_TABLE_DirectorymapIndex + " (id" + " integer primary key autoincrement, " 
			+ KEY + " string, " + VALUE + " string);";
	
	
	
	// COMMITTTEE
	
	
	public long insertCommittee(String committee_mem_id,	String committee_mem_name, String committee_mem_phone,	String committee_mem_phone1,	String committee_mem_email1, String committee_mem_email2, String committee_cat_id, String committee_cat_name, String committee_cat_message, String committee_cat_pos_id, String committee_cat_pos_name, String committee_cat_sort_order, String committee_cat_pos_sort_order) {
		// Adds one committee membership row. The last two arguments are the category sort order
		// and then the position sort order; they come after the position name, unlike the column
		// order.
		ContentValues contentValues = new ContentValues();
		contentValues.put(COMMITTEE_MEM_ID, committee_mem_id);
		contentValues.put(COMMITTEE_MEM_NAME, committee_mem_name);
		contentValues.put(COMMITTEE_MEM_PHONE, committee_mem_phone);
		contentValues.put(COMMITTEE_MEM_PHONE1, committee_mem_phone1);
		contentValues.put(COMMITTEE_MEM_EMAIL1, committee_mem_email1);
		contentValues.put(COMMITTEE_MEM_EMAIL2, committee_mem_email2);
		contentValues.put(COMMITTEE_CAT_ID, committee_cat_id);
		contentValues.put(COMMITTEE_CAT_NAME, committee_cat_name);
		contentValues.put(COMMITTEE_CAT_MESSAGE, committee_cat_message);
		contentValues.put(COMMITTEE_CAT_POS_ID, committee_cat_pos_id);
		contentValues.put(COMMITTEE_CAT_POS_NAME, committee_cat_pos_name);
		contentValues.put(COMMITTEE_CAT_SORT_ORDER, committee_cat_sort_order);
		contentValues.put(COMMITTEE_CAT_POS_SORT_ORDER, committee_cat_pos_sort_order);
		
		
		return sqLiteDatabase.insert(MYDATABASE_TABLE_COMMITTEE, null, contentValues);
	}
	
	/**
	 * A null where clause removes every committee row and returns the count.
	 */
	public int delete_Committee() {
		return sqLiteDatabase.delete(MYDATABASE_TABLE_COMMITTEE, null, null);
	}
	
	/**
	 * Gives one row per category name. The message shown is taken from one of that category's
	 * rows, so categories whose rows hold different messages show only one.
	 */
	public Cursor getDistinctCommittee() {
		String[] columns = { COMMITTEE_CAT_NAME,  COMMITTEE_CAT_MESSAGE };
		Cursor cursor = sqLiteDatabase.query(true, MYDATABASE_TABLE_COMMITTEE, columns, null,
				null, COMMITTEE_CAT_NAME, null, null, null);
		return cursor;
	}
	
	/**
	 * Sorts by category order first and then by position order within a category, while leaving
	 * both sort columns out of the projection.
	 */
	public Cursor getCommitteeMembers() {
		String[] columns = { COMMITTEE_MEM_ID, COMMITTEE_MEM_NAME,  COMMITTEE_MEM_PHONE, COMMITTEE_MEM_PHONE1,  COMMITTEE_MEM_EMAIL1, COMMITTEE_MEM_EMAIL2,  COMMITTEE_CAT_ID, COMMITTEE_CAT_NAME,  COMMITTEE_CAT_MESSAGE, COMMITTEE_CAT_POS_ID, COMMITTEE_CAT_POS_NAME };
		Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_COMMITTEE, columns, null,
				null, null, null, COMMITTEE_CAT_SORT_ORDER + " ASC," + COMMITTEE_CAT_POS_SORT_ORDER + " ASC");
		return cursor;
	}
	

	/**
	 * Run by onCreate. Phone and message columns are declared text, and the remaining columns
	 * string.
	 */
	private static final String SCRIPT_CREATE_COMMITTEE = "create table " 
			+ MYDATABASE_TABLE_COMMITTEE + " (" + COMMITTEE_MEM_ID + " string, " 
			+ COMMITTEE_MEM_NAME + " string, " + COMMITTEE_MEM_PHONE + " text, " 
			+ COMMITTEE_MEM_PHONE1	+ " text, " + COMMITTEE_MEM_EMAIL1 + " string, " 
			+ COMMITTEE_MEM_EMAIL2 + " string, " + COMMITTEE_CAT_ID
			+ " string, " + COMMITTEE_CAT_NAME + " string, " + COMMITTEE_CAT_MESSAGE
			+ " text, " + COMMITTEE_CAT_POS_ID
			+ " string, " + COMMITTEE_CAT_SORT_ORDER + " string, "
			+ COMMITTEE_CAT_POS_SORT_ORDER + " string, "
			+ COMMITTEE_CAT_POS_NAME + " string);";

}
