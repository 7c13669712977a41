/*
 * Installs a global RxJava error handler that sorts errors no subscriber could receive. I/O and
 * interrupt errors are only logged, null-pointer, argument and state errors go to the current
 * thread's uncaught-exception handler, and all others are reported as non-fatal.
 */
package com.galrotro.android.rx

import android.app.Application
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.initializable.AppInitializable
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import java.io.IOException

class RxJavaErrorHandlerAppInitializer(
    private val crashReporter: CrashReporter,
) : AppInitializable {

    override fun invoke(app: Application) {
        RxJavaPlugins.setErrorHandler { throwable ->
            val error = (throwable as? UndeliverableException)?.cause ?: throwable

            // We do not report exceptions because the source subscription has already terminated
            if (isExpectedAfterDisposal(error)) {
                crashReporter.log("Undeliverable RxJava error after disposal: $error")
                return@setErrorHandler
            }

            // Rethrow error if it's a coding error
            when (error) {
                is NullPointerException, is IllegalArgumentException, is IllegalStateException -> {
                    val currentThread = Thread.currentThread()
                    // If the thread has no handler set, the safe call skips it and the error goes
                    // nowhere.
                    currentThread.uncaughtExceptionHandler?.uncaughtException(currentThread, error)
                }

                // Everything else is reported as a non-fatal exception
                else -> crashReporter.logException(RuntimeException("Undeliverable RxJava error", throwable))
            }
        }
    }

    companion object {
        private fun isExpectedAfterDisposal(throwable: Throwable): Boolean {
            return when (throwable) {
                is IOException, is InterruptedException -> true
                is CompositeException -> throwable.exceptions.all(::isExpectedAfterDisposal)
                else -> false
            }
        }
    }
}
