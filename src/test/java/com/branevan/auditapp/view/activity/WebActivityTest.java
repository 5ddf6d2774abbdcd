/*
 * Opens WebActivity with a URL in the url_data extra and checks the inner WebView that DWebView
 * holds as its first child: the URL is loaded, zoom is supported and a JsBridgeApi is registered
 * under _dsbridge. The WebViewClient's page start and finish show and hide the loading bar, and
 * the back view finishes the activity. Without a URL nothing is loaded.
 */
package com.branevan.auditapp.view.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velmero.hand.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import support.JsBridgeApi;
import wendu.dsbridgex5.DWebView;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    private static final String URL = "http://docs.example/scenead-frontend/agreement?type=2";
    private WebActivity activity;

    private WebView open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url_data", url);
        activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        // The inner WebView is child 0 of DWebView; its shadow records loads, the client and the
        // registered interfaces.
        return (WebView) ((DWebView) activity.findViewById(R.id.web)).getChildAt(0);
    }

    @Test
    public void loadsUrlWithProgressZoomBridgeAndBack() {
        WebView inner = open(URL);
        ShadowWebView web = shadowOf(inner);
        assertEquals(URL, web.getLastLoadedUrl());
        assertTrue(inner.getSettings().supportZoom());
        assertTrue(web.getJavascriptInterface("_dsbridge") instanceof JsBridgeApi);

        View bar = activity.findViewById(R.id.loading);
        WebViewClient client = web.getWebViewClient();
        // The client's callbacks are invoked by hand; idling after each lets any posted visibility
        // change run before the check.
        client.onPageStarted(inner, URL, null);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, bar.getVisibility());
        client.onPageFinished(inner, URL);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, bar.getVisibility());

        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutUrlNothingLoads() {
        // A null url_data leaves the WebView with no load recorded.
        assertNull(shadowOf(open(null)).getLastLoadedUrl());
    }
}
