/*
 * Builds suspending effect lambdas for device-sync presentation, each run with a CoroutineScope
 * receiver and a dispatch callback. Coarse location updates become OnCoarseLocationUpdated
 * messages, collected in the caller's scope. The notification channel check dispatches a single
 * result message. syncDevice runs the device and notification settings sync without sending any
 * message. A nested factory assembles the class from three providers.
 */
package com.galrotro.notification.presentation

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.LocationFailureDomain
import com.galrotro.domain.common.model.LatLonLocation
import com.galrotro.location.core.logic.ObserveCoarseLocationUpdatesLogic
import com.galrotro.notification.core.logic.IsKnownNotificationChannelEnabledLogic
import com.galrotro.notification.core.logic.SyncDeviceAndNotificationSettingsLogic
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Inject
class DeviceSyncEffects(
    private val isKnownNotificationChannelEnabled: IsKnownNotificationChannelEnabledLogic,
    private val syncDeviceAndMarketingData: SyncDeviceAndNotificationSettingsLogic,
    private val observeLocationUpdates: ObserveCoarseLocationUpdatesLogic,
) {

    /**
     * launchIn(this) starts collecting in the supplied scope and returns its Job without
     * suspending, so the lambda returns at once and updates keep arriving until that scope is
     * cancelled.
     */
    fun observeCoarseLocationUpdates(): suspend CoroutineScope.((DeviceSyncPresentation.Message.OnCoarseLocationUpdated) -> Unit) -> Any? =
        { dispatch ->
            (observeLocationUpdates as ObserveCoarseLocationUpdatesLogic.Impl)()
                .onEach {
                    // Right carries a location; the one Left case, LocationNotAvailable, maps to a
                    // null coordinate, so receivers still get a message when location is lost.
                    // Because this when is an expression, a new failure variant makes it stop
                    // compiling.
                    val message = when (it) {
                        is Either.Right -> DeviceSyncPresentation.Message.OnCoarseLocationUpdated(
                            coarseLocation = it.b.location,
                        )

                        is Either.Left -> when (it.a) {
                            LocationFailureDomain.Failure.LocationNotAvailable -> DeviceSyncPresentation.Message.OnCoarseLocationUpdated(
                                coarseLocation = null,
                            )
                        }
                    }

                    dispatch(message)
                }
                .launchIn(this)
        }

    /**
     * The check runs once per invocation and yields exactly one message, with no later updates.
     */
    fun retrieveIsKnownNotificationChannelEnabled(): suspend CoroutineScope.((DeviceSyncPresentation.Message.OnIsKnownNotificationChannelEnabledResult) -> Unit) -> Unit =
        { dispatch ->
            dispatch(
                DeviceSyncPresentation.Message.OnIsKnownNotificationChannelEnabledResult(
                    isEnabled = isKnownNotificationChannelEnabled(),
                ),
            )
        }

    /**
     * The sync call's result is returned as the lambda's value rather than dispatched.
     */
    fun syncDevice(latLonLocation: LatLonLocation?): suspend CoroutineScope.((DeviceSyncPresentation.Message) -> Unit) -> Any? =
        {
            syncDeviceAndMarketingData(latLonLocation)
        }

    class MetroFactory(
        @JvmField val isKnownNotificationChannelEnabled: Provider<IsKnownNotificationChannelEnabledLogic>,
        @JvmField val syncDeviceAndMarketingData: Provider<SyncDeviceAndNotificationSettingsLogic>,
        @JvmField val observeLocationUpdates: Provider<ObserveCoarseLocationUpdatesLogic>,
    ) : Provider<DeviceSyncEffects> {
        /**
         * Each invoke resolves all three providers again and returns a new instance.
         */
        override fun invoke(): DeviceSyncEffects = DeviceSyncEffects(
            isKnownNotificationChannelEnabled(),
            syncDeviceAndMarketingData(),
            observeLocationUpdates(),
        )
    }
}
