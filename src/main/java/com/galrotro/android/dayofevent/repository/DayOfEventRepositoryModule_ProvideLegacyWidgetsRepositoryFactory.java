/*
 * Builds a LegacyWidgetsRepositoryImpl from the module's collaborators. The module and each
 * dependency are null-checked in turn. The repository is then constructed with the widget API,
 * persistence, scheduler factory, update notifier, crash reporter, an event-id extractor, a
 * one-element prefetcher array and the auth controller and logger.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.DayOfEventImagePrefetcher;
import com.galrotro.android.dayofevent.repository.widgets.LegacyWidgetsApi;
import com.galrotro.android.dayofevent.repository.widgets.LegacyWidgetsRepositoryImpl;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsImagePrefetcher;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsPersistence;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Provider;

public abstract class DayOfEventRepositoryModule_ProvideLegacyWidgetsRepositoryFactory implements Provider {

    public static LegacyWidgetsRepositoryImpl provideLegacyWidgetsRepository(DayOfEventRepositoryModule module, LegacyWidgetsApi api, WidgetsPersistence persistence, WidgetsImagePrefetcher imagePrefetcher, DayOfEventUpdateNotifier updateNotifier, CrashReporter crashReporter, RxSchedulerFactory2 rxSchedulerFactory, AuthController authController, Logger logger) {
        // Each getClass() call throws NullPointerException on a null argument, so a missing
        // dependency fails here before anything is constructed.
        module.getClass();
        api.getClass();
        persistence.getClass();
        imagePrefetcher.getClass();
        updateNotifier.getClass();
        crashReporter.getClass();
        rxSchedulerFactory.getClass();
        authController.getClass();
        logger.getClass();
        // The lambda maps each response to its event id. The widget image prefetcher is the only
        // entry of a DayOfEventImagePrefetcher array, so it must be assignable to that type. The
        // constructor receives the scheduler factory before the notifier, which differs from this
        // method's parameter order.
        return new LegacyWidgetsRepositoryImpl(api, persistence, rxSchedulerFactory, updateNotifier, crashReporter, response -> response.getEventId(), new DayOfEventImagePrefetcher[]{imagePrefetcher}, authController, logger);
    }
}
