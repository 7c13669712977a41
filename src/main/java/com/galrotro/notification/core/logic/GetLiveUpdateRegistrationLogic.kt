/*
 * Derives the live-updates registration state from the live-updates experiment check and the
 * live-updates notification channel.
 */
package com.galrotro.notification.core.logic

import com.galrotro.domain.common.identifier.NotificationChannelId
import com.galrotro.notification.core.model.LiveUpdateRegistration
import com.galrotro.notification.core.repository.NotificationChannelRepository
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider

public interface GetLiveUpdateRegistrationLogic {
  public suspend operator fun invoke(): LiveUpdateRegistration

  @Inject
  public class Impl(
    private val isLiveUpdatesEnabled: IsLiveUpdatesEnabledLogic,
    private val notificationChannelRepository: NotificationChannelRepository,
  ) : GetLiveUpdateRegistrationLogic {
    override suspend fun invoke(): LiveUpdateRegistration {
      // The experiment check comes first, so when live updates are off the channels are never read
      // and the result is Unstated, whatever the channel settings are.
      if (!isLiveUpdatesEnabled()) return LiveUpdateRegistration.Unstated
      // Only the first channel whose id equals LIVE_UPDATES is used. If no such channel exists,
      // the result is also Unstated rather than Disabled, which keeps "no channel" apart from
      // "channel turned off".
      val channel = notificationChannelRepository
        .findNotificationChannels()
        .firstOrNull { it.id == NotificationChannelId.Known.LIVE_UPDATES }
        ?: return LiveUpdateRegistration.Unstated
      // A present channel maps directly to the result: isEnabled true gives Enabled, and false
      // gives Disabled.
      return if (channel.isEnabled) {
        LiveUpdateRegistration.Enabled
      } else {
        LiveUpdateRegistration.Disabled
      }
    }

    public class MetroFactory(
      @JvmField public val isLiveUpdatesEnabled: Provider<IsLiveUpdatesEnabledLogic>,
      @JvmField public val notificationChannelRepository: Provider<NotificationChannelRepository>,
    ) : Provider<Impl> {
      override fun invoke(): Impl = Impl(isLiveUpdatesEnabled(), notificationChannelRepository())
    }
  }
}
