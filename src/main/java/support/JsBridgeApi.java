package support;

import android.app.Activity;

/**
 * The object WebActivity hands to the web view's JS bridge. It holds the activity it serves.
 */
public final class JsBridgeApi {
    public final Activity activity;

    public JsBridgeApi(Activity activity) {
        this.activity = activity;
    }
}
