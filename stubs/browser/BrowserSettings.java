// Stand-in for the Tencent X5 web view's settings (com.tencent.smtt.sdk.WebSettings); NOT the real X5 SDK.
// Without an X5 core, every setting goes to the system WebSettings.
package browser;

import android.webkit.WebSettings;

public class BrowserSettings {
    /** Whether the X5 core is in use: never here. */
    public boolean x5Core = false;
    public WebSettings systemSettings;

    public BrowserSettings(WebSettings systemSettings) {
        this.systemSettings = systemSettings;
    }
}
