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

import dev.zacsweers.metro.Inject

public interface SyncDeviceAndNotificationSettingsLogic {
    /**
     * Collects current device/push identifiers and app notification settings, then upserts
     * them for [location].
     *
     * @param location The geographic location (latitude/longitude) where the device is currently located.
     */
    public suspend operator fun invoke(location: LatLonLocation): Either<FailureDomain, BackendDevice>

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
        override suspend operator fun invoke(location: LatLonLocation): Either<FailureDomain, BackendDevice> {
            // A failed advertising-id lookup ends the sync with the mapped failure before any
            // other call runs. A successful lookup with no id passes null on to the upsert.
            val advertisingId = deviceAttributionRepository.fetchAdvertisingId().fold(
                { return galrotroApiFailureMapper.domainFromThrowable(it.failure) },
                { it?.value },
            )
            // A failure here also returns early, so the upsert is reached only after both the
            // advertising id and the device user id have resolved.
            val deviceUserId: DeviceUserId = getDeviceUserId().fold(
                { return galrotroApiFailureMapper.domainFromThrowable(it.failure) },
                { it },
            )
            val pushToken = pushRepository.findPushRegistrationToken().value
            val notificationsEnabled = isKnownNotificationChannelEnabled()
            val activeLiveUpdate = getLiveUpdateRegistration()

            // The upsert's own result, success or failure, is returned unchanged; no further
            // mapping happens here.
            return linkedDevicesRepository.upsertDevice(
                advertisingId = advertisingId,
                deviceUserId = deviceUserId,
                pushRegistrationToken = pushToken,
                notificationsEnabled = notificationsEnabled,
                activeLiveUpdate = activeLiveUpdate,
                location = location
            )
        }
    }
}
