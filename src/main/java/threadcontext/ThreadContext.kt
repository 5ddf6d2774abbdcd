/*
 * Installs a coroutine context's ThreadContextElements on the current thread and undoes them
 * afterwards. updateThreadContext counts the elements when no state is given, then returns
 * NO_THREAD_ELEMENTS for none, the single element's old value for one, or a ThreadState holding
 * every element and old value for several; restoreThreadContext takes that result back and
 * restores accordingly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package threadcontext

import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.Symbol
import kotlin.coroutines.CoroutineContext

@JvmField
val NO_THREAD_ELEMENTS: Any = Symbol("NO_THREAD_ELEMENTS")

@JvmField
val countThreadElements = CountThreadElements

@JvmField
val findThreadElement = FindThreadElement

@JvmField
val restoreThreadElements = RestoreThreadElements

fun updateThreadContext(context: CoroutineContext,oldState:Any?):Any?{
    var oldState: Any? = oldState
    if (oldState == null) {
        oldState = context.fold<Any?>(0, countThreadElements)!!
    }
    if (oldState === 0) return NO_THREAD_ELEMENTS
    if (oldState is Int){
        return context.fold<Any?>(ThreadState(context,oldState), restoreThreadElements)
    }
    return (oldState as ThreadContextElement<Any?>).updateThreadContext(context)
}

fun restoreThreadContext(context: CoroutineContext,oldState: Any?){
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState){
        oldState.let {
            // Restores in the reverse of the order in which the elements were installed.
            for(i in it.elements.size - 1 downTo 0){
                it.elements[i]!!.restoreThreadContext(context, it.values[i])
            }
        }
        return
    }
    context.fold<Any?>(null,findThreadElement).let {
        (it as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
    }
}
