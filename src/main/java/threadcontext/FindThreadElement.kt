package threadcontext

import coroutine.ThreadContextElement
import kotlin.jvm.internal.Lambda

object FindThreadElement:Function2<Any?, k5.f_2.a_2,Any?>,Lambda<Any?>(2){
    override fun invoke(p1: Any?, p2: k5.f_2.a_2): Any? {
        // Keeps the first ThreadContextElement met; later ones are ignored.
        return (p1 as ThreadContextElement<*>?) ?:(p2 as? ThreadContextElement<*>)
    }
}
