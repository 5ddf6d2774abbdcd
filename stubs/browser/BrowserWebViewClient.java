// Stand-in for the Tencent X5 web view client (com.tencent.smtt.sdk.WebViewClient); NOT the real X5 SDK.
// BrowserView calls these around each page load of its inner WebView.
package browser;

import android.graphics.Bitmap;

public class BrowserWebViewClient {
    public void onPageStarted(BrowserView view, String url, Bitmap favicon) {
    }

    public void onPageFinished() {
    }
}
