/*
 * Hosts MineFragment, wires a NavHostController to its view and builds graph 10 holding graph 20
 * with destinations 2 and 3, all on a minimal navigator. The tests then call backNavigateUp with
 * two entries on the stack, with 3 alone, and with graph 20 removed from 10.
 */
package ui.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.navigation.Navigator;

import com.branevan.page20.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** backNavigateUp on graph 10 {graph 20 {2, 3}} (first node = start). */
@RunWith(RobolectricTestRunner.class)
public class BindingFragmentTest {
    /**
     * The name test matches the navigator name given to each NavDestination in node, so the
     * controller can find a navigator for them.
     */
    @Navigator.Name("test")
    public static class TestNavigator extends Navigator<NavDestination> {
        @Override
        public NavDestination createDestination() {
            return new NavDestination(this);
        }
    }

    private MineFragment fragment;
    private NavHostController controller;
    private NavGraph root;
    private NavGraph nested;

    @Before
    public void setUp() {
        fragment = BindingBaseTest.addMineFragment(Robolectric.setupActivity(BindingBaseTest.HostActivity.class));
        controller = new NavHostController(fragment.requireActivity());
        controller.getNavigatorProvider().addNavigator(new TestNavigator());
        nested = graph(20, node(2), node(3));
        root = graph(10, nested);
        controller.setGraph(root);
        // Ties the controller to the fragment's view, so lookups from that view resolve to it.
        Navigation.setViewNavController(fragment.requireView(), controller);
    }

    private NavDestination node(int id) {
        NavDestination node = new NavDestination("test");
        node.setId(id);
        return node;
    }

    /**
     * The first destination given becomes the start, so nodes must not be empty.
     */
    private NavGraph graph(int id, NavDestination... nodes) {
        NavGraph graph = new NavGraph(controller.getNavigatorProvider().getNavigator(NavGraphNavigator.class));
        graph.setId(id);
        graph.addDestinations(nodes);
        graph.setStartDestination(nodes[0].getId());
        return graph;
    }

    private View onlyDestination3() {
        // Popping 2 inclusively while going to 3 leaves 3 as the only destination inside the
        // graphs: the stack goes from 10, 20, 2 to 10, 20, 3.
        controller.navigate(3, null, new NavOptions.Builder().setPopUpTo(2, true).build());
        return fragment.requireView();
    }

    @Test
    public void popsWhenSeveralDestinations() {
        controller.navigate(3);
        // With 2 and 3 both on the stack, backNavigateUp pops back to 2.
        fragment.backNavigateUp(fragment.requireView());
        assertEquals(2, controller.getCurrentDestination().getId());
    }

    @Test
    public void lastDestinationStartsParentTaskAndFinishes() {
        fragment.backNavigateUp(onlyDestination3());
        Activity activity = fragment.requireActivity();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getComponentName(), started.getComponent());
        // The deep link ids hold only 10, the root graph's id.
        assertArrayEquals(new int[]{10}, started.getIntArrayExtra("android-support-nav:controller:deepLinkIds"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void parentMissingFromGraphThrows() {
        View view = onlyDestination3();
        // Graph 20, the parent of 3, is no longer in root, so looking it up fails with its id in
        // the message.
        root.remove(nested);
        String message = assertThrows(IllegalArgumentException.class, () -> fragment.backNavigateUp(view)).getMessage();
        assertTrue(message, message.startsWith("Navigation destination 20 cannot be found"));
    }
}
