/*
 * Constructs a MembershipCardsRepositoryImpl from an API service, persistence, scheduler factory,
 * update notifier, crash reporter, work manager, auth controller and logger. The module is not
 * passed to the repository.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsApiService;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsPersistence;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsRepositoryImpl;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.work.GalroTroWorkManager;

import dagger.internal.Provider;

public abstract class DayOfEventRepositoryModule_ProvideMembershipCardsRepositoryFactory implements Provider {

    public static MembershipCardsRepositoryImpl provideMembershipCardsRepository(DayOfEventRepositoryModule module, MembershipCardsApiService api, MembershipCardsPersistence persistence, RxSchedulerFactory2 rxSchedulerFactory, DayOfEventUpdateNotifier updateNotifier, CrashReporter crashReporter, GalroTroWorkManager workManager, AuthController authController, Logger logger) {
        // These getClass() calls throw NullPointerException for whichever of these arguments is
        // null, before the repository is built.
        module.getClass();
        persistence.getClass();
        rxSchedulerFactory.getClass();
        updateNotifier.getClass();
        crashReporter.getClass();
        workManager.getClass();
        authController.getClass();
        logger.getClass();
        // Arguments go to the constructor in the same order as this method's parameters that
        // follow the module.
        return new MembershipCardsRepositoryImpl(api, persistence, rxSchedulerFactory, updateNotifier, crashReporter, workManager, authController, logger);
    }
}
