/*
 * Starts a device-sync presentation runtime when the application initializes and feeds it a
 * message each time the app session returns to the foreground. A lifecycle listener pushes ticks
 * into a channel, and a long-running effect drains that channel into OnApplicationForegrounded
 * messages, batched with the presentation's own init effects. MetroFactory builds Impl from its
 * providers.
 */
package com.galrotro.notification.view

import android.app.Application
import com.galrotro.android.contract.initializable.AppInitializable
import com.galrotro.coroutines.android.di.CoroutinesModule
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.coroutines.core.NoParallelismComputationDispatcher
import com.galrotro.domain.view.util.AppSessionForegroundedListener
import com.galrotro.notification.presentation.DeviceSyncPresentation
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import oolong.effect.batch
import oolong.runtime

interface DeviceSyncAppFeature : AppInitializable {

    class Impl(
        val deviceSyncPresentation: DeviceSyncPresentation,
        val computationDispatcher: NoParallelismComputationDispatcher,
        val ioDispatcher: IoDispatcher,
    ) : DeviceSyncAppFeature {

        /**
         * Each call registers a new listener and starts a separate runtime with its own channel,
         * so the two are tied one to one.
         */
        override fun invoke(application: Application) {
            // Conflated, so several foreground events arriving before the effect reads collapse
            // into one pending tick instead of queuing a message per event.
            val tickChannel = Channel<Unit>(Channel.CONFLATED)

            application.registerActivityLifecycleCallbacks(
                AppSessionForegroundedListener {
                    // trySend does not suspend, which keeps the lifecycle callback non-blocking.
                    tickChannel.trySend(Unit)
                },
            )

            // Dispatches a message each time the app comes back to the foreground
            val foregroundEffect: suspend CoroutineScope.(emit: (DeviceSyncPresentation.Message) -> Unit) -> Unit = { emit ->
                tickChannel.consumeEach {
                    emit(DeviceSyncPresentation.Message.OnApplicationForegrounded)
                }
            }

            runtime(
                // The presentation's own init effects run alongside the foreground ticks.
                {
                    // The same initial model seeds the runtime state and is passed to init, so the
                    // init effects match the starting state.
                    deviceSyncPresentation.initialModel to
                        batch(deviceSyncPresentation.init(deviceSyncPresentation.initialModel), foregroundEffect)
                },
                deviceSyncPresentation.update,
                deviceSyncPresentation.view,
                { _: Unit -> },
                this.computationDispatcher,
                Dispatchers.Unconfined,
                this.ioDispatcher,
            )
        }

        class MetroFactory(
            val deviceSyncPresentation: DeviceSyncPresentation.MetroFactory,
            val computationDispatcher: CoroutinesModule.ProvidesNoParallelismComputationDispatcherMetroFactory,
            val ioDispatcher: DoubleCheck<IoDispatcher>,
        ) : Provider<Impl> {
            /**
             * ioDispatcher is read from a DoubleCheck, so every Impl shares one memoized instance,
             * while the other two come from invoke on each creation.
             */
            override fun invoke(): Impl {
                return Impl(
                    deviceSyncPresentation = this.deviceSyncPresentation.invoke(),
                    computationDispatcher = this.computationDispatcher.invoke(),
                    ioDispatcher = this.ioDispatcher.value,
                )
            }
        }
    }
}
