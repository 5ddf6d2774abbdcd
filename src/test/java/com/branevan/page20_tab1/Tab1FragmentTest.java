/*
 * Hosts Tab1Fragment in a bare activity and waits until its title is filled, which marks the
 * catalogue as loaded. The tests then check the category list and entry grid, a category tap, a
 * search within the current category, and the ListInfoActivity an entry opens, verifying its image
 * list, full-width rows and handling of a late image through TabTestKit. The last test also clears
 * the model's shared catalogue and opens ListInfoActivity again from the same intent, showing it
 * loads the catalogue on its own.
 */
package com.branevan.page20_tab1;

import static android.os.Looper.getMainLooper;
import static com.branevan.page20_tab1.TabTestKit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.branevan.page20_tab1.databinding.ActivityListInfoLayoutBinding;
import com.branevan.page20_tab1.databinding.Fragment1TabBinding;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Tab 1: its lists load, a category and a search filter them, and an entry opens its images. */
@RunWith(RobolectricTestRunner.class)
public class Tab1FragmentTest {
    private FragmentActivity activity;
    private Fragment1TabBinding b;

    @Before
    public void showTab() throws Exception {
        Tab1Fragment fragment = new Tab1Fragment();
        activity = host(fragment);
        b = fragment.getBinding();
        // The title stays empty until the catalogue has loaded, and every test starts from that
        // loaded state.
        await(() -> b.title.length() > 0);
    }

    @Test
    public void catalogueShowsFirstCategoryHighlightedWithItsEntries() throws Exception {
        assertEquals("语文", b.title.getText().toString());
        // Categories appear in catalogue order, and the grid holds the first category's three
        // entries.
        assertEquals(Arrays.asList("语文", "数学", "英语"), texts(b.classifyListView, R.id.classify_name));
        assertHighlighted(b.classifyListView, 0);
        assertEquals(Arrays.asList("古诗词背诵技巧", "文言文阅读入门", "作文写作技巧"), texts(b.listView, R.id.title));
        ImageView image = b.listView.getChildAt(0).findViewById(R.id.bg_image);
        // The entry image arrives asynchronously, so its drawable is awaited rather than read at
        // once.
        await(() -> image.getDrawable() != null);
    }

    @Test
    public void categoryTapMovesHighlightRefillsGridAndSetsTitle() {
        // Row 1 is the second category; its tap retitles the page and swaps the grid's entries.
        tap(b.classifyListView, 1);
        assertEquals("数学", b.title.getText().toString());
        assertHighlighted(b.classifyListView, 1);
        assertEquals(Arrays.asList("函数基础讲解", "几何解题技巧", "概率统计入门"), texts(b.listView, R.id.title));
    }

    @Test
    public void searchKeepsCurrentCategoryMatchesUntilCategoryTap() {
        // The search filters within the selected category: two of its three entries contain the
        // query.
        b.searchEt.setText("技巧");
        b.searchBtn.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("古诗词背诵技巧", "作文写作技巧"), texts(b.listView, R.id.title));
        // Tapping a category, even the one already selected, drops the search and shows all three
        // of its entries again.
        tap(b.classifyListView, 0);
        assertEquals(3, b.listView.getChildCount());
    }

    @Test
    public void entryTapOpensListInfoWithItsImagesClosedByBackOrTitle() throws Exception {
        tap(b.classifyListView, 1);
        // The query leaves a single entry of the second category, so grid row 0 is that entry.
        b.searchEt.setText("统计");
        b.searchBtn.performClick();
        shadowOf(getMainLooper()).idle();
        tap(b.listView, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListInfoActivity.class.getName(), intent.getComponent().getClassName());
        // The intent carries the entry's position in the full category list, 2, not the row 0 it
        // had in the filtered grid.
        assertEquals(2, intent.getIntExtra("position", -1));
        // classifyType is the tapped category's index, 1.
        assertEquals(1, intent.getIntExtra("classifyType", -1));
        ListInfoActivity info = Robolectric.buildActivity(ListInfoActivity.class, intent).setup().get();
        ActivityListInfoLayoutBinding ib = info.getBinding();
        List<String> images = Arrays.asList("file:///android_asset/img/p09.png");
        assertEquals(images, ((Tab1InfoListAdapter) ib.listView.getAdapter()).getData());
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        // Row 0 is laid out later, so the test waits until it spans the full display width.
        await(() -> ib.listView.getChildAt(0).getLayoutParams().width == width);
        // p03 is bound to row 0 and then row 0's own image is rebound; the p03 load arriving late
        // must not replace what row 0 shows.
        assertLateImageDropped(ib.listView, ((Tab1InfoListAdapter) ib.listView.getAdapter())::convert, "file:///android_asset/img/p03.png");
        ib.pageBack.performClick();
        assertTrue(info.isFinishing());
        // opened again after the process was killed: the catalogue must load anew
        forgetCatalogue(DataParseModel.class);
        // Same intent, emptied catalogue: the activity must load it before it can fill the
        // adapter, so the adapter is awaited.
        ListInfoActivity again = Robolectric.buildActivity(ListInfoActivity.class, intent).setup().get();
        await(() -> again.getBinding().listView.getAdapter() != null);
        assertEquals(images, ((Tab1InfoListAdapter) again.getBinding().listView.getAdapter()).getData());
        // The title, like pageBack, must finish the activity.
        again.getBinding().title.performClick();
        assertTrue(again.isFinishing());
    }
}
