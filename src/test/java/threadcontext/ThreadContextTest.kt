/*
 * Runs the package's updateThreadContext and restoreThreadContext over contexts of logging Element
 * entries and records the order of the calls.
 */
package threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.ThreadContextElement
import org.junit.Assert.assertEquals
import org.junit.Test

class ThreadContextTest {
    private val log = mutableListOf<String>()

    private inner class Element(private val name: String) : ThreadContextElement<String> {
        // A new key object per Element keeps each instance a distinct context entry; with a shared
        // key, plus would keep only the last.
        override val key = object : CoroutineContext.Key<Element> {}
        override fun updateThreadContext(context: CoroutineContext): String {
            log += "set $name"
            return name
        }
        override fun restoreThreadContext(context: CoroutineContext, oldState: String) {
            log += "restore $oldState"
        }
    }

    private fun cycle(context: CoroutineContext): List<String> {
        restoreThreadContext(context, updateThreadContext(context, null))
        return log
    }

    @Test
    fun noElements() = assertEquals(emptyList<String>(), cycle(CoroutineName("n")))

    @Test
    fun oneElement() = assertEquals(listOf("set a", "restore a"), cycle(CoroutineName("n") + Element("a")))

    /**
     * Set runs a, b, c in the order added and restore runs c, b, a, each given the state its own
     * set returned.
     */
    @Test
    fun severalRestoredInReverse() = assertEquals(
        listOf("set a", "set b", "set c", "restore c", "restore b", "restore a"),
        cycle(Element("a") + Element("b") + Element("c")))
}
