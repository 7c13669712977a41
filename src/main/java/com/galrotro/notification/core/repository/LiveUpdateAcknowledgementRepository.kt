/*
 * Declares one suspending call that acknowledges a platform live update for an event on behalf of
 * this device.
 */
package com.galrotro.notification.core.repository

import arrow.core.Either
import com.galrotro.domain.common.constraint.PushToken
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.identifier.DeviceUserId

interface LiveUpdateAcknowledgementRepository {
    /**
     * advertisingId and pushToken may be null, and any failure comes back as Left.
     */
    suspend fun acknowledge(
        eventId: Long,
        platformLiveUpdateId: String,
        advertisingId: String?,
        deviceUserId: DeviceUserId,
        pushToken: PushToken?,
    ): Either<FailureDomain<*>, Unit>
}
