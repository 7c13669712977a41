package com.galrotro.android.dayofevent.repository.eventtickets

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.repository.shared.DayOfEventPersistenceImpl
import com.galrotro.android.dayofevent.repository.shared.FileCache
import com.galrotro.domain.common.model.tickets.EventTicketsResponse

import io.reactivex.Scheduler

/**
 * Binds the shared day-of-event persistence to ticket responses. Encode turns a response into a
 * save function for the file cache; decode rebuilds a response from a read result.
 */
internal class EventTicketsPersistenceImpl(
    encode: (EventTicketsResponse) -> SaveFunction,
    cache: FileCache,
    decode: (FileReadResult) -> EventTicketsResponse,
    scheduler: Scheduler,
    logger: Logger,
    reporter: CrashReporter,
) : DayOfEventPersistenceImpl<EventTicketsResponse>(
    encode = encode,
    cache = cache,
    decode = decode,
    scheduler = scheduler,
    logger = logger,
    reporter = reporter,
),
    EventTicketsPersistence
