package com.galrotro.notification.data.repository

import com.galrotro.data.mapper.error.GalroTroApiFailureMapper
import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.identifier.DeviceUserId
import com.galrotro.notification.core.repository.LiveUpdateAcknowledgementRepository
import com.galrotro.notification.data.api.LiveUpdateAcknowledgementRequest
import com.galrotro.notification.data.api.LiveUpdatesApi

class GalroTroApiLiveUpdateAcknowledgementRepository(
    private val liveUpdatesApi: LiveUpdatesApi,
    private val errorMapper: GalroTroApiFailureMapper,
) : LiveUpdateAcknowledgementRepository {

    override suspend fun acknowledge(
        timestamp: Long,
        requestId: String,
        eventId: String?,
        userId: DeviceUserId,
        source: String,
    ): DomainFailure? {
        // Returns null on success. Any throwable is mapped to a DomainFailure, so callers check
        // the result instead of catching.
        return try {
            // The typed user id is unwrapped to its raw value for the request body. eventId may be
            // null.
            liveUpdatesApi.acknowledge(
                request = LiveUpdateAcknowledgementRequest(
                    timestamp = timestamp,
                    userId = userId.value,
                    eventId = eventId,
                    source = source,
                    requestId = requestId,
                ),
            )
            null
        } catch (exception: Throwable) {
            errorMapper.domainFromThrowable(exception)
        }
    }
}
