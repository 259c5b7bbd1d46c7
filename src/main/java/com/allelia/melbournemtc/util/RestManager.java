/*
 * Keeps one Retrofit client for the church server and offers one static method per endpoint, each
 * returning a Call that has not started. Every method goes through api(context), which builds the
 * client lazily and again whenever the base_url resource yields a different string, so all calls
 * share one client per address. Request bodies and typed answers pass through Gson by field name.
 * Endpoints typed JsonObject leave the answer as a raw tree for the caller to read. Starting,
 * retrying and cancelling each Call is up to the caller.
 */
package com.allelia.melbournemtc.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.model.ContactRequest;
import com.allelia.melbournemtc.model.RequestData;
import com.allelia.melbournemtc.model.achen_message.AchensMsgResponse;
import com.allelia.melbournemtc.model.church_history.HistoryData;
import com.allelia.melbournemtc.model.committee.CommitteeData;
import com.allelia.melbournemtc.model.dailydevotion.DevotionData;
import com.allelia.melbournemtc.model.directory.DirectoryData;
import com.allelia.melbournemtc.model.flashnews.FlashNewsResponse;
import com.allelia.melbournemtc.model.imdoothan.IMDoothanResponse;
import com.allelia.melbournemtc.model.login.LoginData;
import com.allelia.melbournemtc.model.login.LoginRequestData;
import com.allelia.melbournemtc.model.modified.ModifiedData;
import com.allelia.melbournemtc.model.news_event.EventsRes;
import com.allelia.melbournemtc.model.news_event.NewsEventResponse;
import com.allelia.melbournemtc.model.obituary.ObituaryResponse;
import com.allelia.melbournemtc.model.parish.ParishData;
import com.allelia.melbournemtc.model.prayer_meeting.PrayerMeetingResponse;
import com.allelia.melbournemtc.model.worshiptime.WorshipTimeResponse;
import com.allelia.melbournemtc.requestModel.InitLoadRequest;
import com.allelia.melbournemtc.requestModel.ModifiedDateRequest;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The church server's calls. The server's address is the string resource base_url; every call
 * posts its request as JSON to api/&lt;name of the method&gt;, except LastModified and Lectionary,
 * which are plain GETs. Callbacks run on the main thread.
 */
public class RestManager {

    /**
     * Retrofit builds each HTTP request from the method's annotation. The paths are relative, so
     * they resolve against base_url rather than replacing it.
     */
    interface Api {
        @GET("api/LastModified")
        Call<JsonObject> LastModified();

        @GET("api/Lectionary")
        Call<JsonObject> Lectionary();

        @POST("api/ModifiedDate")
        Call<ModifiedData> ModifiedDate(@Body ModifiedDateRequest request);

        @POST("api/InitLoad")
        Call<DirectoryData> InitLoad(@Body InitLoadRequest request);

        @POST("api/AchansMessage")
        Call<AchensMsgResponse> AchansMessage(@Body RequestData request);

        @POST("api/ParishApi")
        Call<ParishData> ParishApi(@Body RequestData request);

        @POST("api/Committee_members")
        Call<CommitteeData> Committee_members(@Body RequestData request);

        @POST("api/PrayerMeeting")
        Call<PrayerMeetingResponse> PrayerMeeting(@Body RequestData request);

        @POST("api/DailyDevotion")
        Call<DevotionData> DailyDevotion(@Body RequestData request);

        @POST("api/Events")
        Call<EventsRes> Events(@Body RequestData request);

        @POST("api/WorshipTime")
        Call<WorshipTimeResponse> WorshipTime(@Body RequestData request);

        @POST("api/ChurchHistory")
        Call<HistoryData> ChurchHistory(@Body RequestData request);

        @POST("api/Loginrequest")
        Call<LoginData> Loginrequest(@Body LoginRequestData request);

        @POST("api/Contact")
        Call<JsonObject> Contact(@Body ContactRequest request);

        @POST("api/Disclaimer")
        Call<JsonObject> Disclaimer(@Body RequestData request);

        @POST("api/NewsEvents")
        Call<NewsEventResponse> NewsEvents(@Body RequestData request);

        @POST("api/FlashNews")
        Call<FlashNewsResponse> FlashNews(@Body RequestData request);

        @POST("api/IMDoothan")
        Call<IMDoothanResponse> IMDoothan(@Body RequestData request);

        @POST("api/Obituary")
        Call<ObituaryResponse> Obituary(@Body RequestData request);
    }

