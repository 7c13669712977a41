/*
 * Reports whether every notification channel the repository returns is enabled.
 */
package com.galrotro.notification.core.logic

import com.galrotro.notification.core.repository.NotificationChannelRepository
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider

public interface AreAllNotificationChannelsEnabledLogic {
  public operator fun invoke(): Boolean

  @Inject
  public class Impl(
    private val notificationChannelRepository: NotificationChannelRepository,
  ) : AreAllNotificationChannelsEnabledLogic {
    /**
     * `all` is true for an empty list, so having no channels counts as all enabled. A single
     * disabled channel makes the result false.
     */
    override fun invoke(): Boolean = notificationChannelRepository
      .findNotificationChannels()
      .all { it.isEnabled }

    public class MetroFactory(
      @JvmField public val notificationChannelRepository: Provider<NotificationChannelRepository>,
    ) : Provider<Impl> {
      override fun invoke(): Impl = Impl(notificationChannelRepository())
    }
  }
}
