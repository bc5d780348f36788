package io.core

import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit

/**
 * Timeout that is kept in a queue ordered by deadline; a watchdog thread calls [timedOut]
 * once the deadline has passed.
 */
open class Timeout: TimeoutBase() {

    private var inQueue: Boolean = false
    private var next: Timeout? = null
    private var timeoutAt: Long = 0

    fun enter() {
        val timeoutNanos = this.timeoutNanos
        val hasDeadline = this.hasDeadline
        // Without a timeout or a deadline the node is never queued, so inQueue stays false and
        // exit() returns false.
        if (timeoutNanos == 0L && !hasDeadline) {
            return
        }

        // The class lock guards the queue and head, and the watchdog waits and is notified on the
        // same monitor.
        synchronized(Timeout::class.java) {
            // Calling enter twice without exit throws IllegalStateException.
            check(!inQueue) { "Unbalanced enter/exit" }
            inQueue = true
            // Head is an empty node that only anchors the list. It is null when no watchdog runs,
            // so a new one is started here.
            if (head == null) {
                head = Timeout()
                Watchdog().start()
            }

            val start = System.nanoTime()
            if (timeoutNanos != 0L && hasDeadline) {
                // This takes the earlier of the two. For example, start 1000, timeoutNanos 500 and
                // deadline 1200 give timeoutAt 1200.
                timeoutAt = start + minOf(timeoutNanos, deadlineNanoTime() - start)
            } else if (timeoutNanos != 0L) {
                timeoutAt = start + timeoutNanos
            } else if (hasDeadline) {
                timeoutAt = deadlineNanoTime()
            } else {
                throw  AssertionError()
            }

            // Insert into the queue, which is sorted by the time left until the timeout.
            val remainingNanos = timeoutAt - start
            var prev = head!!
            // Times are compared relative to start, and ties go after existing nodes, so equal
            // deadlines fire in insertion order.
            while (prev.next != null && remainingNanos >= prev.next!!.timeoutAt - start) {
                prev = prev.next!!
            }
            next = prev.next
            prev.next = this

            // A new front node may be due sooner than the watchdog's current wait, so the watchdog
            // is woken to recompute it.
            if (prev === head) {
                // Wake up the watchdog when inserting at the front.
                (Timeout::class.java as Object).notify()
            }
        }
    }

    /**
     * Returns true if the timeout occurred, i.e. this node was no longer in the queue.
     */
    fun exit(): Boolean {
        synchronized(Timeout::class.java) {
            if (!inQueue) return false
            inQueue = false
            var prev = head
            while (prev != null) {
                if (prev.next === this) {
                    prev.next = next
                    next = null
                    // The node was still queued, so it did not time out.
                    return false
                }
                prev = prev.next
            }
            // The node was not found, which means the watchdog already unlinked it to fire it.
            return true
        }
    }

    open fun newTimeoutException(cause: IOException?): IOException {
        val e = InterruptedIOException("timeout")
        if (cause != null) {
            e.initCause(cause)
        }
        return e
    }

    open fun timedOut() {
    }

    private class Watchdog: Thread("Okio Watchdog") {

        init {
            // Being a daemon, the watchdog never keeps the JVM alive.
            isDaemon = true
        }

        override fun run() {
            while (true) {
                try {
                    var timedOut: Timeout? = null
                    synchronized(Timeout::class.java) {
                        timedOut = Timeout.awaitTimeout()
                        // The queue stayed empty long enough: let the thread end.
                        if (timedOut == head) {
                            head = null
                            return
                        }
                    }
                    // This runs outside the lock, so timedOut() cannot block enter() or exit().
                    timedOut?.timedOut()
                } catch (e: InterruptedException) {

                }
            }
        }

    }

    companion object {
        private var head: Timeout? = null
        val IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60)
        /**
         * 60 s is 60,000 ms, which is 60,000,000,000 ns.
         */
        val IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS)

        /**
         * Removes and returns the node at the head of the queue once it has timed out, returns
         * null after waiting, or returns [head] when the queue stayed empty for the idle timeout.
         * Must be called while holding the lock on the class.
         */
        @Throws(InterruptedException::class)
        fun awaitTimeout(): Timeout? {
            val node = head!!.next

            if (node == null) {
                val startNanos = System.nanoTime()
                (Timeout::class.java as Object).wait(IDLE_TIMEOUT_MILLIS)
                // The wait can end early through notify, so this requires both an empty queue and
                // the full idle time elapsed.
                return if ((head!!.next == null && (System.nanoTime() - startNanos >= IDLE_TIMEOUT_NANOS))) head else null
            }
            val waitNanos = node.timeoutAt - System.nanoTime()
            if (waitNanos > 0) {
                // The wait is split into millis and nanos. For example, 2,500,000 ns becomes 2 ms
                // and 500,000 ns.
                val waitMillis = waitNanos / 1000000L
                (Timeout::class.java as Object).wait(waitMillis, (waitNanos - waitMillis * 1000000L).toInt())
                // The queue may have changed while waiting, so the caller loops and looks again.
                return null
            }
            // Once unlinked, a later exit() on this node returns true.
            head!!.next = node.next
            node.next = null

            return node
        }
    }
}
