package com.galrotro.venue.commerce.domain.boundary

import io.reactivex.Completable

/**
 * Schedules and cancels the background fetch of an event's venue commerce menu items.
 */
interface MenuItemFetchingWorkScheduler {
    fun scheduleMenuItemFetchingWork(eventId: String?): Completable

    fun cancelMenuItemFetchingWork(eventId: String?): Completable
}
