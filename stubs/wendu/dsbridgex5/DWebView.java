// Stand-in for DSBridge-X5's DWebView (wendu.dsbridgex5.DWebView); NOT the real DSBridge-X5 library.
// A BrowserView whose Handler D loads a URL (message what == 2) and that hands a JS bridge object to the web view.
package wendu.dsbridgex5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;

import browser.BrowserView;

public class DWebView extends BrowserView {
    public final Handler D = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                loadUrl((String) msg.obj);
            }
        }
    };

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setJavascriptInterface(Object object) {
        webView.addJavascriptInterface(object, "_dsbridge");
    }
}
