/*
 * Starts MainActivity and checks twice, before and after recreation, that exactly one
 * AuditFragment is present and that its tab bar works. assertTabBar steps through a fixed tap
 * order and after each step checks which of the four child pages is visible and which tab label
 * has the selected colour. The main looper is idled after setup, recreation and each tap so that
 * queued fragment transactions have run before anything is asserted.
 */
package com.branevan.audit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.branevan.auditapp.view.activity.MainActivity;
import com.branevan.page20.MineFragment;
import com.branevan.page20_tab1.Tab1Fragment;
import com.branevan.page20_tab2.Tab2Fragment;
import com.branevan.page20_tab3.Tab3Fragment;
import com.velmero.hand.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** MainActivity shows AuditFragment; its tab bar switches between the four pages. */
@RunWith(RobolectricTestRunner.class)
public class AuditFragmentTest {
    @Test
    public void tabBarSwitchesPages() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // the second round: a configuration change has recreated the activity from its saved state
        for (int round = 0; round < 2; round++) {
            if (round == 1) {
                controller.recreate();
            }
            MainActivity activity = controller.get();
            shadowOf(Looper.getMainLooper()).idle();
            // Recreation must not add a second AuditFragment beside the one restored from saved
            // state.
            assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AuditFragment).count());
            assertTabBar(activity);
        }
    }

    private static void assertTabBar(MainActivity activity) {
        AuditFragment audit = (AuditFragment) activity.getSupportFragmentManager().findFragmentById(R.id.audit_page_container);
        int[] tabs = {R.id.tab_1, R.id.tab_2, R.id.tab_3, R.id.tab_mine};
        Class<?>[] pages = {Tab1Fragment.class, Tab2Fragment.class, Tab3Fragment.class, MineFragment.class};
        // -1: no tap, the first tab is shown at start; then each tab in turn, back to the first
        for (int tapped : new int[]{-1, 1, 2, 3, 0}) {
            // The start step is not a tap: it checks the state the tab bar comes up in.
            if (tapped >= 0) {
                activity.findViewById(tabs[tapped]).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The start step maps to index 0; otherwise the tapped index picks both page and tab,
            // e.g. 2 selects Tab3Fragment and tab_3.
            int selected = Math.max(tapped, 0);
            // All four pages stay in the child manager; a switch only changes which one is not
            // hidden.
            assertEquals(4, audit.getChildFragmentManager().getFragments().size());
            for (Fragment page : audit.getChildFragmentManager().getFragments()) {
                // The page's class name is the failure message; a page must be shown exactly when
                // it is of the selected class.
                assertEquals(page.getClass().getSimpleName(), pages[selected].isInstance(page), !page.isHidden());
            }
            for (int i = 0; i < tabs.length; i++) {
                // Only the selected tab's text has tab_selected; every other tab must have
                // tab_normal.
                int colour = activity.getColor(i == selected ? R.color.tab_selected : R.color.tab_normal);
                assertEquals(colour, ((TextView) activity.findViewById(tabs[i])).getCurrentTextColor());
            }
        }
    }
}
