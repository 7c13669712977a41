/*
 * Turns app foregrounding into runtime messages. The effect adds a process lifecycle observer on
 * the main thread, dispatches a message on each start, and removes the observer when the effect's
 * coroutine is cancelled.
 */
package com.galrotro.oolong.android.effects

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.galrotro.oolong.core.effects.ApplicationForegroundBackgroundEffects
import com.galrotro.oolong.core.effects.ApplicationForegroundBackgroundEffects.ApplicationForegroundedMessage
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.withContext
import oolong.Effect

/**
 * Foreground events come from the process lifecycle: every ON_START of the whole app (not of one
 * activity) is one foregrounding.
 */
@Inject
class AndroidApplicationForegroundBackgroundEffects(
    val application: Application,
) : ApplicationForegroundBackgroundEffects {

    /**
     * The effect never completes on its own. It keeps running until its coroutine is cancelled.
     */
    override fun observeApplicationForegroundEvents(): Effect<ApplicationForegroundedMessage> = { dispatch ->
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                dispatch(ApplicationForegroundedMessage)
            }
        }
        // Lifecycle observers may only be added and removed on the main thread.
        withContext(Dispatchers.Main.immediate) {
            // An observer added to a lifecycle that is already started is first brought up to the
            // current state. If the app is already in the foreground, one message is dispatched at
            // once.
            lifecycle.addObserver(observer)
            try {
                // Suspends until cancellation. The finally block then removes the observer, still
                // on the main thread.
                awaitCancellation()
            } finally {
                lifecycle.removeObserver(observer)
            }
        }
    }

    class MetroFactory(
        @JvmField val application: Provider<Application>,
    ) : Provider<AndroidApplicationForegroundBackgroundEffects> {
        /**
         * Asks the provider for the Application on every call and builds a new instance each time.
         */
        override fun invoke(): AndroidApplicationForegroundBackgroundEffects =
            AndroidApplicationForegroundBackgroundEffects(application())
    }
}
