package mainhandler

import android.os.Handler
import kotlin.coroutines.CoroutineContext

/**
 * Dispatches each block by posting it to the handler.
 */
class HandlerDispatcher(private val handler: Handler) : MainDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }
}
