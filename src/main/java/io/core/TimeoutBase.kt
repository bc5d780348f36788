package io.core

/**
 * How long an operation may take: a timeout in nanoseconds (0 for none) and, optionally, a
 * deadline on System.nanoTime's clock.
 */
open class TimeoutBase {
    var timeoutNanos: Long = 0L
    var hasDeadline: Boolean = false
    var deadlineNanoTime: Long = 0L

    /** The deadline; only meaningful while hasDeadline is true. */
    fun deadlineNanoTime(): Long {
        // Throws IllegalStateException when no deadline is set, so callers check hasDeadline
        // first.
        check(hasDeadline) { "No deadline" }
        return deadlineNanoTime
    }
}
