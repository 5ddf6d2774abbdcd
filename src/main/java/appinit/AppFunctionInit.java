/*
 * Keeps one app-wide Options value in a static field, which is null until assigned; Options is an
 * immutable pair of a version string and an ext-layout flag, both fixed at construction.
 */
package appinit;

/**
 * Holds the app's options for the audit pages. App.onCreate sets them.
 */
public final class AppFunctionInit {
    public static Options options;

    public static final class Options {
        private final String versionName;
        private final boolean showExtLayout;

        public Options(String versionName, boolean showExtLayout) {
            this.versionName = versionName;
            this.showExtLayout = showExtLayout;
        }

        public final String getVersionName() {
            return versionName;
        }

        public final boolean isShowExtLayout() {
            return showExtLayout;
        }
    }
}
