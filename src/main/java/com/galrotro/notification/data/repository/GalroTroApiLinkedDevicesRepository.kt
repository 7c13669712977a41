package com.galrotro.notification.data.repository

import com.galrotro.android.constants.Constants
import com.galrotro.data.mapper.error.GalroTroApiFailureMapper
import com.galrotro.domain.common.constraint.BuildVersion
import com.galrotro.domain.common.constraint.IterableSdkVersionProvider
import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.identifier.DeviceUserId
import com.galrotro.domain.common.model.LatLonLocation
import com.galrotro.notification.core.model.LiveUpdateRegistration
import com.galrotro.notification.core.repository.LinkedDevicesRepository
import com.galrotro.notification.data.api.DevicesApi

class GalroTroApiLinkedDevicesRepository(
    private val devicesApi: DevicesApi,
    private val errorMapper: GalroTroApiFailureMapper,
    private val buildVersion: BuildVersion,
    private val iterableSdkVersionProvider: IterableSdkVersionProvider,
) : LinkedDevicesRepository {

    override suspend fun upsertDevice(
        iterableDeviceId: String,
        userId: DeviceUserId?,
        pushRegistrationToken: String?,
        bgLocationPermissionGranted: Boolean,
        liveUpdateRegistration: LiveUpdateRegistration,
        lastKnownLocation: LatLonLocation?,
    ): DomainFailure? {
        // Returns null on success. Any throwable from the call is mapped to a DomainFailure
        // instead of propagating.
        return try {
            // Both coordinates are null when no last known location is available.
            val lat = lastKnownLocation?.lat
            val lon = lastKnownLocation?.lon

            // The environment and platform are fixed values here, not taken from build
            // configuration.
            devicesApi.upsertDevice(
                iterableDeviceId = iterableDeviceId,
                userId = userId,
                iterableEnvironment = "production",
                pushRegistrationToken = pushRegistrationToken,
                pushToken = when (liveUpdateRegistration) {
                    // Only push registration sends the real token as pushToken.
                    LiveUpdateRegistration.PushNotifications -> pushRegistrationToken
                    // Nina sends the four-character string "null", which differs from the real
                    // null sent for None.
                    LiveUpdateRegistration.Nina -> "null"
                    LiveUpdateRegistration.None -> null
                },
                lat = lat,
                lon = lon,
                devicePlatform = "android",
                deviceModel = Constants.DEVICE_MODEL,
                deviceMarketingName = Constants.DEVICE_MARKETING_NAME,
                deviceOsVersion = Constants.DEVICE_OS_VERSION,
                iterableSdkVersion = iterableSdkVersionProvider.get(),
                buildVersion = buildVersion,
                bgLocationPermissionGranted = bgLocationPermissionGranted,
            )
            null
        } catch (exception: Throwable) {
            errorMapper.domainFromThrowable(exception)
        }
    }
}
