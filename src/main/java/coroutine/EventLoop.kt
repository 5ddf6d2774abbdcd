package coroutine

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Base of the event loops: a coroutine dispatcher that EventLoopImpl adds a task queue to.
 */
abstract class EventLoop : CoroutineDispatcher()
