/*
 * Robolectric tests that start a stub server before each test and stop it after, then drive the
 * Terms & Conditions and Contact Us screens against it. The terms test reads the expected text
 * from the server's own data file and waits for the screen to show it. It then overwrites that
 * file so that a second load fails and only a toast appears. The contact tests check that a sent
 * message reaches the server with the stored username as sender, and that an empty message toasts
 * without sending anything.
 */
package com.allelia.melbournemtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Html;
import android.widget.EditText;
import android.widget.TextView;

import com.allelia.melbournemtc.activities.ContactUs;
import com.allelia.melbournemtc.activities.Disclaimer;
import com.allelia.melbournemtc.util.SharedPrefsUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

/** Terms & Conditions and Contact Us against the stub church server. */
@RunWith(RobolectricTestRunner.class)
public class DisclaimerContactTest {

    @Before
    public void setUp() {
        ServerTestSupport.startServer();
    }

    @After
    public void tearDown() {
        ServerTestSupport.stopServer();
    }

    @Test
    public void disclaimerShowsTheServedTerms() throws Exception {
        // The expected text comes from the file the server serves, so the test does not hard-code
        // the terms. The "terms" field holds HTML, so it is compared after Html.fromHtml.
        String terms = JsonParser.parseString(Files.readString(ServerTestSupport.dataFile())).getAsJsonObject()
                .get("terms").getAsString();
        Disclaimer activity = Robolectric.buildActivity(Disclaimer.class).setup().get();
        TextView content = activity.findViewById(R.id.content);
        // The terms load asynchronously, so the assertion waits until the view has some text.
        ServerTestSupport.waitUntil(() -> content.getText().length() > 0);
        assertEquals(Html.fromHtml(terms).toString(), content.getText().toString());
        assertEquals("Terms & Conditions", activity.getSupportActionBar().getTitle());

        // An error status from the server only toasts.
        Files.writeString(ServerTestSupport.dataFile(), "not json");
        // A second screen is built only to send a new request against the broken data file; the
        // first activity is not reused.
        Robolectric.buildActivity(Disclaimer.class).setup();
        ServerTestSupport.waitUntil(() -> "No response,Please try after some time".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void contactSendsTheMessageAndCloses() {
        // The stored username is what the server later records as the message's sender.
        SharedPrefsUtils.setUsername(RuntimeEnvironment.getApplication(), "Binu Varghese");
        ContactUs activity = Robolectric.buildActivity(ContactUs.class).setup().get();
        ((EditText) activity.findViewById(R.id.message)).setText("Please add our new address.");
        activity.findViewById(R.id.submit_bt).performClick();
        // The screen finishing marks the end of the send, so the server's recorded messages are
        // read only after that.
        ServerTestSupport.waitUntil(activity::isFinishing);

        assertEquals(1, ServerTestSupport.server().contactMessages().size());
        JsonObject sent = ServerTestSupport.server().contactMessages().get(0);
        assertEquals("Please add our new address.", sent.get("message").getAsString());
        assertEquals("Binu Varghese", sent.get("sender").getAsString());
        assertEquals("Admin", sent.get("receiver").getAsString());
        assertEquals("Message Sent Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyContactMessageOnlyToasts() throws Exception {
        ContactUs activity = Robolectric.buildActivity(ContactUs.class).setup().get();
        activity.findViewById(R.id.submit_bt).performClick();
        // The pause leaves time for a request to arrive if one were sent, so the empty message
        // list checked below means something.
        Thread.sleep(300);
        ServerTestSupport.waitUntil(() -> true);

        assertEquals("Enter Message", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(ServerTestSupport.server().contactMessages().isEmpty());
    }
}
