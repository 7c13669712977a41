package com.galrotro.notification.core.repository

public interface NotificationChannelRepository {
}
