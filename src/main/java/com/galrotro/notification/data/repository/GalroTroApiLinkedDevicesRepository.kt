/*
 * Registers or updates this device with the backend devices API. It combines the caller's
 * identity, token, live-update and location values with fixed device facts taken from constants,
 * the build version and the Iterable SDK version provider. The result is an Either, so a failed
 * call comes back as a left failure domain rather than as an exception. MetroFactory resolves all
 * four dependencies from their providers each time it is invoked.
 */
package com.galrotro.notification.data.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.galrotro.android.constants.Constants
import com.galrotro.data.mapper.error.GalroTroApiFailureMapper
import com.galrotro.domain.common.constraint.BuildVersion
import com.galrotro.domain.common.constraint.IterableSdkVersionProvider
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.identifier.DeviceUserId
import com.galrotro.domain.common.model.LatLonLocation
import com.galrotro.notification.core.model.LiveUpdateRegistration
import com.galrotro.notification.core.repository.LinkedDevicesRepository
import com.galrotro.notification.data.api.DevicesApi
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider

@Inject
class GalroTroApiLinkedDevicesRepository(
    private val devicesApi: DevicesApi,
    private val errorMapper: GalroTroApiFailureMapper,
    private val buildVersion: BuildVersion,
    private val iterableSdkVersionProvider: IterableSdkVersionProvider,
) : LinkedDevicesRepository {

    override suspend fun upsertDevice(
        advertisingId: String?,
        deviceUserId: DeviceUserId,
        pushRegistrationToken: String,
        notificationsEnabled: Boolean,
        activeLiveUpdate: LiveUpdateRegistration,
        location: LatLonLocation?,
    ): Either<FailureDomain<*>, Unit> {
        // Returns Unit on success. Any throwable from the call is mapped to a failure domain
        // instead of propagating.
        return try {
            // A null location sends both lat and lon as null, and a present location sends both of
            // its coordinates, so the two are never mixed.
            val lat = location?.lat
            val lon = location?.lon

            // The device type and the environment value are fixed strings. The Iterable SDK
            // version is read from its provider on every upsert, not once when the repository is
            // built.
            devicesApi.upsertDevice(
                advertisingId = advertisingId,
                deviceUserId = deviceUserId,
                apsEnvironment = "production",
                pushToken = pushRegistrationToken,
                liveUpdateStartToken = when (activeLiveUpdate) {
                    // Only an enabled registration sends the real token as the start token.
                    LiveUpdateRegistration.Enabled -> pushRegistrationToken
                    // Disabled sends the four-character string "null", which differs from the real
                    // null sent for Unstated.
                    LiveUpdateRegistration.Disabled -> "null"
                    LiveUpdateRegistration.Unstated -> null
                },
                lat = lat,
                lon = lon,
                deviceType = "android",
                deviceModel = Constants.DEVICE_MODEL,
                deviceMarketingName = Constants.DEVICE_MARKETING_NAME,
                deviceOs = Constants.DEVICE_OS_VERSION,
                iterableSdkVersion = iterableSdkVersionProvider.get(),
                applicationVersion = buildVersion,
                notificationsEnabled = notificationsEnabled,
            )
            // Success carries no data, and whatever the API call returns is not used.
            Unit.right()
        } catch (exception: Throwable) {
            // The mapper alone decides which failure domain an exception becomes, and this method
            // adds no classification of its own.
            errorMapper.domainFromThrowable(exception).left()
        }
    }

    public class MetroFactory(
        @JvmField public val devicesApi: Provider<DevicesApi>,
        @JvmField public val errorMapper: Provider<GalroTroApiFailureMapper>,
        @JvmField public val buildVersion: Provider<BuildVersion>,
        @JvmField public val iterableSdkVersionProvider: Provider<IterableSdkVersionProvider>,
    ) : Provider<GalroTroApiLinkedDevicesRepository> {
        /**
         * Each invoke calls every provider, so the new repository gets whatever instances those
         * providers hand out.
         */
        override fun invoke(): GalroTroApiLinkedDevicesRepository =
            GalroTroApiLinkedDevicesRepository(devicesApi(), errorMapper(), buildVersion(), iterableSdkVersionProvider())
    }
}
