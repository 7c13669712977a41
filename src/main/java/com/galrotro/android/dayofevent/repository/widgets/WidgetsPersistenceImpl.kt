package com.galrotro.android.dayofevent.repository.widgets

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.repository.shared.DayOfEventPersistenceImpl
import com.galrotro.android.dayofevent.repository.shared.FileCache
import com.galrotro.domain.common.model.widgets.WidgetsResponse

import io.reactivex.Scheduler

/**
 * Binds DayOfEventPersistenceImpl to WidgetsResponse. toBytes may return null, while fromBytes
 * always yields a response.
 */
public class WidgetsPersistenceImpl(
    toBytes: (WidgetsResponse) -> ByteArray?,
    fileCache: FileCache,
    fromBytes: (ByteArray) -> WidgetsResponse,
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
