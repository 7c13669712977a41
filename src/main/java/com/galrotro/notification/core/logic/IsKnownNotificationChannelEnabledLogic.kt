/*
 * Answers whether at least one notification channel with a Known id is enabled.
 */
package com.galrotro.notification.core.logic

import com.galrotro.domain.common.identifier.NotificationChannelId
import com.galrotro.notification.core.repository.NotificationChannelRepository
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider

public interface IsKnownNotificationChannelEnabledLogic {
  public operator fun invoke(): Boolean

  @Inject
  public class Impl(
    private val notificationChannelRepository: NotificationChannelRepository,
  ) : IsKnownNotificationChannelEnabledLogic {
    /**
     * Channels whose id is not Known are skipped even when enabled. `any` is false for an empty
     * list, so having no channels gives false.
     */
    override fun invoke(): Boolean = notificationChannelRepository
      .findNotificationChannels()
      .any { it.id is NotificationChannelId.Known && it.isEnabled }

    public class MetroFactory(
      @JvmField public val notificationChannelRepository: Provider<NotificationChannelRepository>,
    ) : Provider<Impl> {
      override fun invoke(): Impl = Impl(notificationChannelRepository())
    }
  }
}
