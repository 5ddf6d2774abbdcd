/*
 * Fragment base whose layout is inflated by the Fragment superclass. onViewCreated binds that
 * view, stores the binding and calls initView and then initData. Activity- and fragment-scoped
 * view model providers are created on first use. backNavigateUp either pops the navigation back
 * stack or, when only one real destination is left, starts a new task rebuilt from a deep link to
 * an enclosing graph and finishes the current activity.
 */
package ui.base;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDeepLinkRequest;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;

import java.util.ArrayDeque;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import runtime.NullChecks;

import androidx.core.app.TaskStackBuilder;

public abstract class BindingFragment<T extends ViewDataBinding> extends Fragment implements View.OnClickListener {
    private ViewModelProvider activityProvider;
    private final int contentLayoutId;
    private ViewModelProvider fragmentProvider;
    public T binding;

    public BindingFragment(int contentLayoutId) {
        // Passing the layout id makes Fragment inflate the view itself, which is why onViewCreated
        // binds an existing view instead of inflating one.
        super(contentLayoutId);
        this.contentLayoutId = contentLayoutId;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkParameter("view", view);
        ViewDataBinding binding = DataBindingUtil.bind(view);
        NullChecks.checkNotNull(binding);
        setBinding((T) binding);
        // Exceptions from either init method are logged and do not stop view creation. initData is
        // skipped when initView throws.
        try {
            initView();
            initData();
        } catch (Exception e) {
            Log.e("BaseFragment", "Initializing failure");
            e.printStackTrace();
        }
    }

    public abstract void initData();

    public abstract void initView();

    public final void backNavigateUp(View view) {
        NullChecks.checkParameter("view", view);
        NavController controller = Navigation.findNavController(view);
        // NavGraph entries are excluded from the count. For a stack [root graph, home] the count
        // is 1, which takes the deep-link path. For [root graph, home, detail] the count is 2, so
        // the stack is simply popped.
        if (CollectionsKt.count(controller.getCurrentBackStack().getValue(), entry -> !(entry.getDestination() instanceof NavGraph)) == 1) {
            // Only one destination on the back stack: rebuild the parent task from a deep link
            NavDestination destination = controller.getCurrentDestination();
            int destinationId = destination.getId();
            // Walks outward until a graph is found whose start destination is not the child just
            // left. Example: destination 5 starts graph A, and A sits in root R whose start is 7.
            // A is skipped, destinationId becomes A's id, and R is chosen because its start (7)
            // differs from A's id.
            for (NavGraph parent = destination.getParent(); parent != null; parent = parent.getParent()) {
                if (parent.getStartDestinationId() != destinationId) {
                    int parentId = parent.getId();
                    Bundle bundle = new Bundle();
                    Activity activity = requireActivity();
                    // Only when the activity was opened with a data URI are the original intent
                    // and the arguments of its matching deep link copied into the extras bundle.
                    if (activity != null && activity.getIntent() != null && requireActivity().getIntent().getData() != null) {
                        bundle.putParcelable("android-support-nav:controller:deepLinkIntent", requireActivity().getIntent());
                        NavDestination.DeepLinkMatch result = controller.getGraph().matchDeepLink(new NavDeepLinkRequest(requireActivity().getIntent()));
                        if (result != null) {
                            bundle.putAll(result.getDestination().addInDefaultArgs(result.getMatchingArgs()));
                        }
                    }
                    Intent intent;
                    Context context = controller.getContext();
                    // Relaunches the current activity class when the context is an activity.
                    // Otherwise it uses the package's launch intent, falling back to an empty
                    // intent.
                    if (context instanceof Activity) {
                        intent = new Intent(context, context.getClass());
                    } else {
                        intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                        if (intent == null) {
                            intent = new Intent();
                        }
                    }

                    // The relaunched activity starts a fresh task that replaces the existing one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    NavGraph graph = controller.getGraph();
                    if (graph == null) {
                        throw new IllegalStateException("You must call setGraph() before calling getGraph()");
                    } else {
                        // Breadth-first search of the whole graph for the destination whose id
                        // equals parentId.
                        ArrayDeque deque = new ArrayDeque();
                        deque.add(graph);

                        NavDestination destination1 = null;
                        while (!deque.isEmpty() && destination1 == null) {
                            NavDestination candidate = (NavDestination) deque.poll();
                            if (candidate.getId() == parentId) {
                                destination1 = candidate;
                            } else if (candidate instanceof NavGraph) {
                                Iterator iterator = ((NavGraph) candidate).iterator();
                                while(iterator.hasNext()) {
                                    NavDestination it = (NavDestination) iterator.next();
                                    deque.add(it);
                                }
                            }
                        }

                        if (destination1 == null) {
                            String dest = NavDestination.getDisplayName(context, parentId);
                            throw new IllegalArgumentException("Navigation destination " + dest + " cannot be found in the navigation graph " + graph);
                        } else {
                            // The ids run from the root graph down to the target. The
                            // NavController in the new activity reads them to rebuild its back
                            // stack.
                            int[] idArray = destination1.buildDeepLinkIds();
                            intent.putExtra("android-support-nav:controller:deepLinkIds", idArray);
                            intent.putExtra("android-support-nav:controller:deepLinkExtras", bundle);
                            if (intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds") == null) {
                                throw new IllegalStateException("You must call setDestination() before constructing the deep link");
                            } else {
                                TaskStackBuilder deepLinkBuilder = TaskStackBuilder.create(context);
                                Intent tempIntent = new Intent(intent);
                                ComponentName component = tempIntent.getComponent();
                                // Without an explicit component the intent is resolved through the
                                // package manager. addParentStack then prepends the parent
                                // activities declared in the manifest.
                                if (component == null) {
                                    component = tempIntent.resolveActivity(context.getPackageManager());
                                }

                                if (component != null) {
                                    deepLinkBuilder.addParentStack(component);
                                }

                                deepLinkBuilder.addNextIntent(tempIntent);

                                // Every intent in the built stack, parents included, carries the
                                // original deep-link intent.
                                for(int i = 0; i < deepLinkBuilder.getIntentCount(); ++i) {
                                    Intent stackIntent = deepLinkBuilder.editIntentAt(i);
                                    stackIntent.putExtra("android-support-nav:controller:deepLinkIntent", intent);
                                }

                                // The host is finished after the new task starts, so only the
                                // rebuilt stack remains.
                                deepLinkBuilder.startActivities();
                                Activity hostActivity = requireActivity();
                                if (hostActivity != null) {
                                    hostActivity.finish();
                                }
                            }
                        }
                    }
                    // Stops after the first qualifying parent. If no ancestor qualifies, the loop
                    // ends and nothing happens.
                    return;
                }
                destinationId = parent.getId();
            }
        } else {
            controller.popBackStack();
        }
    }

