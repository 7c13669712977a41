/*
 * Sets up the shared day-of-event disk cache for ticket responses. It passes in lambdas that pick
 * each response's cache key, list and locate cache files, and decide whether a response is stored.
 */
package com.galrotro.android.dayofevent.repository.eventtickets

import com.google.gson.reflect.TypeToken
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.dayofevent.repository.shared.DayOfEventDiskCacheImpl
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import io.reactivex.Scheduler
import kotlinx.serialization.json.Json

/**
 * Responses are keyed by their eventId, and a missing meta or null cache flag means the response
 * is not cached. listFiles() returns null when the directory is absent or unreadable, and
 * orEmpty() turns that into an empty array. The anonymous TypeToken subclass keeps the generic
 * type available at runtime.
 */
internal class EventTicketsDiskCacheImpl(
    fileManager: DayOfEventRepositoryFileManager,
    writeScheduler: Scheduler,
    json: Json,
    crashReporter: CrashReporter,
    logger: Logger,
) : DayOfEventDiskCacheImpl<EventTicketsResponse>(
    writeScheduler = writeScheduler,
    json = json,
    kClass = EventTicketsResponse::class,
    type = object : TypeToken<EventTicketsResponse>() {}.type,
    eventId = { it.eventId },
    allFiles = { fileManager.getEventTicketsCacheDir().listFiles().orEmpty() },
    getFile = { fileManager.getEventTicketsCacheFile(it) },
    shouldCache = { it.meta?.cache ?: false },
    crashReporter = crashReporter,
    logger = logger,
), EventTicketsDiskCache
