package com.galrotro.android.dayofevent.repository.eventtickets

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.repository.shared.DayOfEventPersistenceImpl
import com.galrotro.android.dayofevent.repository.shared.FileCache
import com.galrotro.domain.common.model.tickets.EventTicketsResponse

import io.reactivex.Scheduler

/**
 * Binds the shared day-of-event persistence to ticket responses: identifier gives a response's
 * cache key (its event id) and shouldCache tells whether the response may be stored on disk.
 */
class EventTicketsPersistenceImpl(
    identifier: (Any?) -> String,
    cache: FileCache<EventTicketsResponse>,
    shouldCache: (Any?) -> Boolean,
    writeScheduler: Scheduler,
    logger: Logger,
    crashReporter: CrashReporter,
) : DayOfEventPersistenceImpl<EventTicketsResponse>(
    identifier = identifier,
    cache = cache,
    shouldCache = shouldCache,
    writeScheduler = writeScheduler,
    logger = logger,
    crashReporter = crashReporter,
),
    EventTicketsPersistence
