/*
 * Drives LaunchActivity through its first-launch consent dialog and its later-launch delay. On a
 * first launch a non-cancelable dialog shows text carrying two links; agreeing stores
 * isPrivacyAgree and starts MainActivity, disagreeing finishes with nothing stored or started.
 * Once consent is stored no dialog appears, and MainActivity starts after two seconds of looper
 * time. launch builds the activity, idles the main looper and returns the latest dialog, which the
 * helpers read through its custom view and the activity's shadow.
 */
package com.branevan.auditapp.view.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Spannable;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import support.LinkMovement;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    private LaunchActivity activity;

    private SharedPreferences prefs() {
        // The preference file named test, where these tests expect the activity to keep
        // isPrivacyAgree.
        return RuntimeEnvironment.getApplication().getSharedPreferences("test", 0);
    }

    private AlertDialog launch() {
        activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // Null when the activity showed no dialog, as on a launch after consent.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static TextView consentText(AlertDialog dialog) {
        // The dialog's custom view container holds the consent TextView as its first child.
        return (TextView) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
    }

    private void assertStarted(Class<? extends Activity> screen) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Starting the next screen must also finish this one.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstLaunchShowsConsentDialog() {
        AlertDialog dialog = launch();
        assertTrue(dialog.isShowing());
        assertEquals("隐私保护提示", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        Spannable text = (Spannable) consentText(dialog).getText();
        URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        // Two URLSpans in text order: the type=2 agreement first, then type=1.
        assertEquals(2, links.length);
        assertTrue(links[0].getURL().contains("agreement?type=2"));
        assertTrue(links[1].getURL().contains("agreement?type=1"));
        assertEquals("不同意", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertEquals("同意", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // A non-cancelable dialog can't be dismissed by back or an outside touch, so a button must
        // be chosen.
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void agreeStoresConsentAndOpensMain() {
        launch().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(prefs().getBoolean("isPrivacyAgree", false));
        assertStarted(MainActivity.class);
    }

    @Test
    public void disagreeClosesAndStoresNothing() {
        launch().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertFalse(prefs().contains("isPrivacyAgree"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void linkOpensItsUrl() {
        // LEGACY graphics lays text out too roughly for touch positions: the D-pad picks the second link, Enter opens it
        TextView tv = consentText(launch());
        Spannable text = (Spannable) tv.getText();
        // Each DPAD_DOWN moves the selection one link onward, so two presses land on links[1],
        // which Enter then opens.
        for (int key : new int[] {KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_ENTER}) {
            LinkMovement.INSTANCE.onKeyDown(tv, text, key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The started ACTION_VIEW carries exactly that span's URL as its data.
        assertEquals(text.getSpans(0, text.length(), URLSpan.class)[1].getURL(), view.getDataString());
    }

    @Test
    public void laterLaunchOpensMainAfterTwoSeconds() {
        // commit writes synchronously, so the value is in place before launch starts the activity.
        prefs().edit().putBoolean("isPrivacyAgree", true).commit();
        assertNull(launch());
        // At 1900 ms nothing has started; the next 100 ms reach 2000 ms, by which MainActivity
        // must have been started.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertStarted(MainActivity.class);
    }
}
