/*
 * Opens MainActivity, taps the Mine tab and checks the Mine page: the version text and the ext
 * layout's visibility follow AppFunctionInit.options, and each of three rows starts WebActivity
 * with a URL containing its own path. The second test replaces the static options before the
 * activity is built, so the page shows the new version and the ext layout.
 */
package com.branevan.page20;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.branevan.auditapp.view.activity.MainActivity;
import com.branevan.auditapp.view.activity.WebActivity;
import com.velmero.hand.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import appinit.AppFunctionInit;

/** The Mine page shows the app's version, its rows open MainActivity's pages, ext rows per the options. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private MainActivity openMine() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Idling after the click lets the switch to the Mine page complete before its views are
        // looked up.
        activity.findViewById(R.id.tab_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsVersionAndRowsOpenPages() {
        MainActivity activity = openMine();
        // App.onCreate set the options from the manifest: versionName 1.0.0, ext layout off
        assertEquals("1.0.0", ((TextView) activity.findViewById(R.id.version_text)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.mine_ext_layout).getVisibility());
        int[] rows = {R.id.mine_privacy, R.id.mine_feedback, R.id.mine_coupon_rule};
        String[] urls = {"agreement?type=2", "user/feedback", "agreement?type=1"};
        // Rows and URL paths pair by index, e.g. mine_feedback must start WebActivity with a
        // url_data containing user/feedback.
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
            // The URL is the failure message, so a mismatch shows what was actually started.
            assertTrue(started.getStringExtra("url_data"), started.getStringExtra("url_data").contains(urls[i]));
        }
    }

    @Test
    public void extRowsShowWhenOptionsSaySo() {
        // Set before openMine, as the page reads the options when it is built: version 2.1, ext
        // rows shown.
        AppFunctionInit.options = new AppFunctionInit.Options("2.1", true);
        MainActivity activity = openMine();
        assertEquals("2.1", ((TextView) activity.findViewById(R.id.version_text)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mine_ext_layout).getVisibility());
    }
}
