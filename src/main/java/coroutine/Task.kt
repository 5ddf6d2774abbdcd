package coroutine

/**
 * A unit of work that EventLoopImpl queues and runs.
 */
abstract class Task<T> : Runnable
