/*
 * Keeps a process-wide application context and sets up startup options. attachBaseContext stores
 * the instance in appContext before onCreate runs, so AppContextHolder.getAppContext works from
 * then on and fails fast if called earlier. onCreate then hands the app's version name to
 * AppFunctionInit and, on debuggable builds, turns on WebView remote debugging.
 */
package com.branevan.auditapp;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.webkit.WebView;

import appinit.AppFunctionInit;
import runtime.NullChecks;

public final class App extends Application {

    public static Context appContext;

    public static final class AppContextHolder {
        /**
         * Throws through NullChecks when read before attachBaseContext has run; the throw null
         * after that call makes the branch end in a throw whatever the call does.
         */
        public static final Context getAppContext() {
            Context context = appContext;
            if (context == null) {
                NullChecks.throwUninitialized("appContext");
                throw null;
            }
            return context;
        }
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        appContext = this;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The options carry the manifest's versionName; the ext layout stays off.
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            AppFunctionInit.options = new AppFunctionInit.Options(versionName, false);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing entry for the app's own package is turned into an unchecked error that
            // stops startup.
            throw new IllegalStateException(e);
        }
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }
}
