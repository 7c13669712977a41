/*
 * Specializes the shared day-of-event disk cache for widgets responses. It supplies the lambdas
 * the base needs: a response's key is its event id, files live in the widgets cache directory, and
 * only responses flagged for caching are written. JSON, the write scheduler, logging and crash
 * reporting pass straight through to the base.
 */
package com.galrotro.android.dayofevent.repository.widgets

import com.google.gson.reflect.TypeToken
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.dayofevent.repository.shared.DayOfEventDiskCacheImpl
import io.reactivex.Scheduler
import kotlinx.serialization.json.Json

internal class WidgetsDiskCacheImpl(
    fileManager: DayOfEventRepositoryFileManager,
    writeScheduler: Scheduler,
    json: Json,
    crashReporter: CrashReporter,
    logger: Logger,
) : DayOfEventDiskCacheImpl<WidgetsResponse>(
    kClass = WidgetsResponse::class,
    type = object : TypeToken<WidgetsResponse>() {}.type,
    eventId = { it.eventId },
    allFiles = { fileManager.getWidgetsCacheDir().listFiles() ?: emptyArray() },
    getFile = { id -> fileManager.getWidgetsCacheFile(id) },
    shouldCache = { response -> response.meta?.cache == true },
    writeScheduler = writeScheduler,
    json = json,
    logger = logger,
    crashReporter = crashReporter,
), WidgetsDiskCache