    /**
     * Scoped to the host activity, so fragments of the same activity asking for the same class
     * share one instance.
     */
    public <T extends ViewModel> T getActivityScopeViewModel(Class<T> modelClass) {
        NullChecks.checkParameter("modelClass", modelClass);
        if (activityProvider == null) {
            activityProvider = new ViewModelProvider(requireActivity());
        }
        ViewModelProvider provider = activityProvider;
        if (provider == null) {
            NullChecks.throwUninitialized("activityProvider");
            throw null;
        }
        return provider.get(modelClass);
    }

    /**
     * Throws when called before onViewCreated has stored the binding.
     */
    public final T getBinding() {
        T binding = this.binding;
        if (binding != null) {
            return binding;
        }
        NullChecks.throwUninitialized("binding");
        throw null;
    }

    public final int getContentLayoutId() {
        return this.contentLayoutId;
    }

    /**
     * Scoped to this fragment, so the instance lives as long as the fragment's own view model
     * store.
     */
    public <T extends ViewModel> T getFragmentScopeViewModel(Class<T> modelClass) {
        NullChecks.checkParameter("modelClass", modelClass);
        if (fragmentProvider == null) {
            fragmentProvider = new ViewModelProvider(this);
        }
        ViewModelProvider provider = fragmentProvider;
        if (provider == null) {
            NullChecks.throwUninitialized("fragmentProvider");
            throw null;
        }
        return provider.get(modelClass);
    }

    @Override
    public void onClick(View view) {
        // Only checks the argument. Subclasses override this to react to clicks.
        NullChecks.checkParameter("v", view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void setBinding(T t) {
        NullChecks.checkParameter("<set-?>", t);
        binding = t;
    }
}
