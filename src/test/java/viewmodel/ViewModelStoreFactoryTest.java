/*
 * Checks ViewModelStoreFactory.create: for an activity it returns that activity's own
 * LoaderManager, and for an owner given as a lambda returning null it throws ClassCastException.
 */
package viewmodel;

import static org.junit.Assert.assertSame;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewModelStoreFactoryTest {
    @Test
    public void givesTheOwnersLoaderManager() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Loader<Object> loader = ViewModelStoreFactory.create(activity).initLoader(7, null, new LoaderManager.LoaderCallbacks<Object>() {
            // The callbacks only build a plain Loader, which is enough to register id 7.
            @Override public Loader<Object> onCreateLoader(int id, Bundle args) { return new Loader<>(activity); }
            @Override public void onLoadFinished(Loader<Object> l, Object data) { }
            @Override public void onLoaderReset(Loader<Object> l) { }
        });
        // The loader started under id 7 through create's manager is the one
        // LoaderManager.getInstance finds, so both are the same manager.
        assertSame(loader, LoaderManager.getInstance(activity).getLoader(7));
    }

    @Test(expected = ClassCastException.class)
    public void ownerWithoutStoreIsRefused() {
        ViewModelStoreFactory.create(() -> null);
    }
}
