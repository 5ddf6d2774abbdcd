/*
 * Fold step starting at 0: a single ThreadContextElement yields that element itself, and each
 * further one turns the result into a count, so two give 2 and three give 3.
 */
package threadcontext

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

object CountThreadElements: Function2<Any?, CoroutineContext.Element,Any?>, Lambda<Any?>(2){
    override fun invoke(p1: Any?, p2: CoroutineContext.Element): Any? {
        if (p2 is ThreadContextElement<*>){
            val n = (p1 as? Int) ?:1
            return if (n == 0) p2 else n + 1
        }
        return p1
    }
}
