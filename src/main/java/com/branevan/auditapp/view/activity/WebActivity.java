/*
 * Full-screen web page for a URL passed in the "url_data" extra, opened through WebLauncher.start.
 * onCreate wires the back button, zoom on the system settings, a progress client and the JS
 * bridge, then hands the URL to the web view as a message.
 */
package com.branevan.auditapp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.velmero.hand.R;

import browser.BrowserSettings;

import runtime.NullChecks;

import support.JsBridgeApi;

import wendu.dsbridgex5.DWebView;

public final class WebActivity extends AppCompatActivity {
    
    public static final class WebLauncher {
        public static final void start(Context context, String url) {
            NullChecks.checkParameter("<this>", context);
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("url_data", url);
            context.startActivity(intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        String url = getIntent().getStringExtra("url_data");
        // Without a URL nothing is wired up, so only the bare layout is shown.
        if (url != null) {
            ProgressBar progressBar = findViewById(R.id.loading);
            ImageView backView = findViewById(R.id.back);
            backView.setOnClickListener(v -> finish());
            
            DWebView view = findViewById(R.id.web);
            BrowserSettings webSettings = view.getSettings();
            // Zoom support is set only through the system WebSettings, which is used when x5Core
            // is false and systemSettings is not null.
            boolean mSupportZoomEnabled = webSettings.x5Core;
            if (!mSupportZoomEnabled) {
                WebSettings mAndroidWebSettings = webSettings.systemSettings;
                if (mAndroidWebSettings != null) {
                    mAndroidWebSettings.setSupportZoom(true);
                }
            }
            // The client shows progressBar while a page loads and hides it when the page finishes.
            view.setWebViewClient(new WebProgressClient(view, progressBar));
            view.setJavascriptInterface(new JsBridgeApi(this));
            // The URL reaches the view as a Message with what set to 2 and the URL as obj, sent
            // through D.
            Message msg = new Message();
            msg.what = 2;
            msg.obj = url;
            view.D.sendMessage(msg);
            
        }
    }

    public static final int defaultFlag = 0;
}
