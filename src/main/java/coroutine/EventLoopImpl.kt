/*
 * Keeps a lazily created FIFO queue that runNextTask drains one task per call, plus a use count
 * that decrementCount checks before calling shutdown.
 */
package coroutine

import kotlin.collections.ArrayDeque

/**
 * 带任务队列和使用计数的事件循环，计数不大于零且已标记时调用 shutdown。
 */

abstract  class EventLoopImpl:EventLoop(){
    /**
     * 使用计数：incrementCount(true) 与 decrementCount 以 2^32 为单位增减，incrementCount(false) 加 1。
     */

    @JvmField
    var count = 0L

    @JvmField
    var shutdownRequested = false
    @JvmField
    var queue:ArrayDeque<Task<*>>? = null

    fun enqueue(task:Task<*>){
        val q = queue?: ArrayDeque<Task<*>>().also {
            queue = it
        }
        q.add(task)
    }

    fun runNextTask():Boolean{
        val q = queue?:return false
        // Returns false both when the queue was never created and when it is empty, so a caller
        // can loop until false.
        return q.removeFirstOrNull()?.run{
            run()
            true
        } ?: false
    }

    fun decrementCount(){
        count -= 0x100000000L
        // Example: after incrementCount(true) twice the count is 2^33; one decrementCount leaves
        // 2^32, still positive, so shutdown is not called.
        if (count>0) return
        if (shutdownRequested) shutdown()
    }

    fun incrementCount(countAsTask: Boolean){
        count += if (countAsTask) 0x100000000L else 1L
        if (!countAsTask) shutdownRequested = true
    }

    open fun shutdown() {}

}
