package com.branevan.auditapp.view.activity;

import android.graphics.Bitmap;
import android.widget.ProgressBar;

import androidx.appcompat.widget.e1_2;
import androidx.emoji2.text.l_2;

import browser.BrowserView;
import browser.BrowserWebViewClient;

import wendu.dsbridgex5.DWebView;

/**
 * Updates the progress bar around page loads. Both updates are posted to the web view instead of
 * running inside the callback.
 */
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
        this.view.post(new l_2(1, bar));
    }
    
    @Override
    public void onPageStarted(BrowserView view, String url, Bitmap favicon) {
        // The superclass handler runs before the bar update is posted.
        super.onPageStarted(view, url, favicon);
        this.view.post(new e1_2(3, bar));
    }
}