    /**
     * The cached client and the address it was built for. They are read and written only inside
     * the synchronized api(context), so two threads never build clients at once.
     */
    private static Api api;
    private static String apiBaseUrl;

    /**
     * Reads base_url on each call. A changed value yields a fresh client; the same value reuses
     * the cached one.
     */
    private static synchronized Api api(Context context) {
        String baseUrl = context.getString(R.string.base_url);
        // Example: on the first call api is null, so the client is built. A later call with the
        // same string skips straight to the return, and a different string builds anew.
        if (api == null || !baseUrl.equals(apiBaseUrl)) {
            // main::post turns Handler.post into the Executor that Retrofit hands each enqueued
            // callback to.
            final Handler main = new Handler(Looper.getMainLooper());
            // baseUrl throws IllegalArgumentException unless the URL ends in '/'. The Gson
            // converter writes each @Body object from its field names and decodes answers into the
            // declared type.
            api = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .callbackExecutor(main::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(Api.class);
            // Stored only after create() succeeds. If the build throws, both fields keep their old
            // values and the next call tries again.
            apiBaseUrl = baseUrl;
        }
        return api;
    }

    /**
     * The returned Call can run only once, by execute or by enqueue. A second run throws
     * IllegalStateException, so a retry needs clone().
     */
    public static Call<JsonObject> LastModified(Context context) {
        return api(context).LastModified();
    }

    /**
     * The answer is left as a JsonObject, so the caller reads its keys by name, with no model
     * class to check them.
     */
    public static Call<JsonObject> Lectionary(Context context) {
        return api(context).Lectionary();
    }

    /**
     * The request carries only the platform, device id and key, with no section date.
     */
    public static Call<ModifiedData> ModifiedDate(Context context, ModifiedDateRequest request) {
        return api(context).ModifiedDate(request);
    }

    /**
     * Unlike the section calls, InitLoad takes its own request type, which adds the stored
     * directory date to the device fields.
     */
    public static Call<DirectoryData> InitLoad(Context context, InitLoadRequest request) {
        return api(context).InitLoad(request);
    }

    /**
     * The section calls from here on share RequestData as their body; its contents are set by the
     * caller.
     */
    public static Call<AchensMsgResponse> AchansMessage(Context context, RequestData request) {
        return api(context).AchansMessage(request);
    }

    public static Call<ParishData> ParishApi(Context context, RequestData request) {
        return api(context).ParishApi(request);
    }

    public static Call<CommitteeData> Committee_members(Context context, RequestData request) {
        return api(context).Committee_members(request);
    }

    public static Call<PrayerMeetingResponse> PrayerMeeting(Context context, RequestData request) {
        return api(context).PrayerMeeting(request);
    }

    public static Call<DevotionData> DailyDevotion(Context context, RequestData request) {
        return api(context).DailyDevotion(request);
    }

    public static Call<EventsRes> Events(Context context, RequestData request) {
        return api(context).Events(request);
    }

    public static Call<WorshipTimeResponse> WorshipTime(Context context, RequestData request) {
        return api(context).WorshipTime(request);
    }

    public static Call<HistoryData> ChurchHistory(Context context, RequestData request) {
        return api(context).ChurchHistory(request);
    }

    /**
     * Login sends its own LoginRequestData body and decodes into LoginData.
     */
    public static Call<LoginData> Loginrequest(Context context, LoginRequestData request) {
        return api(context).Loginrequest(request);
    }

    /**
     * Contact sends a ContactRequest and, like Disclaimer, returns the answer as a raw JsonObject.
     */
    public static Call<JsonObject> Contact(Context context, ContactRequest request) {
        return api(context).Contact(request);
    }

    public static Call<JsonObject> Disclaimer(Context context, RequestData request) {
        return api(context).Disclaimer(request);
    }

    public static Call<NewsEventResponse> NewsEvents(Context context, RequestData request) {
        return api(context).NewsEvents(request);
    }

    public static Call<FlashNewsResponse> FlashNews(Context context, RequestData request) {
        return api(context).FlashNews(request);
    }

    public static Call<IMDoothanResponse> IMDoothan(Context context, RequestData request) {
        return api(context).IMDoothan(request);
    }

    /**
     * Decodes into ObituaryResponse, whose obituary list holds ObituaryItem rows.
     */
    public static Call<ObituaryResponse> Obituary(Context context, RequestData request) {
        return api(context).Obituary(request);
    }
}
