// Stand-in for the church's own server, which can't be had here: a small HTTP server that answers the
// app's calls (util.RestManager, api/<MethodName>) from the editable data file stubs/church-data.json,
// re-read on every request. Started by the tests (ServerTestSupport) and by hand (see README).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Rows in the data file carry last_modified ("yyyy-MM-dd HH:mm:ss", UTC) and del_status ("1" deleted,
 * "2" ex-member). A section's date is the Unix time in seconds of its newest row (the app reads the
 * history date as a number); a section call answers the rows newer than the modified_date it is sent.
 */
public class ChurchServer {

    private static final DateTimeFormatter ROW_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The keys each row of a list section is sent with; a key the file leaves out is sent as "". */
    private static final Map<String, String[]> FIELDS = Map.of(
            "members", new String[]{"id", "membership_no", "name", "knownname", "relationid", "relation_sort_order",
                    "relationship", "mobile1", "telephone", "email1", "prayer_group", "prayer_group_id", "address1",
                    "address2", "city", "zip", "home_parish", "image", "family_photo", "latitude", "longitude"},
            "prayer_meetings", new String[]{"id", "userid", "name", "groupname", "image", "meeting_date", "address",
                    "phone1", "phone2", "latitude", "longitude"},
            "devotions", new String[]{"id", "title", "date", "content", "prayer", "scriptures"},
            "events", new String[]{"id", "title", "date"},
            "worship_times", new String[]{"id", "title", "day", "time"},
            "news", new String[]{"id", "title", "date", "content"},
            "flash_news", new String[]{"id", "news", "display_status"},
            "publications", new String[]{"id", "title", "date", "url"},
            "obituaries", new String[]{"id", "name", "date", "description", "url"});

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Path dataFile;
    private final List<JsonObject> contactMessages = Collections.synchronizedList(new ArrayList<>());

    private ChurchServer(HttpServer server, Path dataFile) {
        this.server = server;
        this.dataFile = dataFile;
    }

