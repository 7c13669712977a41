package com.galrotro.android.dayofevent.repository

/**
 * Why the day-of-event data is being refreshed, as sent through DayOfEventUpdateNotifierImpl.updates.
 * MyTicketsRepositoryActions maps them by declaration order, so keep it.
 */
enum class DayOfEventUpdateType {
    AUTOMATIC_REFRESH,
    AUTOMATIC_REFRESH_CACHE_PREFERRED,
    MANUAL_REFRESH,
    FROM_ACCOUNT_LINKING,
    RECONNECT_REFRESH,
}
