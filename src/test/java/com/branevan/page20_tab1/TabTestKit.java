package com.branevan.page20_tab1;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** What the three tabs' tests share (the tabs' R classes are identical copies). */
public final class TabTestKit {
    /** Hosts the tab in an activity's content, as AuditFragment does. */
    public static FragmentActivity host(Fragment tab) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return activity;
    }

    /** The IO load and Glide both deliver through the main looper. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        shadowOf(getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    public static void tap(RecyclerView list, int row) {
        list.getChildAt(row).performClick();
        shadowOf(getMainLooper()).idle();
    }

    public static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** The selected row: white text on item_bg; the others: grey on transparent. */
    public static void assertHighlighted(RecyclerView classify, int row) {
        for (int i = 0; i < classify.getChildCount(); i++) {
            TextView name = classify.getChildAt(i).findViewById(R.id.classify_name);
            Object bg = classify.getChildAt(i).findViewById(R.id.bg_image).getBackground();
            assertEquals(i == row ? Color.WHITE : Color.parseColor("#95918D"), name.getCurrentTextColor());
            assertTrue(i == row ? bg instanceof BitmapDrawable : ((ColorDrawable) bg).getColor() == 0);
        }
    }

    /** As after the process was killed: the catalogue loaded into the model's shared list is gone. */
    public static void forgetCatalogue(Class<?> model) throws ReflectiveOperationException {
        Field list = model.getDeclaredField("mListDate");
        list.setAccessible(true);
        ((List<?>) list.get(null)).clear();
    }

    /**
     * Row 0 is reused for another image (one that no test has shown) and bound back to its own
     * before the other arrives: the late image must not land on it.
     */
    public static void assertLateImageDropped(RecyclerView list, BiConsumer<BaseViewHolder, String> convert, String other) throws InterruptedException {
        String own = ((BaseQuickAdapter<String, ?>) list.getAdapter()).getItem(0);
        BaseViewHolder row = (BaseViewHolder) list.getChildViewHolder(list.getChildAt(0));
        ImageView image = row.getView(R.id.image);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        convert.accept(row, other);
        convert.accept(row, own);
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
        assertSame(shown, ((BitmapDrawable) image.getDrawable()).getBitmap());
    }
}
