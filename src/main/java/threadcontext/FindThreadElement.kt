/*
 * Fold step that keeps the first ThreadContextElement met in a CoroutineContext; once the
 * accumulator holds one, later elements are ignored, and with none it stays null.
 */
package threadcontext

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

object FindThreadElement:Function2<Any?, CoroutineContext.Element,Any?>,Lambda<Any?>(2){
    override fun invoke(p1: Any?, p2: CoroutineContext.Element): Any? {
        return (p1 as ThreadContextElement<*>?) ?:(p2 as? ThreadContextElement<*>)
    }
}
