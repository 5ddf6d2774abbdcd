// Stand-in for the Tencent X5 web view (com.tencent.smtt.sdk.WebView); NOT the real X5 SDK.
// A FrameLayout around the system android.webkit.WebView, with only the members the app calls.
package browser;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

public class BrowserView extends FrameLayout {
    protected final WebView webView;
    private final BrowserSettings settings;

    public BrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        settings = new BrowserSettings(webView.getSettings());
    }

    public BrowserSettings getSettings() {
        return settings;
    }

    /** Forwards the inner WebView's page start and finish to the given client. */
    public void setWebViewClient(final BrowserWebViewClient client) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                client.onPageStarted(BrowserView.this, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                client.onPageFinished();
            }
        });
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }
}
