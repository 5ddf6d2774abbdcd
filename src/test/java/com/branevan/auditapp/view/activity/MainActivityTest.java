/*
 * Checks MainActivity's device report: nothing is posted before consent, and after consent a JSON
 * body arrives whose phead object has exactly six keys filled from the device and the build.
 * ReportServer listens on the port of the api.base.url system property and hands each received
 * body to a blocking queue, which the test polls with a timeout. Without a server, the failed
 * request must only be logged under RequestObserver while the activity keeps running.
 */
package com.branevan.auditapp.view.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.provider.Settings;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.net.URI;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import reportserver.ReportServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private void openMain() {
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(getMainLooper()).idle();
    }

    private static void consent() {
        // Robolectric has no ANDROID_ID, which a device always has (MainActivity requires it)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        // The same preference file and key LaunchActivity stores on agreement.
        RuntimeEnvironment.getApplication().getSharedPreferences("test", 0).edit().putBoolean("isPrivacyAgree", true).commit();
    }

    @Test
    public void postsDeviceReportOnlyWithConsent() throws Exception {
        BlockingQueue<String> bodies = new LinkedBlockingQueue<>();
        // Listening on the port of the base URL the app posts to lets this server receive the
        // app's report.
        HttpServer server = ReportServer.start(URI.create(System.getProperty("api.base.url")).getPort(), bodies::add);
        try {
            openMain();
            // A second with no body shows no report was sent without consent.
            assertNull(bodies.poll(1, TimeUnit.SECONDS));

            consent();
            openMain();
            // Up to ten seconds for the post to reach the server.
            String body = bodies.poll(10, TimeUnit.SECONDS);
            JsonObject head = new Gson().fromJson(body, JsonObject.class).getAsJsonObject("phead");
            // A set comparison, so any added or missing field fails, whatever the order.
            assertEquals(new HashSet<>(Arrays.asList("phoneid", "sys", "brand", "phone", "prdid", "cversion")), head.keySet());
            // phoneid is the ANDROID_ID that consent wrote.
            assertEquals("a1b2c3", head.get("phoneid").getAsString());
            assertEquals(Build.BRAND, head.get("brand").getAsString());
            assertEquals(Build.MODEL, head.get("phone").getAsString());
            assertEquals(Build.VERSION.RELEASE, head.get("sys").getAsString());
            assertEquals("PRODUCT_ID", head.get("prdid").getAsString());
            assertEquals(1000, head.get("cversion").getAsInt());
        } finally {
            // Stopping with delay 0 frees the port at once, whatever the assertions did.
            server.stop(0);
        }
    }

    @Test
    public void serverDownIsLoggedNotFatal() throws Exception {
        consent();
        openMain();
        // Polls up to 100 times at 100 ms, about ten seconds, for the first RequestObserver entry;
        // no server was started in this test.
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("RequestObserver").isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertEquals("request failed", ShadowLog.getLogsForTag("RequestObserver").get(0).msg);
    }
}
