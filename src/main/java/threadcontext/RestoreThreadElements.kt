/*
 * Fold step that installs every ThreadContextElement of the context on the current thread, storing
 * each returned old value and the element itself at the next index of the ThreadState carried
 * through the fold.
 */
package threadcontext

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

object RestoreThreadElements:Function2<Any?, CoroutineContext.Element,Any?>,Lambda<Any?>(2){
    override fun invoke(p1: Any?, p2: CoroutineContext.Element): Any? {
        val threadState = p1 as ThreadState
        if (p2 is ThreadContextElement<*>){
            p2 as ThreadContextElement<Any?>
            val oldValue = p2.updateThreadContext(threadState.context)
            threadState.values[threadState.index] = oldValue
            threadState.elements[threadState.index++] = p2
        }
        return p1
    }
}
