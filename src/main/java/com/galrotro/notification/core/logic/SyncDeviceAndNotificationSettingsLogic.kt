/*
 * Gathers the device's advertising id, device user id, push registration token,
 * notification-channel state and live-update registration, then sends them with an optional
 * location to the linked-devices repository as one upsert. Impl runs these lookups in sequence
 * inside a single suspending call. Only the first two lookups have a failure branch, and a failure
 * there ends the call early with a mapped domain failure. MetroFactory builds Impl by pulling each
 * dependency from its Provider at construction time.
 */
package com.galrotro.notification.core.logic

import arrow.core.Either

import com.galrotro.data.mapper.error.GalroTroApiFailureMapper
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.identifier.DeviceUserId
import com.galrotro.domain.common.model.LatLonLocation
import com.galrotro.experimentation.core.logic.GetDeviceUserIdLogic
import com.galrotro.experimentation.core.repository.DeviceAttributionRepository
import com.galrotro.notification.core.repository.LinkedDevicesRepository
import com.galrotro.notification.core.repository.PushRepository

import arrow.core.left
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider

public interface SyncDeviceAndNotificationSettingsLogic {
    /**
     * Collects current device/push identifiers and app notification settings, then upserts
     * them for [location].
     *
     * @param location The geographic location (latitude/longitude) where the device is currently located.
     */
    public suspend operator fun invoke(location: LatLonLocation?): Either<FailureDomain<*>, Unit>

    @Inject
    public class Impl(
        private val getDeviceUserId: GetDeviceUserIdLogic,
        private val isKnownNotificationChannelEnabled: IsKnownNotificationChannelEnabledLogic,
        private val getLiveUpdateRegistration: GetLiveUpdateRegistrationLogic,
        private val deviceAttributionRepository: DeviceAttributionRepository,
        private val linkedDevicesRepository: LinkedDevicesRepository,
        private val pushRepository: PushRepository,
        private val galrotroApiFailureMapper: GalroTroApiFailureMapper,
    ) : SyncDeviceAndNotificationSettingsLogic {
        // Lookups run in a fixed order, so an advertising-id failure returns before
        // getDeviceUserId or any later lookup is called.
        override suspend operator fun invoke(location: LatLonLocation?): Either<FailureDomain<*>, Unit> {
            // A failed fetch has its throwable mapped to a FailureDomain and returned as Left, so
            // nothing is upserted. A successful result may itself be null, which becomes a null
            // advertisingId rather than an error.
            val advertisingId = deviceAttributionRepository.fetchAdvertisingId().fold(
                { return galrotroApiFailureMapper.domainFromThrowable(it.failure).left() },
                { it?.value },
            )
            // Failures are mapped the same way as the advertising id, and the success value is
            // taken as-is with no null step.
            val deviceUserId: DeviceUserId = getDeviceUserId().fold(
                { return galrotroApiFailureMapper.domainFromThrowable(it.failure).left() },
                { it },
            )
            // The token's value is read with no failure branch, so whatever it holds goes straight
            // into the upsert.
            val pushToken = pushRepository.findPushRegistrationToken().value
            val notificationsEnabled = isKnownNotificationChannelEnabled()
            val activeLiveUpdate = getLiveUpdateRegistration()

            // The upsert's Either is returned unchanged, so its failures reach the caller without
            // passing through galrotroApiFailureMapper. A null location is passed through as null.
            return linkedDevicesRepository.upsertDevice(
                advertisingId = advertisingId,
                deviceUserId = deviceUserId,
                pushRegistrationToken = pushToken,
                notificationsEnabled = notificationsEnabled,
                activeLiveUpdate = activeLiveUpdate,
                location = location
            )
        }

        public class MetroFactory(
            @JvmField public val getDeviceUserId: Provider<GetDeviceUserIdLogic>,
            @JvmField public val isKnownNotificationChannelEnabled: Provider<IsKnownNotificationChannelEnabledLogic>,
            @JvmField public val getLiveUpdateRegistration: Provider<GetLiveUpdateRegistrationLogic>,
            @JvmField public val deviceAttributionRepository: Provider<DeviceAttributionRepository>,
            @JvmField public val linkedDevicesRepository: Provider<LinkedDevicesRepository>,
            @JvmField public val pushRepository: Provider<PushRepository>,
            @JvmField public val galrotroApiFailureMapper: Provider<GalroTroApiFailureMapper>,
        ) : Provider<Impl> {
            /**
             * Each Provider is invoked on every call, so each invocation builds a new Impl from
             * whatever the providers return at that moment.
             */
            override fun invoke(): Impl = Impl(
                getDeviceUserId(),
                isKnownNotificationChannelEnabled(),
                getLiveUpdateRegistration(),
                deviceAttributionRepository(),
                linkedDevicesRepository(),
                pushRepository(),
                galrotroApiFailureMapper(),
            )
        }
    }
}
