/*
 * Checks each data-binding mapper against a table of rows, each holding a module's mapper, a
 * layout id and the simple name of the binding class that layout should inflate to. For every row
 * the layout is inflated through DataBindingUtil, and both the row's own mapper and the app
 * module's mapper must resolve the layout's root tag back to its id. Each mapper is then driven
 * through its failure cases: an unknown layout gives null, while an untagged view and a wrongly
 * tagged view each throw with a fixed message.
 */
package androidx.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.velmero.hand.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each module's mapper binds its layouts by root tag; the app's mapper reaches them all. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {
    @Test
    public void modulesBindTheirLayoutsByTag() {
        // Wrapping the application in AppTheme gives the inflated layouts a theme to resolve their
        // attributes against.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        DataBinderMapper page20 = new com.branevan.page20.DataBinderMapperImpl();
        DataBinderMapper tab1 = new com.branevan.page20_tab1.DataBinderMapperImpl();
        DataBinderMapper tab2 = new com.branevan.page20_tab2.DataBinderMapperImpl();
        DataBinderMapper tab3 = new com.branevan.page20_tab3.DataBinderMapperImpl();
        // Columns are mapper, layout id and expected simple class name; the first row expects a
        // name without the Impl suffix, so the check compares exact names.
        Object[][] table = {
            {page20, R.layout.fragment_audit_layout, "FragmentAuditLayoutBinding"},
            {page20, R.layout.fragment_mine, "FragmentMineBindingImpl"},
            {tab1, R.layout.fragment_1_tab, "Fragment1TabBindingImpl"},
            {tab1, R.layout.activity_list_info_layout, "ActivityListInfoLayoutBindingImpl"},
            {tab2, R.layout.fragment_2_tab, "Fragment2TabBindingImpl"},
            {tab2, R.layout.activity2_list_info_layout, "Activity2ListInfoLayoutBindingImpl"},
            {tab3, R.layout.fragment_3_tab, "Fragment3TabBindingImpl"},
            {tab3, R.layout.activity3_list_info_layout, "Activity3ListInfoLayoutBindingImpl"},
            {new com.branevan.relaxbaseui.DataBinderMapperImpl(), R.layout.mine_fragment_item_view, "MineFragmentItemViewBindingImpl"},
        };
        // the mapper DataBindingUtil loads: the app module's, whose collectDependencies brings the modules'
        DataBinderMapper app = new DataBinderMapperImpl();
        for (Object[] row : table) {
            DataBinderMapper mapper = (DataBinderMapper) row[0];
            int layout = (Integer) row[1];
            // The entry name builds the tag a bound layout's root carries, e.g. fragment_mine
            // gives layout/fragment_mine_0.
            String name = context.getResources().getResourceEntryName(layout);
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false);
            assertEquals(row[2], binding.getClass().getSimpleName());
            // The module's own mapper and the aggregating app mapper must both map that tag to the
            // same id.
            assertEquals(layout, mapper.getLayoutId("layout/" + name + "_0"));
            assertEquals(layout, app.getLayoutId("layout/" + name + "_0"));
            // Index 0 of every mapper's BR table must be _all.
            assertEquals("_all", mapper.convertBrIdToString(0));
            // For a layout id the mapper does not handle, the test expects null even though the
            // view has no tag.
            assertNull(mapper.getDataBinder(null, new View(context), R.layout.activity_main));
            // A layout the mapper does handle, on a view with no tag, fails with exactly this
            // message.
            assertEquals("view must have a tag", assertThrows(RuntimeException.class,
                    () -> mapper.getDataBinder(null, new View(context), layout)).getMessage());
            // A tag naming another layout is rejected with the entry name and the received tag,
            // e.g. The tag for fragment_mine is invalid. Received: layout/other_0.
            View wrong = new View(context);
            wrong.setTag("layout/other_0");
            assertEquals("The tag for " + name + " is invalid. Received: layout/other_0", assertThrows(
                    IllegalArgumentException.class, () -> mapper.getDataBinder(null, wrong, layout)).getMessage());
        }
    }
}
