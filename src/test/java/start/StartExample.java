/*
 * Drives the launch under Robolectric. The launcher activity is resolved from the package's launch
 * intent and built by reflection, the newest dialog is captured, and show prints and renders that
 * screen. Only with the start.agree property does it click the dialog's positive button, follow
 * the next started activity and visit three tabs in turn, calling settle before each capture so
 * queued main-thread work runs first. show draws the decor view and then the dialog window onto
 * one bitmap, and print walks the visible view tree for text.
 */
package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.velmero.hand.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, with Robolectric as the host (see README): launches the manifest's launcher
 * activity the way Android's launcher does, prints what each screen shows and saves it as a PNG in
 * target/start/. With -Dstart.agree=true it presses 同意 and goes on to MainActivity and its tabs.
 * Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    /**
     * A relative path, so the PNGs land under the working directory the run starts in.
     */
    private final File out = new File("target/start");

    @Test
    public void start() throws Exception {
        out.mkdirs();
        Context context = RuntimeEnvironment.getApplication();
        // a device has an ANDROID_ID; Robolectric's has none until one is set
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity launcher = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Assumes the launcher's latest dialog is an androidx AlertDialog; any other dialog fails
        // the cast.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        show("launch", launcher, dialog);
        if (!Boolean.getBoolean("start.agree")) {
            return;
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the click posted, so the next activity start is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        settle();
        show("main-tab1", main, null);
        // Matched by index with names: tabs[i] is saved as names[i].
        int[] tabs = {R.id.tab_2, R.id.tab_3, R.id.tab_mine};
        String[] names = {"main-tab2", "main-tab3", "main-mine"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            settle();
            show(names[i], main, null);
        }
    }

    /** Lets the catalogue's IO load and the image loads reach the main thread. */
    private static void settle() throws InterruptedException {
        // Thirty rounds of idle plus a 50 ms sleep give background work about 1.5 s in all.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private void show(String name, Activity activity, Dialog dialog) throws Exception {
        System.out.println("== " + name + ": " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null) {
            System.out.println("-- dialog");
            View window = dialog.getWindow().getDecorView();
            print(window);
            // Centres the dialog: a 1080-pixel root and a 900-pixel dialog shift it by 90 pixels.
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        File png = new File(out, name + ".png");
        try (FileOutputStream stream = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("   saved " + png.getPath());
    }

    private static void print(View view) {
        // A view that is not shown, or whose parent is not shown, is skipped along with its whole
        // subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
