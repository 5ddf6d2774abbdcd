/*
 * Checks two start-up effects of App: WebView debugging is switched on when the application info
 * is flagged debuggable, and the static application context and the options read from the manifest
 * are in place once Robolectric has created the App. RecordingWebView shadows WebView's static
 * debugging switch and keeps the last value it was given.
 */
package com.branevan.auditapp;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.webkit.WebView;

import appinit.AppFunctionInit;
import kotlin.UninitializedPropertyAccessException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /** Records what App turns WebView debugging to (Robolectric's own shadow keeps nothing). */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        static Boolean debugging;

        @Implementation
        public static void setWebContentsDebuggingEnabled(boolean enabled) {
            debugging = enabled;
        }
    }

    @Test
    @Config(shadows = RecordingWebView.class)
    public void webViewDebuggingOnlyInDebuggableBuild() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Still null here, so the onCreate Robolectric ran, without the debuggable flag, made no
        // call to the switch.
        assertNull(RecordingWebView.debugging);
        // The flag is set on the live ApplicationInfo, so the second onCreate runs as in a
        // debuggable build.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        app.onCreate();
        assertEquals(Boolean.TRUE, RecordingWebView.debugging);
    }

    @Test
    public void contextOnceAttachedAndOptionsFromManifest() {
        assertSame(RuntimeEnvironment.getApplication(), App.AppContextHolder.getAppContext());
        assertEquals("1.0.0", AppFunctionInit.options.getVersionName());
        assertFalse(AppFunctionInit.options.isShowExtLayout());
        Context attached = App.appContext;
        // With the static field cleared, getAppContext must throw as an uninitialized lateinit
        // property; the finally puts the context back for the code that runs after.
        App.appContext = null;
        try {
            assertThrows(UninitializedPropertyAccessException.class, App.AppContextHolder::getAppContext);
        } finally {
            App.appContext = attached;
        }
    }
}
