/*
 * Keeps the app's local database in step with the server from a background service. Each start
 * first asks for a last-modified answer; if its "response" field is "allupdateddate" and the saved
 * lectionary date differs, the lectionary and special occasions are rebuilt. Whether that first
 * request succeeds or fails, LoadData then fetches a per-section summary of server dates and, for
 * each section whose date differs from the one kept in SharedPrefsUtils, requests that section and
 * writes it through Database. Every request is an asynchronous Retrofit enqueue, so sections
 * finish in no fixed order, and each callback opens and closes its own Database. A section's saved
 * date moves only after its write succeeds, so a failed or rejected request leaves the old date
 * and the section is requested again on the next start.
 */
package com.allelia.melbournemtc.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.IBinder;
import android.widget.Toast;

import com.blankj.utilcode.util.DeviceUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.allelia.melbournemtc.database.Database;
import com.allelia.melbournemtc.model.RequestData;
import com.allelia.melbournemtc.model.achen_message.AchensMsgResponse;
import com.allelia.melbournemtc.model.church_history.HistoryData;
import com.allelia.melbournemtc.model.committee.CommitteeData;
import com.allelia.melbournemtc.model.dailydevotion.DevotionData;
import com.allelia.melbournemtc.model.directory.DirectoryData;
import com.allelia.melbournemtc.model.modified.ModifiedData;
import com.allelia.melbournemtc.model.news_event.EventsRes;
import com.allelia.melbournemtc.model.parish.ParishData;
import com.allelia.melbournemtc.model.prayer_meeting.PrayerMeetingResponse;
import com.allelia.melbournemtc.model.worshiptime.WorshipTimeResponse;
import com.allelia.melbournemtc.requestModel.InitLoadRequest;
import com.allelia.melbournemtc.requestModel.ModifiedDateRequest;
import com.allelia.melbournemtc.util.CommonUtil;
import com.allelia.melbournemtc.util.RestManager;
import com.allelia.melbournemtc.util.SharedPrefsUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Started service that is also the Retrofit callback for the first last-modified request. Its
 * onResponse and onFailure both end in LoadData, so the section sync runs even when that first
 * request fails; only an exception while building or enqueuing it stops the whole round.
 */
public class AutoUpdate extends Service implements Callback<JsonObject> {

    /**
     * Scratch values for one lectionary reading row, filled while the lectionary response is
     * parsed and handed to insert_lectionary. Because they are instance fields and not locals,
     * values from one reading stay in place for the next unless they are reset.
     */
    String Month = "",
            MDate = "",
            Title = "",
            Epistle_gospel1 = "",
            Epistle_gospel2 = "",
            Lesson1 = "",
            Lesson2 = "",
            Evening_reading1 = "",
            Evening_reading2 = "";
    /**
     * The 26 uppercase letters in order. calculateIndexesForName produces one index per entry
     * here, and the directory update pairs Alpha[i] with the i-th index, so both depend on this
     * array keeping exactly this length and order.
     */
    String[] Alpha = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * Set to this service at the start of onStartCommand, before any request is enqueued; the
     * callbacks use it, or AutoUpdate.this, for preferences, database access and toasts.
     */
    private Context context;
    /** How often a failed devotion or event request is sent again within one start. */
    private static final int RETRIES = 3;

