package com.galrotro.android.dayofevent.repository.widgets

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.DayOfEventImagePrefetcher
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepositoryImpl
import com.galrotro.android.dayofevent.widgets.api.WidgetsApi
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

/**
 * Kotlin arrays are invariant, so the explicit element type lets the widgets prefetcher fill an
 * array of the general prefetcher type. It is the only prefetcher here. Event ids come from the
 * response's eventId, as in the disk cache.
 */
public class WidgetsRepositoryImpl(
    api: WidgetsApi,
    diskCache: WidgetsDiskCache,
    imageCache: WidgetsImagePrefetcher,
    updateNotifier: DayOfEventUpdateNotifier,
    crashReporter: CrashReporter,
    rxSchedulerFactory: RxSchedulerFactory2,
    authController: AuthController,
) : DayOfEventRepositoryImpl<WidgetsResponse>(
    api = api,
    diskCache = diskCache,
    schedulers = rxSchedulerFactory,
    updateNotifier = updateNotifier,
    crashReporter = crashReporter,
    eventIdFromResponse = { eventId },
    imagePrefetchers = arrayOf<DayOfEventImagePrefetcher>(imageCache),
    authController = authController,
), WidgetsRepository