    public static ChurchServer start(int port, Path dataFile) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ChurchServer church = new ChurchServer(http, dataFile);
            http.createContext("/api/", church::handle);
            http.setExecutor(church.executor);
            http.start();
            return church;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The Contact messages received so far, oldest first. */
    public List<JsonObject> contactMessages() {
        synchronized (contactMessages) {
            return new ArrayList<>(contactMessages);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8095;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/church-data.json");
        start(port, data);
        System.out.println("Church server on http://127.0.0.1:" + port + "/ serving " + data.toAbsolutePath());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String call = exchange.getRequestURI().getPath().substring("/api/".length());
        boolean get = call.equals("LastModified") || call.equals("Lectionary");
        int code = 200;
        JsonObject answer;
        try {
            if (!exchange.getRequestMethod().equals(get ? "GET" : "POST")) {
                code = 405;
                answer = failure("Use " + (get ? "GET" : "POST") + " for " + call);
            } else {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonObject request = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                answer = answer(call, request, JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject());
                if (answer == null) {
                    code = 404;
                    answer = failure("No call " + call);
                }
            }
        } catch (RuntimeException e) {
            code = 500;
            answer = failure(String.valueOf(e));
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String call, JsonObject request, JsonObject data) {
        String since = text(request, "modified_date");
        switch (call) {
            case "Loginrequest":
                return login(request, data);
            case "ModifiedDate": {
                JsonObject dates = new JsonObject();
                dates.addProperty("members", newest(members(data)));
                dates.addProperty("message", newest(data.get("messages")));
                dates.addProperty("parish", newest(data.get("parish")));
                dates.addProperty("commitee", newest(data.get("committee")));
                dates.addProperty("meeting", newest(data.get("prayer_meetings")));
                dates.addProperty("daily_devotion", newest(data.get("devotions")));
                dates.addProperty("event", newest(data.get("events")));
                dates.addProperty("news", newest(data.get("news")));
                dates.addProperty("flashnews", newest(data.get("flash_news")));
                dates.addProperty("worshiptime", newest(data.get("worship_times")));
                dates.addProperty("history", newest(data.get("history")));
                JsonObject answer = success("modifieddate");
                answer.add("modified_date", dates);
                return answer;
            }
            case "LastModified": {
                JsonObject answer = success("allupdateddate");
                answer.addProperty("lectionary_date", newest(data.get("lectionary")));
                return answer;
            }
            case "Lectionary": {
                JsonObject lectionary = object(data, "lectionary");
                JsonObject answer = success("lectionary");
                answer.add("lectionary", array(lectionary, "months"));
                answer.add("special_lectionary", array(lectionary, "special_occasions"));
                answer.addProperty("last_updated_date", newest(lectionary));
                return answer;
            }
            case "InitLoad":
                return changed(members(data), "members", since, "members");
            case "AchansMessage":
                return single(data, "messages", since);
            case "ParishApi":
                return single(data, "parish", since);
            case "ChurchHistory":
                return single(data, "history", since);
            case "Committee_members":
                return committee(data, since);
            case "PrayerMeeting":
                return changed(meetings(data), "prayer_meetings", since, "messages");
            case "DailyDevotion":
                return changed(array(data, "devotions"), "devotions", since, "lectionary");
            case "Events":
                return changed(array(data, "events"), "events", since, "events");
            case "WorshipTime":
                return changed(array(data, "worship_times"), "worship_times", since, "workshiptime");
            case "NewsEvents":
                return changed(array(data, "news"), "news", since, "news_event");
            case "FlashNews":
                return changed(array(data, "flash_news"), "flash_news", since, "flashnews");
            case "IMDoothan":
                return changed(array(data, "publications"), "publications", since, "immanueldoothan");
            case "Obituary":
                return changed(array(data, "obituaries"), "obituaries", since, "obituary");
            case "Disclaimer": {
                JsonObject terms = new JsonObject();
                terms.addProperty("term_condition", text(data, "terms"));
                JsonObject answer = success("terms");
                answer.add("terms", terms);
                return answer;
            }
            case "Contact": {
                contactMessages.add(request);
                JsonObject answer = new JsonObject();
                answer.addProperty("status", "1");
                answer.addProperty("msg", "Message sent");
                return answer;
            }
            default:
                return null;
        }
    }

    /** Status "1" with the user's member data when the mobile and password match a user, else status "0" and msg. */
    private JsonObject login(JsonObject request, JsonObject data) {
        JsonObject answer = new JsonObject();
        for (JsonElement element : array(data, "users")) {
            JsonObject user = element.getAsJsonObject();
            if (!text(user, "mobile").equals(text(request, "mobile")))
                continue;
            JsonObject member = find(members(data), "id", text(user, "member_id"));
            if (!text(user, "password").equals(text(request, "password")) || member == null)
                break;
            JsonObject head = member;
            for (JsonElement other : members(data)) {
                JsonObject row = other.getAsJsonObject();
                if (text(row, "membership_no").equals(text(member, "membership_no")) && text(row, "relationid").equals("1"))
                    head = row;
            }
            JsonObject userData = new JsonObject();
            userData.addProperty("id", text(member, "id"));
            userData.addProperty("headid", text(head, "id"));
            userData.addProperty("name", text(member, "name"));
            userData.addProperty("phone", text(user, "mobile"));
            userData.addProperty("prayer_group", text(member, "prayer_group_id"));
            userData.addProperty("prayer_group_name", text(member, "prayer_group"));
            userData.addProperty("profile_pic", text(member, "image"));
            userData.addProperty("family_photo", text(head, "family_photo"));
            answer.addProperty("status", "1");
            answer.addProperty("msg", "Login successful");
            answer.add("data", userData);
            return answer;
        }
        answer.addProperty("status", "0");
        answer.addProperty("msg", "Invalid mobile number or password");
        return answer;
    }

    /** Every member row: each family's fields, overridden by the member's own. */
    private JsonArray members(JsonObject data) {
        JsonArray members = new JsonArray();
        for (JsonElement element : array(data, "families")) {
            JsonObject family = element.getAsJsonObject();
            for (JsonElement person : array(family, "members")) {
                JsonObject member = new JsonObject();
                for (Map.Entry<String, JsonElement> entry : family.entrySet())
                    if (!entry.getKey().equals("members"))
                        member.add(entry.getKey(), entry.getValue());
                for (Map.Entry<String, JsonElement> entry : person.getAsJsonObject().entrySet())
                    member.add(entry.getKey(), entry.getValue());
                members.add(member);
            }
        }
        return members;
    }

    /** Prayer meetings with their host's (userid's) name, group, photo, address, phones and location. */
    private JsonArray meetings(JsonObject data) {
        JsonArray members = members(data);
        JsonArray meetings = new JsonArray();
        for (JsonElement element : array(data, "prayer_meetings")) {
            JsonObject row = element.getAsJsonObject();
            JsonObject host = find(members, "id", text(row, "userid"));
            JsonObject meeting = new JsonObject();
            if (host != null) {
                meeting.addProperty("name", text(host, "name"));
                meeting.addProperty("groupname", text(host, "prayer_group"));
                meeting.addProperty("image", text(host, "image"));
                meeting.addProperty("address", text(host, "address1").isEmpty() ? text(host, "city")
                        : text(host, "address1") + ", " + text(host, "city"));
                meeting.addProperty("phone1", text(host, "mobile1"));
                meeting.addProperty("phone2", text(host, "telephone"));
                meeting.addProperty("latitude", text(host, "latitude"));
                meeting.addProperty("longitude", text(host, "longitude"));
            }
            for (Map.Entry<String, JsonElement> entry : row.entrySet())
                meeting.add(entry.getKey(), entry.getValue());
            meetings.add(meeting);
        }
        return meetings;
    }

    /** The rows newer than since, each with all its section's keys, and the section's newest date. */
    private JsonObject changed(JsonArray rows, String section, String since, String listKey) {
        JsonArray changed = new JsonArray();
        for (JsonElement element : rows) {
            JsonObject row = element.getAsJsonObject();
            if (seconds(text(row, "last_modified")) <= seconds(since))
                continue;
            JsonObject sent = new JsonObject();
            for (String key : FIELDS.get(section))
                sent.addProperty(key, text(row, key));
            sent.addProperty("last_modified", text(row, "last_modified"));
            sent.addProperty("del_status", row.has("del_status") ? text(row, "del_status") : "0");
            changed.add(sent);
        }
        JsonObject answer = success(section);
        answer.addProperty("modified_date", newest(rows));
        answer.add(listKey, changed);
        return answer;
    }

    /** A one-record section (messages, parish, history): the record when it is newer than since. */
    private JsonObject single(JsonObject data, String section, String since) {
        JsonObject record = object(data, section);
        if (record.size() == 0 || seconds(text(record, "last_modified")) <= seconds(since))
            return failure("No changes in " + section);
        JsonObject answer = success(section);
        answer.addProperty("modified_date", newest(record));
        answer.add(section, record);
        return answer;
    }

    /** The app replaces its whole committee, so any change sends every category not deleted. */
    private JsonObject committee(JsonObject data, String since) {
        JsonArray categories = array(data, "committee");
        if (seconds(newest(categories)) <= seconds(since))
            return failure("No changes in committee");
        JsonArray kept = new JsonArray();
        for (JsonElement category : categories)
            if (!text(category.getAsJsonObject(), "del_status").equals("1"))
                kept.add(category);
        JsonObject answer = success("committee");
        answer.addProperty("modified_date", newest(categories));
        answer.add("commitee", kept);
        return answer;
    }

    /** The Unix seconds of the newest last_modified in a section (a row list or one record), "" if none. */
    private static String newest(JsonElement section) {
        long newest = Long.MIN_VALUE;
        if (section != null && section.isJsonArray()) {
            for (JsonElement row : section.getAsJsonArray())
                newest = Math.max(newest, seconds(text(row.getAsJsonObject(), "last_modified")));
        } else if (section != null && section.isJsonObject()) {
            newest = seconds(text(section.getAsJsonObject(), "last_modified"));
        }
        return newest == Long.MIN_VALUE ? "" : String.valueOf(newest);
    }

    /** A date as Unix seconds: digits are taken as seconds, else yyyy-MM-dd HH:mm:ss in UTC; "" is before all. */
    private static long seconds(String date) {
        if (date.isEmpty())
            return Long.MIN_VALUE;
        if (date.chars().allMatch(Character::isDigit))
            return Long.parseLong(date);
        return LocalDateTime.parse(date, ROW_DATE).toEpochSecond(ZoneOffset.UTC);
    }

    private static JsonObject find(JsonArray rows, String key, String value) {
        for (JsonElement row : rows)
            if (text(row.getAsJsonObject(), key).equals(value))
                return row.getAsJsonObject();
        return null;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonArray array(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    private static JsonObject object(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
    }

    private static JsonObject success(String response) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("response", response);
        return answer;
    }

    private static JsonObject failure(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        answer.addProperty("msg", msg);
        return answer;
    }
}
