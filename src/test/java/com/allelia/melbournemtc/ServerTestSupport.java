package com.allelia.melbournemtc;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.allelia.melbournemtc.service.AutoUpdate;
import com.allelia.melbournemtc.util.SharedPrefsUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

import stubserver.ChurchServer;

/**
 * Shared test support: the stub church server on port 8095 (R.string.base_url) over a temp copy of
 * stubs/church-data.json, waits on the Robolectric main looper, and a full AutoUpdate sync.
 */
public final class ServerTestSupport {

    public static final int PORT = 8095;
    private static ChurchServer server;
    private static Path dataFile;

    private ServerTestSupport() {
    }

    /** Starts the stub server over a fresh temp copy of stubs/church-data.json and returns that copy. */
    public static Path startServer() {
        stopServer();
        try {
            dataFile = Files.createTempFile("church-data", ".json");
            Files.copy(Paths.get("stubs/church-data.json"), dataFile, StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // the port may still be held for a moment by a server that another test (or test run) stops
        for (int attempt = 0; server == null; attempt++) {
            try {
                server = ChurchServer.start(PORT, dataFile);
            } catch (UncheckedIOException e) {
                if (!(e.getCause() instanceof BindException) || attempt == 300)
                    throw e;
                sleep(100);
            }
        }
        return dataFile;
    }

    public static void stopServer() {
        if (server != null)
            server.stop();
        server = null;
    }

    /** The running stub server, e.g. for its contactMessages(). */
    public static ChurchServer server() {
        return server;
    }

    /** The temp data file the running server reads; a test may edit it. */
    public static Path dataFile() {
        return dataFile;
    }

    /** Runs the main looper's tasks until the condition holds; fails after about 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("condition not met within 10 s");
            sleep(20);
        }
    }

    /** Holds once no task has come to the main looper for 300 ms. */
    public static BooleanSupplier quiet() {
        return () -> {
            sleep(300);
            return shadowOf(Looper.getMainLooper()).isIdle();
        };
    }

    /**
     * Starts AutoUpdate as Login does and waits until it has stored, for every section, the date the
     * server gives now: the sections' fetches have all been applied.
     */
    public static void sync(Context context) {
        JsonObject dates = call("ModifiedDate").getAsJsonObject("modified_date");
        String lectionary = call("LastModified").get("lectionary_date").getAsString();
        Robolectric.buildService(AutoUpdate.class, new Intent(context, AutoUpdate.class)).create().startCommand(0, 1);
        waitUntil(() -> lectionary.equals(SharedPrefsUtils.get_lectionary_date(context))
                && dates.get("members").getAsString().equals(SharedPrefsUtils.getDirectory(context))
                && dates.get("message").getAsString().equals(SharedPrefsUtils.get_AchansMessage_date(context))
                && dates.get("parish").getAsString().equals(SharedPrefsUtils.getParish_date(context))
                && dates.get("commitee").getAsString().equals(SharedPrefsUtils.get_Committee_date(context))
                && dates.get("meeting").getAsString().equals(SharedPrefsUtils.get_prayer_meeting_date(context))
                && dates.get("daily_devotion").getAsString().equals(SharedPrefsUtils.get_dailydevotion_date(context))
                && dates.get("event").getAsString().equals(SharedPrefsUtils.get_events_date(context))
                && dates.get("worshiptime").getAsString().equals(SharedPrefsUtils.get_worship_date(context))
                && dates.get("history").getAsString().equals(SharedPrefsUtils.get_church_history_date(context))
                && dates.get("news").getAsString().equals(SharedPrefsUtils.get_news_event_server(context))
                && dates.get("flashnews").getAsString().equals(SharedPrefsUtils.get_flashnews_server(context)));
    }

    /** Asks the stub server directly (GET for LastModified, else POST {}). */
    private static JsonObject call(String method) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + PORT + "/api/" + method).openConnection();
            if (!method.equals("LastModified")) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write("{}".getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = connection.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
