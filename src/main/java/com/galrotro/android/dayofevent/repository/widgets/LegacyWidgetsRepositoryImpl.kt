/*
 * Specialises the generic DayOfEventRepositoryImpl for WidgetsResponse and adds no logic of its
 * own. Every constructor value goes straight to the base class: the API, persistence, schedulers,
 * update notifier, crash reporter, key function, image prefetchers, auth controller and logger.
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

/**
 * keyFunction becomes the base class's cacheKey argument and authController its controller
 * argument. The in projection allows prefetchers declared for any supertype of WidgetsResponse.
 */
public class LegacyWidgetsRepositoryImpl(
    api: LegacyWidgetsApi,
    persistence: WidgetsPersistence,
    rxSchedulerFactory2: RxSchedulerFactory2,
    notifier: DayOfEventUpdateNotifier,
    reporter: CrashReporter,
    keyFunction: (WidgetsResponse) -> String,
    imagePrefetchers: Array<DayOfEventImagePrefetcher<in WidgetsResponse>>,
    authController: AuthController,
    logger: Logger,
) : LegacyWidgetsRepository,
    DayOfEventRepositoryImpl<WidgetsResponse>(
        api,
        persistence,
        rxSchedulerFactory2,
        notifier,
        reporter,
        cacheKey = keyFunction,
        imagePrefetchers = imagePrefetchers,
        controller = authController,
        logger = logger,
    )
