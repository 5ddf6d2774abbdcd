/*
 * Inflates a data-binding layout as the activity's content and doubles as a coroutine scope whose
 * context is built once in the constructor. onCreate creates the binding, stores it in the shared
 * binding field and only then calls the subclass's initView, so getBinding works from initView
 * onward but throws if called earlier. onDestroy unbinds the layout and cancels the scope's job
 * before handing off to the superclass. View models are fetched through a provider created on
 * first use and reused afterwards.
 */
package ui.base;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.CoroutineContext;

import runtime.NullChecks;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base activity that inflates a data binding from layoutRes and acts as a coroutine scope through
 * its scope field, whose job is cancelled in onDestroy.
 */
public abstract class BindingActivity<T extends ViewDataBinding> extends AppCompatActivity implements CoroutineScope {

    /**
     * Stays null until the first getActivityScopeViewModel call creates it; every later call
     * reuses it.
     */
    private ViewModelProvider activityProvider;
    private final int layoutRes;
    public T binding;
    private final CoroutineScope scope;

    public BindingActivity(int layoutRes) {
        this.layoutRes = layoutRes;
        // Scope context: a root job combined with the dispatcher
        CoroutineContext job = SupervisorKt.SupervisorJob(null);
        // The main dispatcher, so coroutines launched from this activity run on the UI thread
        // unless they switch.
        CoroutineContext dispatcher = Dispatchers.getMain();
        NullChecks.checkParameter("context", dispatcher);
        // Adding the empty context would contribute nothing, so in that case the supervisor job is
        // used on its own.
        CoroutineContext context = dispatcher != EmptyCoroutineContext.INSTANCE
                ? job.plus(dispatcher)
                : job;
        // The context already holds a supervisor job, so a failing child coroutine does not cancel
        // its siblings or the scope.
        scope = CoroutineScopeKt.CoroutineScope(context);
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Portrait is locked on every API level except 26. Any exception thrown by the request
            // is swallowed so that onCreate still inflates the layout.
            if(Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (Exception e) {
        }
        ViewDataBinding binding = DataBindingUtil.setContentView(this, layoutRes);
        NullChecks.checkExpression("setContentView(this, layoutRes)", binding);
        setBinding((T) binding);
        // Lets LiveData expressions in the layout observe this activity's lifecycle.
        getBinding().setLifecycleOwner(this);
        initView(savedInstanceState);
    }

    public abstract void initView(Bundle savedInstanceState);

    @Override
    public void onDestroy() {
        // The binding is released before the job is cancelled, and both happen before
        // super.onDestroy.
        getBinding().unbind();
        // Cancel the job of this activity's scope
        CoroutineContext coroutineContext = getCoroutineContext();
        Job job = coroutineContext.get(Job.Key);
        // The context always holds the job from the constructor, so reaching this throw means
        // the scope was replaced.
        if (job == null) {
            throw new IllegalStateException("Scope cannot be cancelled because it does not have a job: " + this);
        }
        job.cancel(null);
        super.onDestroy();
    }

    /**
     * The provider is tied to this activity, so repeated calls with the same class return the same
     * instance while the activity's store lives.
     */
    public <T extends ViewModel> T getActivityScopeViewModel(Class<T> modelClass) {
        NullChecks.checkParameter("modelClass", modelClass);
        if (activityProvider == null) {
            activityProvider = new ViewModelProvider(this);
        }
        ViewModelProvider provider = activityProvider;
        if (provider == null) {
            NullChecks.throwUninitialized("activityProvider");
            throw null;
        }
        return provider.get(modelClass);
    }

    public final T getBinding() {
        T binding = this.binding;
        if (binding != null) {
            return binding;
        }
        // If throwUninitialized returns, the following throw null still raises a
        // NullPointerException.
        NullChecks.throwUninitialized("binding");
        throw null;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    public final int getLayoutRes() {
        return layoutRes;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public final void setBinding(T t) {
        NullChecks.checkParameter("<set-?>", t);
        binding = t;
    }
}
