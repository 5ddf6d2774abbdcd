package viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Creates a {@link ViewModelStoreManager} for an owner that also holds a view model store.
 */
public abstract class ViewModelStoreFactory {

    public static ViewModelStoreManager create(LifecycleOwner owner) {
        // The cast throws ClassCastException unless the owner also implements ViewModelStoreOwner.
        return new ViewModelStoreManager(owner, ((ViewModelStoreOwner) owner).getViewModelStore());
    }
}
