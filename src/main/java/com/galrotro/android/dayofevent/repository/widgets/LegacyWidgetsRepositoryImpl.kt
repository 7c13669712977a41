package com.galrotro.android.dayofevent.repository.widgets

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.api.core.DayOfEventApi
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.DayOfEventImagePrefetcher
import com.galrotro.android.dayofevent.repository.shared.DayOfEventPersistence
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepositoryImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.domain.common.model.widgets.WidgetsResponse

import io.reactivex.Observable

/**
 * All behaviour comes from DayOfEventRepositoryImpl. This class fixes its type to WidgetsResponse
 * and forwards every constructor argument unchanged, in the order the superclass declares them.
 */
public class LegacyWidgetsRepositoryImpl(
    api: DayOfEventApi,
    persistence: DayOfEventPersistence,
    rxSchedulerFactory2: RxSchedulerFactory2,
    notifier: DayOfEventUpdateNotifier,
    reporter: CrashReporter,
    keyFunction: (DayOfEventApi, String) -> String,
    fetchFunction: (DayOfEventApi) -> Observable<WidgetsResponse>,
    imagePrefetchers: Array<DayOfEventImagePrefetcher>,
    authController: AuthController,
    logger: Logger,
    cacheVersion: Int,
) : LegacyWidgetsRepository,
    DayOfEventRepositoryImpl<WidgetsResponse>(
        api,
        persistence,
        rxSchedulerFactory2,
        notifier,
        reporter,
        keyFunction,
        fetchFunction,
        imagePrefetchers,
        authController,
        logger,
        cacheVersion,
    )
