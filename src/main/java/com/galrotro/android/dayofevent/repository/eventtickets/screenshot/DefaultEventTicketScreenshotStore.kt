/*
 * Screenshot store for event tickets that reuses AbstractDayOfEventImageStore, parameterised by
 * EventTicket and ScreenshotTicketMeta, and adds no members of its own.
 */
package com.galrotro.android.dayofevent.repository.eventtickets.screenshot

import android.app.Application

import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.dayofevent.repository.image.AbstractDayOfEventImageStore
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.domain.common.model.tickets.EventTicket

/**
 * Implementing EventTicketsScreenshotStore lets ScreenshotImageCacheImpl accept this store and
 * cast it back to the generic base store.
 */
class DefaultEventTicketScreenshotStore(
    application: Application,
    imageLoader: SgImageLoader,
    scheduler: RxSchedulerFactory2,
    fileManager: DayOfEventRepositoryFileManager,
) : AbstractDayOfEventImageStore<EventTicket, ScreenshotTicketMeta>(
    application,
    imageLoader,
    scheduler,
    fileManager
),
    EventTicketsScreenshotStore
