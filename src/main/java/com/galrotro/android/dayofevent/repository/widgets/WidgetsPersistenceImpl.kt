package com.galrotro.android.dayofevent.repository.widgets

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.repository.shared.DayOfEventPersistenceImpl
import com.galrotro.android.dayofevent.repository.shared.FileCache
import com.galrotro.domain.common.model.widgets.WidgetsResponse

import io.reactivex.Scheduler

/**
 * Binds DayOfEventPersistenceImpl to WidgetsResponse. toBytes gives a response's cache key and
 * fromBytes tells whether a response may be stored on disk.
 */
public class WidgetsPersistenceImpl(
    toBytes: (Any?) -> String,
    fileCache: FileCache<WidgetsResponse>,
    fromBytes: (Any?) -> Boolean,
    ioScheduler: Scheduler,
    logger: Logger,
    crashReporter: CrashReporter,
) : WidgetsPersistence,
    DayOfEventPersistenceImpl<WidgetsResponse>(
        toBytes,
        fileCache,
        fromBytes,
        ioScheduler,
        logger,
        crashReporter,
    )
