/*
 * Declares one suspending operation that records this device's identity, push token, notification
 * setting, live update registration and optional location.
 */
package com.galrotro.notification.core.repository

import arrow.core.Either
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.identifier.DeviceUserId
import com.galrotro.domain.common.model.LatLonLocation
import com.galrotro.notification.core.model.LiveUpdateRegistration

interface LinkedDevicesRepository {
    /**
     * Right(Unit) signals success, and Left carries a FailureDomain. A null advertisingId or
     * location means that value is absent.
     */
    suspend fun upsertDevice(
        advertisingId: String?,
        deviceUserId: DeviceUserId,
        pushRegistrationToken: String,
        notificationsEnabled: Boolean,
        activeLiveUpdate: LiveUpdateRegistration,
        location: LatLonLocation?,
    ): Either<FailureDomain<*>, Unit>
}
