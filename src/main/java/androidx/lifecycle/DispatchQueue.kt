package androidx.lifecycle

import androidx.annotation.MainThread
import java.util.ArrayDeque

/**
 * Dispatch runnables serially on the main thread.
 * Queued work only runs while the queue is not paused, or once the queue is finished.
 */
class DispatchQueue {

    /**
     * Shared runnables queue
     */
    @JvmField
    val queue: ArrayDeque<Runnable> = ArrayDeque()

    /**
     * Determines if the queue is paused
     */
    @JvmField
    var paused = true

    /**
     * Determines if the queue is finished
     */
    @JvmField
    var finished = false

    /*
      Indicates if the Queue is draining. Useful to avoid draining more than once.
      Mostly necessary if a Runnable would call drainQueue()
     */
    @JvmField
    var isDraining = false

    /**
     * Runs queued work until the queue is empty or work may no longer run.
     * A call made while the queue is already draining returns at once.
     */
    @MainThread
    fun drainQueue() {
        if (isDraining) {
            return
        }
        try {
            // Set before the loop so a runnable that calls drainQueue() returns at the guard above
            // instead of starting a nested drain.
            isDraining = true
            // Rechecked after every runnable, since a runnable may pause or finish the queue or
            // add more work.
            while (queue.isNotEmpty() && (finished || !paused)) {
                val nextWork = queue.poll()
                nextWork?.run()
            }
        } finally {
            // Cleared in finally so a throwing runnable does not block later drains; any work not
            // yet polled stays queued.
            isDraining = false
        }
    }
}
