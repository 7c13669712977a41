/*
 * Bridges a plain function into a CallbackToFutureAdapter completer on whatever executor runs it,
 * and both classId branches behave the same way.
 */
package androidx.work

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.atomic.AtomicBoolean

/** Runs [function] and passes its result or failure to [completer] unless [ab] marks the work as cancelled. */
class WorkerKtLambda2 (
    @JvmField val ab : AtomicBoolean,
    @JvmField val completer : CallbackToFutureAdapter.Completer<Any?>,
    @JvmField val function : () -> Any?,
    @JvmField val classId : Byte
): Runnable {
    public override fun run() {
        when (classId.toInt()) {
            // A set flag means cancellation came first, so function never runs and the completer
            // is left alone. Any Throwable, errors included, fails the future.
            0 -> if (!ab.get()) {
                try {
                    completer.set(function())
                } catch (throwable: Throwable) {
                    completer.setException(throwable)
                }
            }
            else -> if (!ab.get()) {
                try {
                    completer.set(function())
                } catch (throwable: Throwable) {
                    completer.setException(throwable)
                }
            }
        }
    }
}
