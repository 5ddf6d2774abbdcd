/*
 * Tests EventLoopImpl through Loop, which runs dispatched blocks in place and only counts shutdown
 * calls, and through Step tasks that append their number to a shared log. runNextTask reports
 * false on an empty queue and runs enqueued tasks first in, first out.
 */
package coroutine

import kotlin.coroutines.CoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EventLoopImplTest {
    private class Loop : EventLoopImpl() {
        var shutdowns = 0
        override fun dispatch(context: CoroutineContext, block: Runnable) = block.run()
        override fun shutdown() { shutdowns++ }
    }

    private class Step(private val log: MutableList<Int>, private val n: Int) : Task<Unit>() {
        override fun run() { log += n }
    }

    @Test
    fun runsQueuedTasksInOrder() {
        val loop = Loop()
        val log = mutableListOf<Int>()
        assertFalse(loop.runNextTask())
        loop.enqueue(Step(log, 1))
        loop.enqueue(Step(log, 2))
        assertTrue(loop.runNextTask())
        assertTrue(loop.runNextTask())
        assertFalse(loop.runNextTask())
        assertEquals(listOf(1, 2), log)
    }

    @Test
    fun shutsDownWhenCountRunsOutAfterNonTaskIncrement() {
        val loop = Loop()
        loop.incrementCount(true)
        loop.decrementCount() // runs out, but nothing asked for shutdown
        loop.incrementCount(false)
        loop.incrementCount(true)
        loop.decrementCount() // 1 left
        assertEquals(0, loop.shutdowns)
        loop.decrementCount()
        // The second run-out calls shutdown once, unlike the first, with incrementCount(false)
        // having come in between.
        assertEquals(1, loop.shutdowns)
    }
}
