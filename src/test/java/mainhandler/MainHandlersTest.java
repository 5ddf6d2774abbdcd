/*
 * Checks that MainHandlers.createHandler returns a handler on the given looper that marks the
 * messages it sends as asynchronous, which Android's message queue lets pass synchronization
 * barriers.
 */
package mainhandler;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainHandlersTest {
    @Test
    public void createsAsyncHandlerOnLooper() {
        Handler handler = MainHandlers.createHandler(Looper.getMainLooper());
        Message message = Message.obtain();
        handler.sendMessage(message);
        assertSame(Looper.getMainLooper(), handler.getLooper());
        assertTrue(message.isAsynchronous());
    }
}
