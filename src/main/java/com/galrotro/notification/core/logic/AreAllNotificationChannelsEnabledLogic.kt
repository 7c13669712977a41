package com.galrotro.notification.core.logic

import com.galrotro.notification.core.repository.NotificationChannelRepository
import dev.zacsweers.metro.Inject

public interface AreAllNotificationChannelsEnabledLogic {
  public operator fun invoke(): Boolean

  @Inject
  public class Impl(
    private val notificationChannelRepository: NotificationChannelRepository,
  ) : AreAllNotificationChannelsEnabledLogic {
    /**
     * An empty channel list gives true, because `all` holds on no elements.
     */
    override fun invoke(): Boolean = notificationChannelRepository
      .findNotificationChannels()
      .all { it.isEnabled }
  }
}