    /**
     * Runs on every start command, including a restart by the system, and begins a new round of
     * requests each time.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Assigned before the request is enqueued because the response callbacks read it.
        context = this;
        // RestManager.LastModified builds the request. If building or enqueuing throws, the stack
        // trace is printed and nothing else happens this start, since LoadData is reached only
        // from the callbacks.
        try {
            Call<JsonObject> modified = RestManager.LastModified(AutoUpdate.this);
            // This service is passed as the callback, so the answer arrives in the onResponse or
            // onFailure methods below.
            modified.enqueue(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // START_STICKY asks the system to recreate the service after it is killed and call
        // onStartCommand again, which sends a fresh round of requests.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // No interface is offered to binding clients; all work is driven by start commands.
        return null;
    }

    // For each letter A-Z, the position of the first name starting with it; letters without
    // names get the position of the following letter's entry (0 before the first match).
    private ArrayList<Integer> calculateIndexesForName(ArrayList<String> names) {
        // temp walks the list of first positions; index stays 0 and is used for letters that come
        // before the first matched initial.
        int temp = 0;
        int index = 0;
        ArrayList<String> array = new ArrayList<>();
        ArrayList<Integer> arrayList = new ArrayList<>();
        ArrayList<String> arrayList_alpha = new ArrayList<>();
        ArrayList<Integer> arrayList_index = new ArrayList<>();
        boolean loop = false;
        HashMap<String, Integer> hashMap = new LinkedHashMap<>();
        HashMap<String, Integer> hashMap_alphaindex = new LinkedHashMap<>();

        // First pass: in order of appearance, each distinct initial is recorded once, together
        // with the position of the first name carrying it. Positions refer to the order the names
        // were passed in; nothing here sorts them.
        for (int i = 0; i < names.size(); i++) {
            // substring(0, 1) takes the first character, so an empty name throws
            // StringIndexOutOfBoundsException; toUpperCase merges lower and upper case initials
            // into one entry.
            String str = names.get(i).substring(0, 1).toUpperCase();
            if (!hashMap.containsKey(str)) {
                hashMap.put(str, i);
                array.add(str);
                arrayList.add(i);
            }
        }
        // Second pass over A-Z. Letters are paired with first positions by counting through the
        // list, not by lookup, so each letter gets its own position only when initials first
        // appear in alphabetical order, as in a list sorted by name. Example with Anna, Bob, Dan:
        // first positions are 0, 1, 2, and the result is A 0, B 1, C 2, D 2, then 2 for every
        // later letter.
        for (int i = 0; i < Alpha.length; i++) {
            if (array.contains(Alpha[i])) {
                arrayList_alpha.add(Alpha[i]);
                arrayList_index.add(arrayList.get(temp));
                temp++;
                // Clamping keeps temp on the last first position, so letters after the final
                // initial reuse it. With no names nothing ever matches, this branch is never
                // reached, and all 26 letters take the index 0 branch.
                if (temp >= arrayList.size())
                    temp = arrayList.size() - 1;
                // Once any letter has matched, unmatched letters take the branch below instead of
                // index 0.
                loop = true;
            } else if (!loop) {
                arrayList_alpha.add(Alpha[i]);
                arrayList_index.add(index);
            } else {
                arrayList_alpha.add(Alpha[i]);
                arrayList_index.add(arrayList.get(temp));
            }
        }
        for (int i = 0; i < arrayList_alpha.size(); i++) {
            hashMap_alphaindex.put(arrayList_alpha.get(i), arrayList_index.get(i));
        }

        // Each pass of the loop over Alpha adds exactly one value, so the result always holds 26
        // positions in A-Z order.
        return arrayList_index;
    }


    /**
     * Callback for the first last-modified request. Only the lectionary depends on its content;
     * LoadData is called at the end whatever the answer, including a response without a body.
     */
    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.body() != null) {
            // Any "response" value other than "allupdateddate" skips the lectionary check and goes
            // straight to LoadData.
            if (response.body().get("response").getAsString().equals("allupdateddate")) {
                String lec_date = SharedPrefsUtils.get_lectionary_date(context);
                // The dates are compared as plain strings, so any difference, not only a newer
                // date, triggers a full reload of both lectionary tables.
                if (!lec_date.equals(response.body().get("lectionary_date").getAsString())) {
                    Call<JsonObject> lectionary = RestManager.Lectionary(context);
                    // The lectionary request runs alongside the section requests, because LoadData
                    // is called right after this enqueue and not from inside this callback.
                    lectionary.enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.body() != null) {
                                if (response.body().get("response").getAsString().equals("lectionary")) {
                                    // Both tables are emptied and rebuilt entirely from this
                                    // response. The date is saved only after the rebuild and
                                    // close, so a run that stops partway leaves the old date and
                                    // the next start reloads everything.
                                    Database db = new Database(context);
                                    db.openToWrite();
                                    db.delete_lectionary();
                                    db.Delete_SpecialOccasion();
                                    JsonArray lectionary;
                                    JsonArray passages;
                                    JsonObject objs;
                                    // Expected shape: an array of months, each with a title and a
                                    // reading array; each reading has date, title and three string
                                    // arrays named lesson, epistle_gospel and evening_reading.
                                    JsonArray jarray = response.body().get("lectionary").getAsJsonArray();
                                    for (int i = 0; i < jarray.size(); i++) {
                                        JsonObject jobj = jarray.get(i).getAsJsonObject();
                                        Month = jobj.get("title").getAsString();
                                        lectionary = jobj.get("reading").getAsJsonArray();
                                        for (int j = 0; j < lectionary.size(); j++) {
                                            JsonObject jobj1 = lectionary.get(j).getAsJsonObject();
                                            MDate = jobj1.get("date").getAsString();
                                            Title = jobj1.get("title").getAsString();
                                            passages = jobj1.get("lesson").getAsJsonArray();
                                            // Reset per reading: without it, a reading with fewer
                                            // passages would keep the previous reading's passages,
                                            // since these are shared fields.
                                            Lesson1 = "";
                                            Lesson2 = "";
                                            Epistle_gospel1 = "";
                                            Epistle_gospel2 = "";
                                            Evening_reading1 = "";
                                            Evening_reading2 = "";
                                            // Only two slots per kind: the first passage fills
                                            // slot 1 and each later one overwrites slot 2, so
                                            // three passages a, b, c store a and c. An empty array
                                            // leaves both slots empty.
                                            for (int b = 0; b < passages.size(); b++) {
                                                if (b == 0)
                                                    Lesson1 = passages.get(b).getAsString();
                                                else
                                                    Lesson2 = passages.get(b).getAsString();
                                            }
                                            // Same two-slot rule as the lessons, for the epistle
                                            // and gospel passages.
                                            passages = jobj1.get("epistle_gospel").getAsJsonArray();
                                            for (int b = 0; b < passages.size(); b++) {
                                                if (b == 0)
                                                    Epistle_gospel1 = passages.get(b).getAsString();
                                                else
                                                    Epistle_gospel2 = passages.get(b).getAsString();
                                            }
                                            // Same two-slot rule again, for the evening readings.
                                            passages = jobj1.get("evening_reading").getAsJsonArray();
                                            for (int b = 0; b < passages.size(); b++) {
                                                if (b == 0)
                                                    Evening_reading1 = passages.get(b).getAsString();
                                                else
                                                    Evening_reading2 = passages.get(b).getAsString();
                                            }
                                            // One row per reading, tagged with the title of the
                                            // month it came from.
                                            db.insert_lectionary(Month, MDate, Title, Lesson1, Lesson2, Epistle_gospel1, Epistle_gospel2, Evening_reading1, Evening_reading2);

                                        }
                                    }

                                    // Special occasions are stored one row per word: an occasion
                                    // whose reading array has three entries gives three rows that
                                    // share the occasion title.
                                    JsonArray occasion = response.body().get("special_lectionary").getAsJsonArray();
                                    for (int j = 0; j < occasion.size(); j++) {
                                        objs = occasion.get(j).getAsJsonObject();
                                        lectionary = objs.get("reading").getAsJsonArray();
                                        for (int i = 0; i < lectionary.size(); i++) {
                                            JsonObject object = lectionary.get(i).getAsJsonObject();
                                            db.insert_speciloccasion(objs.get("title").getAsString(), object.get("word").getAsString());
                                        }
                                    }
                                    db.close();
                                    // The saved value is last_updated_date from this response,
                                    // while the comparison above used lectionary_date from the
                                    // first response; the next comparison matches only when the
                                    // server gives both the same value.
                                    SharedPrefsUtils.set_lectionary_date(context, response.body().get("last_updated_date").getAsString());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            // A failed lectionary request only shows a toast; the saved date is
                            // unchanged, so the next start tries again.
                            Toast.makeText(context, "No Response lectionary,Check internet connection", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }

        // Runs after the lectionary request is merely enqueued, so the lectionary and section
        // syncs proceed in parallel.
        LoadData();

    }

    /**
     * A failed last-modified request skips only the lectionary; the section sync still runs.
     */
    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        t.printStackTrace();


        LoadData();
    }

    /**
     * Sends one request for the per-section modified dates, and its answer decides which section
     * requests follow. Each section compares a server date string with the one saved in
     * SharedPrefsUtils and, on any difference, sends the saved date in its request. The message,
     * parish and history records and the committee list are replaced wholesale; members, meetings,
     * devotions, events and worship times are merged row by row using a delete flag.
     */
    private void LoadData() {
        // The same platform string, device id and generated key go into every request body built
        // in this method.
        ModifiedDateRequest modReq = new ModifiedDateRequest("android", DeviceUtils.getUniqueDeviceId(), CommonUtil.generateKey(AutoUpdate.this));

        RestManager.ModifiedDate(AutoUpdate.this, modReq).enqueue(new Callback<ModifiedData>() {
            @Override
            public void onResponse(Call<ModifiedData> call, Response<ModifiedData> respon) {
                // An error status comes without a body: nothing is compared or fetched then.
                if (respon.body() == null)
                    return;

                // The news, flash news and worship time server dates are recorded here for the
                // screens that compare them. No news or flash news content is fetched in this service.
                SharedPrefsUtils.set_news_event_server(context, respon.body().getModified_date().getNews());
                SharedPrefsUtils.set_flashnews_server(context, respon.body().getModified_date().getFlashnews());
                SharedPrefsUtils.set_worship_server(context, respon.body().getModified_date().getWorshiptime());

                // The directory is fetched when the members date differs from the saved directory
                // date, which is sent as the last field of the InitLoadRequest.
                if (!respon.body().getModified_date().getMembers().equals(SharedPrefsUtils.getDirectory(context))) {
                    InitLoadRequest request = new InitLoadRequest("android", DeviceUtils.getUniqueDeviceId(),
                            CommonUtil.generateKey(context), SharedPrefsUtils.getDirectory(context));
                    RestManager.InitLoad(context, request).enqueue(new Callback<DirectoryData>() {
                        @Override
                        public void onResponse(Call<DirectoryData> call, Response<DirectoryData> response) {
                            // The database is opened even for a rejected or empty response,
                            // because the letter index below is rebuilt in every case.
                            Database database = new Database(context);
                            database.openToWrite();

                            if (response.body() != null && response.body().getStatus() == 1) {
                                // Merge rule for each member: a delStatus of "1" deletes by id;
                                // otherwise Member_Update is tried first, and only when it returns
                                // 0 is the member inserted.
                                for (int i = 0; i < response.body().getMembers().size(); i++) {
                                    if (response.body().getMembers().get(i).getDelStatus().equals("1")) {
                                        database.Delete_Members(response.body().getMembers().get(i).getId());
                                    } else {
                                        if (database.Member_Update(response.body().getMembers().get(i).getId(),
                                                response.body().getMembers().get(i).getMembershipNo(),
                                                response.body().getMembers().get(i).getName(),
                                                response.body().getMembers().get(i).getKnownname(),
                                                response.body().getMembers().get(i).getRelationid(),
                                                response.body().getMembers().get(i).getRelationship(),
                                                response.body().getMembers().get(i).getRelationSortOrder(),
                                                response.body().getMembers().get(i).getMobile1(),
                                                response.body().getMembers().get(i).getTelephone(),
                                                response.body().getMembers().get(i).getEmail1(),
                                                response.body().getMembers().get(i).getPrayerGroupId(),
                                                response.body().getMembers().get(i).getPrayerGroup(),
                                                response.body().getMembers().get(i).getAddress1(),
                                                response.body().getMembers().get(i).getAddress2(),
                                                response.body().getMembers().get(i).getCity(),
                                                response.body().getMembers().get(i).getZip(),
                                                response.body().getMembers().get(i).getHome_parish(),
                                                response.body().getMembers().get(i).getImage(),
                                                response.body().getMembers().get(i).getFamilyPhoto(),
                                                response.body().getMembers().get(i).getLatitude(),
                                                response.body().getMembers().get(i).getLongitude(),
                                                response.body().getMembers().get(i).getLastModified(),
                                                response.body().getMembers().get(i).getDelStatus()) == 0) {

                                            database.Member_Insert(response.body().getMembers().get(i).getId(),
                                                    response.body().getMembers().get(i).getMembershipNo(),
                                                    response.body().getMembers().get(i).getName(),
                                                    response.body().getMembers().get(i).getKnownname(),
                                                    response.body().getMembers().get(i).getRelationid(),
                                                    response.body().getMembers().get(i).getRelationship(),
                                                    response.body().getMembers().get(i).getRelationSortOrder(),
                                                    response.body().getMembers().get(i).getMobile1(),
                                                    response.body().getMembers().get(i).getTelephone(),
                                                    response.body().getMembers().get(i).getEmail1(),
                                                    response.body().getMembers().get(i).getPrayerGroupId(),
                                                    response.body().getMembers().get(i).getPrayerGroup(),
                                                    response.body().getMembers().get(i).getAddress1(),
                                                    response.body().getMembers().get(i).getAddress2(),
                                                    response.body().getMembers().get(i).getCity(),
                                                    response.body().getMembers().get(i).getZip(),
                                                    response.body().getMembers().get(i).getHome_parish(),
                                                    response.body().getMembers().get(i).getImage(),
                                                    response.body().getMembers().get(i).getFamilyPhoto(),
                                                    response.body().getMembers().get(i).getLatitude(),
                                                    response.body().getMembers().get(i).getLongitude(),
                                                    response.body().getMembers().get(i).getLastModified(),
                                                    response.body().getMembers().get(i).getDelStatus());
                                        }
                                    }

                                }
                                // Set only when the status is 1, and taken from this response
                                // rather than from the summary.
                                SharedPrefsUtils.setDirectory(context, response.body().getModified_date());
                            }
                            // The A-Z index is rebuilt from every stored name after each directory
                            // response, including a rejected one, so it reflects the member table
                            // as it stands now.
                            database.Delete_DirectoryIndex();
                            Cursor cursor = database.getallMemberName();
                            ArrayList<String> arr_name = new ArrayList<>();
                            if (cursor.moveToFirst()) {
                                do {
                                    // Names are collected in cursor order; calculateIndexesForName
                                    // pairs letters correctly only if that order is alphabetical.
                                    arr_name.add(cursor.getString(cursor.getColumnIndex("name")));
                                } while (cursor.moveToNext());
                            }
                            cursor.close();
                            // Always 26 positions, one per letter of Alpha.
                            ArrayList<Integer> indexarr = calculateIndexesForName(arr_name);
                            for (int i = 0; i < indexarr.size(); i++) {
                                // One row per letter, position stored as text. With Anna, Bob, Dan
                                // the rows are A "0", B "1", C "2", D "2", and "2" for every later
                                // letter.
                                database.insert_directory_mapindex(Alpha[i], String.valueOf(indexarr.get(i)));
                            }
                            database.close();
                        }

                        @Override
                        public void onFailure(Call<DirectoryData> call, Throwable t) {
                            // A failed directory request leaves the saved directory date and the
                            // letter index untouched; the next start repeats the request.
                            Toast.makeText(context, "No Response directory,Check internet connection", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                // Only one message record is kept, so on status 1 the table is emptied and the new
                // record inserted.
                if (!respon.body().getModified_date().getMessage().equals(SharedPrefsUtils.get_AchansMessage_date(AutoUpdate.this))) {
                    RequestData requestData = new RequestData("android", DeviceUtils.getUniqueDeviceId(),
                            CommonUtil.generateKey(AutoUpdate.this), SharedPrefsUtils.get_AchansMessage_date(AutoUpdate.this));
                    RestManager.AchansMessage(AutoUpdate.this, requestData).enqueue(new Callback<AchensMsgResponse>() {
                        @Override
                        public void onResponse(Call<AchensMsgResponse> call, Response<AchensMsgResponse> response) {

                            Database database = new Database(AutoUpdate.this);
                            database.openToWrite();

                            if (response.body() != null && response.body().getStatus() == 1) {
                                database.delete_message();
                                database.insert_message(
                                        response.body().getMessages().getId(),
                                        response.body().getMessages().getVicar(),
                                        response.body().getMessages().getAssistant_vicar(),
                                        response.body().getMessages().getLast_modified(),
                                        response.body().getMessages().getSecretary(),
                                        response.body().getMessages().getVicar_schedule()
                                );
                                // The saved date comes from the summary response, not from this
                                // response, unlike the directory, committee, meeting, devotion,
                                // event, worship and history sections.
                                SharedPrefsUtils.set_AchansMessage_date(AutoUpdate.this, respon.body().getModified_date().getMessage());
                            }
                            database.close();

                        }

                        @Override
                        public void onFailure(Call<AchensMsgResponse> call, Throwable t) {
                            Toast.makeText(AutoUpdate.this, "No Response messages,Check internet connection", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                // The parish is a single record as well: on status 1 it is deleted and replaced,
                // and the summary's parish date is saved.
                if (!respon.body().getModified_date().getParish().equals(SharedPrefsUtils.getParish_date(AutoUpdate.this))) {
                    RequestData requestData = new RequestData("android", DeviceUtils.getUniqueDeviceId(),
                            CommonUtil.generateKey(AutoUpdate.this), SharedPrefsUtils.getParish_date(AutoUpdate.this));
                    RestManager.ParishApi(AutoUpdate.this, requestData).enqueue(new Callback<ParishData>() {
                        @Override
                        public void onResponse(Call<ParishData> call, Response<ParishData> response) {
                            Database database = new Database(AutoUpdate.this);
                            database.openToWrite();

                            if (response.body() != null && response.body().getStatus() == 1) {
                                database.delete_parish();
                                database.insert_parish(
                                        response.body().getParish().getId(),
                                        response.body().getParish().getName(),
                                        response.body().getParish().getVichar_id(),
                                        response.body().getParish().getAddress(),
                                        response.body().getParish().getParish_pic(),
                                        response.body().getParish().getEmail(),
                                        response.body().getParish().getWebsite(),
                                        response.body().getParish().getPhone1(),
                                        response.body().getParish().getPhone2(),
                                        response.body().getParish().getLandline1(),
                                        response.body().getParish().getLandline2(),
                                        response.body().getParish().getLatitude(),
                                        response.body().getParish().getLongitude(),
                                        response.body().getParish().getLast_modified()

                                );
                                SharedPrefsUtils.setParish_date(AutoUpdate.this, respon.body().getModified_date().getParish());
                            }
                            database.close();

                        }

                        @Override
                        public void onFailure(Call<ParishData> call, Throwable t) {
                            Toast.makeText(AutoUpdate.this, "No Response parish,Check internet connection", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                // Committee data is rebuilt from scratch: the table is emptied, then one row is
                // inserted for each member of each position of each committee, every row repeating
                // its committee and position fields and sort orders.
                if (!respon.body().getModified_date().getCommitee().equals(SharedPrefsUtils.get_Committee_date(AutoUpdate.this))) {

                    RequestData requestData = new RequestData("android", DeviceUtils.getUniqueDeviceId(),
                            CommonUtil.generateKey(AutoUpdate.this), SharedPrefsUtils.get_Committee_date(AutoUpdate.this));
                    RestManager.Committee_members(AutoUpdate.this, requestData).enqueue(new Callback<CommitteeData>() {
                        @Override
                        public void onResponse(Call<CommitteeData> call, Response<CommitteeData> response) {
                            Database database = new Database(AutoUpdate.this);
                            database.openToWrite();

                            if (response.body() != null && response.body().getStatus() == 1) {
                                database.delete_Committee();
                                for (int i = 0; i < response.body().getCommitee().size(); i++) {
                                    // Committees without positions add no rows. Example: a
                                    // committee with two positions holding one and three members
                                    // gives four rows.
                                    if (response.body().getCommitee().get(i).getPositions() != null) {
                                        for (int j = 0; j < response.body().getCommitee().get(i).getPositions().size(); j++) {
                                            for (int k = 0; k < response.body().getCommitee().get(i).getPositions().get(j).getMember().size(); k++) {
                                                database.insertCommittee(response.body().getCommitee().get(i).getPositions().get(j).getMember().get(k).getId(),
                                                        response.body().getCommitee().get(i).getPositions().get(j).getMember().get(k).getName(),
                                                        response.body().getCommitee().get(i).getPositions().get(j).getMember().get(k).getPhone1(),
                                                        response.body().getCommitee().get(i).getPositions().get(j).getMember().get(k).getPhone2(),
                                                        response.body().getCommitee().get(i).getPositions().get(j).getMember().get(k).getEmail1(),
                                                        response.body().getCommitee().get(i).getPositions().get(j).getMember().get(k).getEmail2(),
                                                        response.body().getCommitee().get(i).getId(),
                                                        response.body().getCommitee().get(i).getName(),
                                                        response.body().getCommitee().get(i).getMessage(),
                                                        response.body().getCommitee().get(i).getPositions().get(j).getId(),
                                                        response.body().getCommitee().get(i).getPositions().get(j).getName(),
                                                        response.body().getCommitee().get(i).getCat_sort_order(),
                                                        response.body().getCommitee().get(i).getPositions().get(j).getPos_sort_order());

                                            }
                                        }
                                    }
                                }
                                // The saved committee date is taken from this response, and only
                                // when its status is 1.
                                SharedPrefsUtils.set_Committee_date(AutoUpdate.this, response.body().getModified_date());
                            }
                            database.close();

                        }

                        @Override
                        public void onFailure(Call<CommitteeData> call, Throwable t) {
                            Toast.makeText(AutoUpdate.this, "No Response committee,Check internet connection", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                // Prayer meetings use the same delete, update, then insert merge as members.
                if (!respon.body().getModified_date().getMeeting().equals(SharedPrefsUtils.get_prayer_meeting_date(AutoUpdate.this))) {
                    RequestData requestData = new RequestData("android", DeviceUtils.getUniqueDeviceId(),
                            CommonUtil.generateKey(AutoUpdate.this), SharedPrefsUtils.get_prayer_meeting_date(AutoUpdate.this));
                    RestManager.PrayerMeeting(AutoUpdate.this, requestData).enqueue(new Callback<PrayerMeetingResponse>() {
                        @Override
                        public void onResponse(Call<PrayerMeetingResponse> call, Response<PrayerMeetingResponse> response) {
                            Database database = new Database(AutoUpdate.this);
                            database.openToWrite();

                            if (response.body() != null && response.body().getStatus() == 1) {
                                for (int i = 0; i < response.body().getMessages().size(); i++) {
                                    if (response.body().getMessages().get(i).getDel_status().equals("1")) {
                                        database.Delete_Meeting(response.body().getMessages().get(i).getId());
                                    } else {
                                        // The meeting date is read by fixed character positions:
                                        // day at 0-1, month at 3-4, year at 6-9, hour at 11-12 and
                                        // minute at 14-15, so the text must look like DD?MM?YYYY
                                        // HH:MM with single-character separators. A shorter string
                                        // or non-digits throw. The parts are passed to
                                        // getTimeStamp as year, month, day, hour, minute.
                                        long timpstmp = CommonUtil.getTimeStamp(Integer.parseInt(response.body().getMessages().get(i).getMeeting_date().substring(6, 10)), Integer.parseInt(response.body().getMessages().get(i).getMeeting_date().substring(3, 5)), Integer.parseInt(response.body().getMessages().get(i).getMeeting_date().substring(0, 2)), Integer.parseInt(response.body().getMessages().get(i).getMeeting_date().substring(11, 13)), Integer.parseInt(response.body().getMessages().get(i).getMeeting_date().substring(14, 16)));

                                        // Both the original date text and the computed timestamp
                                        // are stored; an insert happens only when the update
                                        // returns 0.
                                        if (database.updateMeeting(response.body().getMessages().get(i).getId(),
                                                response.body().getMessages().get(i).getUserid(),
                                                response.body().getMessages().get(i).getName(),
                                                response.body().getMessages().get(i).getGroupname(),
                                                response.body().getMessages().get(i).getImage(),
                                                response.body().getMessages().get(i).getMeeting_date(), timpstmp,
                                                response.body().getMessages().get(i).getAddress(),
                                                response.body().getMessages().get(i).getPhone1(),
                                                response.body().getMessages().get(i).getPhone2(),
                                                response.body().getMessages().get(i).getLatitude(),
                                                response.body().getMessages().get(i).getLongitude(),
                                                response.body().getMessages().get(i).getLast_modified()) == 0) {

                                            database.insertMeeting(response.body().getMessages().get(i).getId(),
                                                    response.body().getMessages().get(i).getUserid(),
                                                    response.body().getMessages().get(i).getName(),
                                                    response.body().getMessages().get(i).getGroupname(),
                                                    response.body().getMessages().get(i).getImage(),
                                                    response.body().getMessages().get(i).getMeeting_date(), timpstmp,
                                                    response.body().getMessages().get(i).getAddress(),
                                                    response.body().getMessages().get(i).getPhone1(),
                                                    response.body().getMessages().get(i).getPhone2(),
                                                    response.body().getMessages().get(i).getLatitude(),
                                                    response.body().getMessages().get(i).getLongitude(),
                                                    response.body().getMessages().get(i).getLast_modified());
                                        }
                                    }

                                }
                                // Saved from this response only on status 1, so a rejected reply
                                // leads to another request on the next start.
                                SharedPrefsUtils.set_prayer_meeting_date(AutoUpdate.this, response.body().getModified_date());
                            }
                            database.close();

                        }

                        @Override
                        public void onFailure(Call<PrayerMeetingResponse> call, Throwable t) {
                            Toast.makeText(AutoUpdate.this, "No Response meeting,Check internet connection", Toast.LENGTH_SHORT).show();
                        }
                    });
                }


                // Devotions follow the same delete, update, then insert merge, over the list
                // returned by getLectionary.
                if (!respon.body().getModified_date().getDaily_devotion().equals(SharedPrefsUtils.get_dailydevotion_date(AutoUpdate.this))) {
                    RequestData requestData = new RequestData("android", DeviceUtils.getUniqueDeviceId(),
                            CommonUtil.generateKey(AutoUpdate.this), SharedPrefsUtils.get_dailydevotion_date(AutoUpdate.this));
                    RestManager.DailyDevotion(AutoUpdate.this, requestData).enqueue(new Callback<DevotionData>() {
                        // Counts failed attempts for this section. It lives in the callback
                        // object, which is passed again with each clone, so one counter limits the
                        // whole chain of retries.
                        private int retries;

                        @Override
                        public void onResponse(Call<DevotionData> call, Response<DevotionData> response) {
                            Database database = new Database(AutoUpdate.this);
                            database.openToWrite();

                            if (response.body() != null && response.body().getStatus() == 1) {
                                for (int i = 0; i < response.body().getLectionary().size(); i++) {
                                    if (response.body().getLectionary().get(i).getDel_status().equals("1")) {
                                        database.delete_devotion(response.body().getLectionary().get(i).getId());
                                    } else {
                                        if (database.update_devotion(response.body().getLectionary().get(i).getId(),
                                                response.body().getLectionary().get(i).getTitle(),
                                                response.body().getLectionary().get(i).getDate(),
                                                response.body().getLectionary().get(i).getContent(),
                                                response.body().getLectionary().get(i).getScriptures(),
                                                response.body().getLectionary().get(i).getPrayer(),
                                                response.body().getLectionary().get(i).getLast_modified()) == 0) {

                                            database.insert_devotion(response.body().getLectionary().get(i).getId(),
                                                    response.body().getLectionary().get(i).getTitle(),
                                                    response.body().getLectionary().get(i).getDate(),
                                                    response.body().getLectionary().get(i).getContent(),
                                                    response.body().getLectionary().get(i).getScriptures(),
                                                    response.body().getLectionary().get(i).getPrayer(),
                                                    response.body().getLectionary().get(i).getLast_modified());
                                        }
                                    }
                                }
                                // The devotion date is saved only after every entry has been
                                // merged.
                                SharedPrefsUtils.set_dailydevotion_date(AutoUpdate.this, response.body().getModified_date());
                            }
                            database.close();

                        }

                        @Override
                        public void onFailure(Call<DevotionData> call, Throwable t) {
                            // A Retrofit Call can run only once, so a clone is enqueued again on
                            // failure, at most RETRIES times; after that the next start tries again.
                            if (retries++ < RETRIES)
                                call.clone().enqueue(this);
                        }
                    });
                }


                // Events use the same merge; deletion is keyed on delStatus "1".
                if (!respon.body().getModified_date().getEvent().equals(SharedPrefsUtils.get_events_date(AutoUpdate.this))) {
                    RequestData requestData = new RequestData("android", DeviceUtils.getUniqueDeviceId(),
                            CommonUtil.generateKey(AutoUpdate.this), SharedPrefsUtils.get_events_date(AutoUpdate.this));
                    RestManager.Events(AutoUpdate.this, requestData).enqueue(new Callback<EventsRes>() {
                        // Separate counter for the events chain, reused across clones in the same
                        // way as the devotion counter.
                        private int retries;

                        @Override
                        public void onResponse(Call<EventsRes> call, Response<EventsRes> response) {
                            Database database = new Database(AutoUpdate.this);
                            database.openToWrite();

                            if (response.body() != null && response.body().getStatus() == 1) {
                                for (int i = 0; i < response.body().getEvents().size(); i++) {
                                    if (response.body().getEvents().get(i).getDelStatus().equals("1")) {
                                        database.delete_event(response.body().getEvents().get(i).getId());
                                    } else {
                                        if (database.update_event(response.body().getEvents().get(i).getId(),
                                                response.body().getEvents().get(i).getTitle(),
                                                response.body().getEvents().get(i).getDate(),
                                                response.body().getEvents().get(i).getLastModified()) == 0) {

                                            database.insert_event(response.body().getEvents().get(i).getId(),
                                                    response.body().getEvents().get(i).getTitle(),
                                                    response.body().getEvents().get(i).getDate(),
                                                    response.body().getEvents().get(i).getLastModified());
                                        }
                                    }

                                }
                                // The events response names its date getModifiedDate, unlike the
                                // other section responses.
                                SharedPrefsUtils.set_events_date(AutoUpdate.this, response.body().getModifiedDate());

                            }
                            database.close();

                        }

                        @Override
                        public void onFailure(Call<EventsRes> call, Throwable t) {
                            // Same retry as for devotions: the call is cloned because it cannot be
                            // re-enqueued, and the attempts are limited the same way.
                            if (retries++ < RETRIES)
                                call.clone().enqueue(this);
                        }
                    });
                }

                // Compared with the saved worship date, which is kept apart from the worship
                // server date saved at the top of this callback.
                if (!respon.body().getModified_date().getWorshiptime().equals(SharedPrefsUtils.get_worship_date(AutoUpdate.this))) {
                    RequestData requestData = new RequestData("android", DeviceUtils.getUniqueDeviceId(),
                            CommonUtil.generateKey(AutoUpdate.this), SharedPrefsUtils.get_worship_date(AutoUpdate.this));
                    RestManager.WorshipTime(AutoUpdate.this, requestData).enqueue(new Callback<WorshipTimeResponse>() {
                        @Override
                        public void onResponse(Call<WorshipTimeResponse> call, Response<WorshipTimeResponse> response) {
                            Database database = new Database(AutoUpdate.this);
                            database.openToWrite();

                            // An error status comes without a body. The database it opened is
                            // still closed either way.
                            if (response.body() != null)
                                if (response.body().getStatus() == 1) {

                                    // Worship times follow the same delete, update, then insert
                                    // merge, over getWorkshiptime.
                                    for (int i = 0; i < response.body().getWorkshiptime().size(); i++) {
                                        if (response.body().getWorkshiptime().get(i).getDel_status().equals("1")) {
                                            database.delete_worship(response.body().getWorkshiptime().get(i).getId());
                                        } else {
                                            if (database.update_worship(response.body().getWorkshiptime().get(i).getId(),
                                                    response.body().getWorkshiptime().get(i).getTitle(),
                                                    response.body().getWorkshiptime().get(i).getDay(),
                                                    response.body().getWorkshiptime().get(i).getTime(),
                                                    response.body().getWorkshiptime().get(i).getLast_modified()) == 0) {

                                                database.insert_worship(response.body().getWorkshiptime().get(i).getId(),
                                                        response.body().getWorkshiptime().get(i).getTitle(),
                                                        response.body().getWorkshiptime().get(i).getDay(),
                                                        response.body().getWorkshiptime().get(i).getTime(),
                                                        response.body().getWorkshiptime().get(i).getLast_modified());
                                            }
                                        }
                                    }
                                    // Saved only after the merge, and only on status 1.
                                    SharedPrefsUtils.set_worship_date(AutoUpdate.this, response.body().getModified_date());

                                }
                            database.close();

                        }

                        @Override
                        public void onFailure(Call<WorshipTimeResponse> call, Throwable t) {
                            Toast.makeText(AutoUpdate.this, "No Response worship,Check internet connection", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                // The history is a single record: on status 1 it is deleted and replaced.
                if (!respon.body().getModified_date().getHistory().equals(SharedPrefsUtils.get_church_history_date(AutoUpdate.this))) {
                    RequestData requestData = new RequestData("android", DeviceUtils.getUniqueDeviceId(),
                            CommonUtil.generateKey(AutoUpdate.this), SharedPrefsUtils.get_church_history_date(AutoUpdate.this));

                    RestManager.ChurchHistory(AutoUpdate.this, requestData).enqueue(new Callback<HistoryData>() {
                        @Override
                        public void onResponse(Call<HistoryData> call, Response<HistoryData> response) {
                            Database database = new Database(AutoUpdate.this);
                            database.openToWrite();

                            if (response.body() != null && response.body().getStatus() == 1) {
                                database.DeleteHistory();
                                database.insert_history(response.body().getHistory().getId(),
                                        response.body().getHistory().getHistory_text(),
                                        response.body().getHistory().getMessage(),
                                        response.body().getHistory().getLast_modified());
                                // The modified date is parsed as a decimal number and spelled
                                // without an exponent, then cut to its first 10 characters. For
                                // example, "1.234567891234E+12" becomes "1234567891234" and is
                                // saved as "1234567891". Text that is not a number throws
                                // NumberFormatException, and a plain form shorter than 10
                                // characters makes substring throw.
                                SharedPrefsUtils.set_church_history_date(AutoUpdate.this, new BigDecimal(response.body().getModified_date()).
                                        toPlainString().substring(0, 10));
                            }
                            database.close();

                        }

                        @Override
                        public void onFailure(Call<HistoryData> call, Throwable t) {
                            Toast.makeText(AutoUpdate.this, "No Response history,Check internet connection", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ModifiedData> call, Throwable t) {
                // If the summary request fails, no section is compared or fetched this round; the
                // next start sends it again.
                Toast.makeText(AutoUpdate.this, "No Response modified,Check internet connection", Toast.LENGTH_SHORT).show();
            }
        });


    }
}
