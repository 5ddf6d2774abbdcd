/*
 * Hosts a Tab3Fragment under Robolectric and drives its category list, search box and entry list
 * with the TabTestKit helpers, reading each list back row by row. showTab waits until the title
 * has text, so every test begins with the first category shown. After a search click the main
 * looper is idled, so the work the click posts has run before the rows are read. The last test
 * follows the started intent into ListInfoActivity and opens it twice: once as is, and once after
 * forgetCatalogue on DataParseModel, expecting the same images both times.
 */
package com.branevan.page20_tab3;

import static android.os.Looper.getMainLooper;
import static com.branevan.page20_tab1.TabTestKit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.branevan.page20_tab3.databinding.Activity3ListInfoLayoutBinding;
import com.branevan.page20_tab3.databinding.Fragment3TabBinding;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Tab 3: its lists load, a category and a search filter them, and an entry opens its images. */
@RunWith(RobolectricTestRunner.class)
public class Tab3FragmentTest {
    private FragmentActivity activity;
    private Fragment3TabBinding b;

    @Before
    public void showTab() throws Exception {
        Tab3Fragment fragment = new Tab3Fragment();
        activity = host(fragment);
        b = fragment.getBinding();
        // The tests read the lists right away, so this wait for a non-empty title is what keeps
        // them from reading before the catalogue is shown.
        await(() -> b.title.length() > 0);
    }

    @Test
    public void catalogueShowsFirstCategoryHighlightedWithItsEntries() throws Exception {
        assertEquals("学习方法", b.title.getText().toString());
        assertEquals(Arrays.asList("学习方法", "时间管理", "考试准备"), texts(b.classifyListView, R.id.classify_name));
        assertHighlighted(b.classifyListView, 0);
        assertEquals(Arrays.asList("番茄学习法", "费曼学习法", "错题整理方法"), texts(b.listView, R.id.title));
        ImageView image = b.listView.getChildAt(0).findViewById(R.id.bg_image);
        // The drawable is awaited rather than asserted, as the row's image may be set after the
        // list is filled.
        await(() -> image.getDrawable() != null);
    }

    @Test
    public void categoryTapMovesHighlightRefillsGridAndSetsTitle() {
        tap(b.classifyListView, 1);
        assertEquals("时间管理", b.title.getText().toString());
        assertHighlighted(b.classifyListView, 1);
        assertEquals(Arrays.asList("每日计划表", "周计划制定", "专注力训练"), texts(b.listView, R.id.title));
    }

    @Test
    public void searchKeepsCurrentCategoryMatchesUntilCategoryTap() {
        tap(b.classifyListView, 1);
        b.searchEt.setText("计划");
        b.searchBtn.performClick();
        shadowOf(getMainLooper()).idle();
        // Of 时间管理's three entries, the two whose titles contain 计划 stay and 专注力训练 drops out.
        assertEquals(Arrays.asList("每日计划表", "周计划制定"), texts(b.listView, R.id.title));
        tap(b.classifyListView, 1);
        // Tapping the same category again clears the search filter and brings back all three rows.
        assertEquals(3, b.listView.getChildCount());
    }

    @Test
    public void entryTapOpensListInfoWithItsImagesClosedByBackOrTitle() throws Exception {
        tap(b.classifyListView, 2);
        b.searchEt.setText("心态");
        b.searchBtn.performClick();
        shadowOf(getMainLooper()).idle();
        tap(b.listView, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListInfoActivity.class.getName(), intent.getComponent().getClassName());
        // Row 0 of the filtered list was tapped but position is 1, so this extra does not carry
        // the filtered row's index.
        assertEquals(1, intent.getIntExtra("position", -1));
        assertEquals(2, intent.getIntExtra("classifyType", -1));
        ListInfoActivity info = Robolectric.buildActivity(ListInfoActivity.class, intent).setup().get();
        Activity3ListInfoLayoutBinding ib = info.getBinding();
        List<String> images = Arrays.asList("file:///android_asset/img/p11.png", "file:///android_asset/img/p12.png");
        assertEquals(images, ((Tab3InfoListAdapter) ib.listView.getAdapter()).getData());
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        // Each image row takes the full screen width; the width is awaited because it is not in
        // place right after setup.
        await(() -> ib.listView.getChildAt(0).getLayoutParams().width == width);
        assertLateImageDropped(ib.listView, ((Tab3InfoListAdapter) ib.listView.getAdapter())::convert, "file:///android_asset/img/p07.png");
        ib.pageBack.performClick();
        assertTrue(info.isFinishing());
        // opened again after the process was killed: the catalogue must load anew
        forgetCatalogue(DataParseModel.class);
        ListInfoActivity again = Robolectric.buildActivity(ListInfoActivity.class, intent).setup().get();
        // Right after setup the adapter is not yet set here, so the test waits for it before
        // comparing the images.
        await(() -> again.getBinding().listView.getAdapter() != null);
        assertEquals(images, ((Tab3InfoListAdapter) again.getBinding().listView.getAdapter()).getData());
        // The title, like pageBack, finishes the activity.
        again.getBinding().title.performClick();
        assertTrue(again.isFinishing());
    }
}
