package screenutil;

import android.content.res.Resources;

/**
 * Sizes of the device's display.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** The display width in pixels. */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
