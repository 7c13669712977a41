/*
 * Records that a live update for an event was acknowledged, first gathering the device's
 * identifiers. The device's advertising id and device user id are fetched in that order, and the
 * first failure is mapped to a domain failure and returned at once. A push token is then taken
 * from the caller or from the push repository. All of these go to the acknowledgement repository,
 * whose result becomes the result of the call.
 */
package com.galrotro.notification.core.logic

import arrow.core.Either
import arrow.core.left
import com.galrotro.data.mapper.error.GalroTroApiFailureMapper
import com.galrotro.domain.common.constraint.PushToken
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.experimentation.core.logic.GetDeviceUserIdLogic
import com.galrotro.experimentation.core.repository.DeviceAttributionRepository
import com.galrotro.notification.core.repository.LiveUpdateAcknowledgementRepository
import com.galrotro.notification.core.repository.PushRepository
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider

public interface AcknowledgeLiveUpdateLogic {
  public suspend operator fun invoke(
    eventId: Long,
    platformLiveUpdateId: String,
    pushToken: PushToken?,
  ): Either<FailureDomain<*>, Unit>

  @Inject
  public class Impl(
    private val getDeviceUserId: GetDeviceUserIdLogic,
    private val deviceAttributionRepository: DeviceAttributionRepository,
    private val acknowledgementRepository: LiveUpdateAcknowledgementRepository,
    private val pushRepository: PushRepository,
    private val galrotroApiFailureMapper: GalroTroApiFailureMapper,
  ) : AcknowledgeLiveUpdateLogic {
    override suspend fun invoke(
      eventId: Long,
      platformLiveUpdateId: String,
      pushToken: PushToken?,
    ): Either<FailureDomain<*>, Unit> {
      // The return inside the fold's failure lambda leaves invoke itself, so a failed fetch ends
      // the call before the device user id is requested. A successful result may hold null, and
      // `?.value` then passes a null advertising id on.
      val advertisingId = deviceAttributionRepository
        .fetchAdvertisingId()
        .fold({ throwable ->
          return galrotroApiFailureMapper.domainFromThrowable(throwable.failure).left()
        }, { it })?.value

      // This uses the same early return as above, so reaching the repository call means both
      // lookups succeeded. The advertising id itself may still be null.
      val deviceUserId = getDeviceUserId()
        .fold({ throwable ->
          return galrotroApiFailureMapper.domainFromThrowable(throwable.failure).left()
        }, { it })

      // Falls back to the stored push registration token when none is passed in
      val pushToken: PushToken? = pushToken ?: pushRepository.findPushRegistrationToken()

      // The repository's Either is returned unchanged, so any failure it reports is passed on
      // without going through the failure mapper.
      return acknowledgementRepository.acknowledge(
        eventId = eventId,
        platformLiveUpdateId = platformLiveUpdateId,
        advertisingId = advertisingId,
        deviceUserId = deviceUserId,
        pushToken = pushToken,
      )
    }

    // Each invoke calls all five providers once and builds a new Impl from what they return.
    public class MetroFactory(
      @JvmField public val getDeviceUserId: Provider<GetDeviceUserIdLogic>,
      @JvmField public val deviceAttributionRepository: Provider<DeviceAttributionRepository>,
      @JvmField public val acknowledgementRepository: Provider<LiveUpdateAcknowledgementRepository>,
      @JvmField public val pushRepository: Provider<PushRepository>,
      @JvmField public val galrotroApiFailureMapper: Provider<GalroTroApiFailureMapper>,
    ) : Provider<Impl> {
      override fun invoke(): Impl = Impl(
        getDeviceUserId(),
        deviceAttributionRepository(),
        acknowledgementRepository(),
        pushRepository(),
        galrotroApiFailureMapper(),
      )
    }
  }
}
