/*
 * Checks the binding base classes through BindingActivity, MineFragment and MineFragmentItemView.
 * HostActivity records the binding seen inside initView, and MineFragment is added to it. View
 * models are then compared across scopes, and the coroutine job is checked after destroy.
 * MineFragmentItemView is built with null attributes to check what its base sets up.
 */
package ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.branevan.page20.MineFragment;
import com.branevan.relaxbaseui.commonview.MineFragmentItemView;
import com.velmero.hand.R;

import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The base classes bind before subclass code runs, share view models, end the scope. */
@RunWith(RobolectricTestRunner.class)
public class BindingBaseTest {
    public static class HostActivity extends BindingActivity<ViewDataBinding> {
        /**
         * Holds what getBinding returned inside initView, compared later with the binding after
         * setup.
         */
        ViewDataBinding boundAtInitView;

        public HostActivity() {
            super(R.layout.activity_list_info_layout);
        }

        @Override
        public void initView(Bundle savedInstanceState) {
            boundAtInitView = getBinding();
        }
    }

    public static class Model extends ViewModel {
    }

    /**
     * commitNow adds the fragment synchronously, so its view and binding exist on return;
     * BindingFragmentTest reuses this.
     */
    static MineFragment addMineFragment(HostActivity activity) {
        MineFragment fragment = new MineFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void activityAndFragment() {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        HostActivity activity = controller.get();
        assertSame(activity.getBinding(), activity.boundAtInitView);
        MineFragment fragment = addMineFragment(activity);
        // initData filled the bound view
        assertEquals("1.0.0", fragment.getBinding().versionText.getText().toString());
        Model shared = activity.getActivityScopeViewModel(Model.class);
        assertSame(shared, fragment.getActivityScopeViewModel(Model.class));
        // The fragment's own scope gives a different Model from the one the activity and fragment
        // share at activity scope.
        assertNotSame(shared, fragment.getFragmentScopeViewModel(Model.class));
        Job job = activity.getCoroutineContext().get(Job.Key);
        controller.destroy();
        // Destroying the activity cancels the job held in its coroutine context.
        assertTrue(job.isCancelled());
    }

    @Test
    public void constraintLayoutBindsThenInitAttributes() {
        MineFragmentItemView view = new MineFragmentItemView(Robolectric.setupActivity(HostActivity.class), null);
        // The view inflates its bound layout into itself as its first child.
        assertSame(view.getBinding().getRoot(), view.getChildAt(0));
        // initAttributes set its listeners on the bound rows
        assertTrue(view.getBinding().minePrivacy.hasOnClickListeners());
    }
}
