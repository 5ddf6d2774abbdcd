package viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.loader.app.LoaderManager;

/**
 * Creates a {@link LoaderManager} for an owner that also holds a view model store.
 */
public abstract class ViewModelStoreFactory {

    public static LoaderManager create(LifecycleOwner owner) {
        // The cast throws ClassCastException unless the owner also implements ViewModelStoreOwner.
        return LoaderManager.getInstance((LifecycleOwner & ViewModelStoreOwner) owner);
    }
}
