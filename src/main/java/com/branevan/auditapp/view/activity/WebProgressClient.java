/*
 * Web view client that shows the progress bar when a page starts and hides it when the page
 * finishes. Both changes are posted through the web view, so they run from its UI thread queue
 * rather than directly inside the callbacks.
 */
package com.branevan.auditapp.view.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import browser.BrowserView;
import browser.BrowserWebViewClient;

import wendu.dsbridgex5.DWebView;

public final class WebProgressClient extends BrowserWebViewClient {
    public final ProgressBar bar;
    public final DWebView view;
    
    
    public WebProgressClient(DWebView view, ProgressBar bar) {
        super();
        this.view = view;
        this.bar = bar;
    }
    
    @Override
    public void onPageFinished() {
        this.view.post(() -> bar.setVisibility(View.GONE));
    }
    
    @Override
    public void onPageStarted(BrowserView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        this.view.post(() -> bar.setVisibility(View.VISIBLE));
    }
}
