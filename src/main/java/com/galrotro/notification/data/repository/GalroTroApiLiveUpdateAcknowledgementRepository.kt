package com.galrotro.notification.data.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.galrotro.data.mapper.error.GalroTroApiFailureMapper
import com.galrotro.domain.common.constraint.PushToken
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.identifier.DeviceUserId
import com.galrotro.notification.core.repository.LiveUpdateAcknowledgementRepository
import com.galrotro.notification.data.api.LiveUpdateAcknowledgementRequest
import com.galrotro.notification.data.api.LiveUpdatesApi
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider

@Inject
class GalroTroApiLiveUpdateAcknowledgementRepository(
    private val liveUpdatesApi: LiveUpdatesApi,
    private val errorMapper: GalroTroApiFailureMapper,
) : LiveUpdateAcknowledgementRepository {

    override suspend fun acknowledge(
        eventId: Long,
        platformLiveUpdateId: String,
        advertisingId: String?,
        deviceUserId: DeviceUserId,
        pushToken: PushToken?,
    ): Either<FailureDomain<*>, Unit> {
        // Returns Unit on success. Any throwable is mapped to a failure domain, so callers check
        // the result instead of catching.
        return try {
            // The typed user id is unwrapped to its raw value for the request body. The push token
            // is sent as the update token, empty when there is none.
            liveUpdatesApi.acknowledge(
                request = LiveUpdateAcknowledgementRequest(
                    eventId = eventId,
                    deviceUserId = deviceUserId.value,
                    advertisingId = advertisingId,
                    updateToken = pushToken?.value.orEmpty(),
                    platformLiveUpdateId = platformLiveUpdateId,
                ),
            )
            Unit.right()
        } catch (exception: Throwable) {
            errorMapper.domainFromThrowable(exception).left()
        }
    }

    public class MetroFactory(
        @JvmField public val liveUpdatesApi: Provider<LiveUpdatesApi>,
        @JvmField public val errorMapper: Provider<GalroTroApiFailureMapper>,
    ) : Provider<GalroTroApiLiveUpdateAcknowledgementRepository> {
        override fun invoke(): GalroTroApiLiveUpdateAcknowledgementRepository =
            GalroTroApiLiveUpdateAcknowledgementRepository(liveUpdatesApi(), errorMapper())
    }
}
