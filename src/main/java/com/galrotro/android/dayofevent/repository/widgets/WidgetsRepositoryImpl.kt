/*
 * Wires the shared day-of-event repository for widgets. Responses come from the legacy widgets
 * API, are persisted through the widgets disk persistence, feed the widgets image prefetcher, and
 * are keyed by event id. Update notification, scheduling, auth and crash reporting are all
 * delegated to the base class.
 */
package com.galrotro.android.dayofevent.repository.widgets

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.DayOfEventImagePrefetcher
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepositoryImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.domain.common.model.widgets.WidgetsResponse

public class WidgetsRepositoryImpl(
    api: LegacyWidgetsApi,
    diskCache: WidgetsPersistence,
    imageCache: WidgetsImagePrefetcher,
    updateNotifier: DayOfEventUpdateNotifier,
    crashReporter: CrashReporter,
    rxSchedulerFactory: RxSchedulerFactory2,
    authController: AuthController,
    logger: Logger,
) : DayOfEventRepositoryImpl<WidgetsResponse>(
    dayOfEventApi = api,
    diskCache = diskCache,
    rxSchedulerFactory = rxSchedulerFactory,
    notifier = updateNotifier,
    reporter = crashReporter,
    cacheKey = { it.eventId },
    imagePrefetchers = arrayOf<DayOfEventImagePrefetcher<in WidgetsResponse>>(imageCache),
    controller = authController,
    logger = logger,
), WidgetsRepository
