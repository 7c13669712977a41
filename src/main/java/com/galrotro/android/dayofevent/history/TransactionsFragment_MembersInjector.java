/*
 * Fills eight injected fields of a TransactionsFragment by assigning each one directly from its
 * own provider. All providers are resolved anew on each injectMembers call, so injecting again
 * replaces every field with whatever the providers return at that time. Because the assignment is
 * direct, each target field must be non-private, and the fragment must be injected before it uses
 * any of them.
 */
package com.galrotro.android.dayofevent.history;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.sdk.listing.MarketsController;
import com.galrotro.android.transactions.AppTransactionsFragmentRouter;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Dagger members injector for TransactionsFragment: the base fragment's logger, then the
 * fragment's own injected fields.
 */
@QualifierMetadata
@DaggerGenerated
public final class TransactionsFragment_MembersInjector implements MembersInjector<TransactionsFragment> {
    private final Provider<Logger> loggerProvider;

    private final Provider<TransactionsController> transactionsControllerProvider;

    private final Provider<AuthController> authControllerProvider;

    private final Provider<AuthLogoutController> logoutControllerProvider;

    private final Provider<CrashReporter> crashReporterProvider;

    private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

    private final Provider<MarketsController> marketsControllerProvider;

    private final Provider<AppTransactionsFragmentRouter> routerProvider;

    /**
     * The constructor only stores the providers; nothing is resolved until injectMembers runs.
     */
    public TransactionsFragment_MembersInjector(Provider<Logger> loggerProvider,
            Provider<TransactionsController> transactionsControllerProvider,
            Provider<AuthController> authControllerProvider,
            Provider<AuthLogoutController> logoutControllerProvider,
            Provider<CrashReporter> crashReporterProvider,
            Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
            Provider<MarketsController> marketsControllerProvider,
            Provider<AppTransactionsFragmentRouter> routerProvider) {
        this.loggerProvider = loggerProvider;
        this.transactionsControllerProvider = transactionsControllerProvider;
        this.authControllerProvider = authControllerProvider;
        this.logoutControllerProvider = logoutControllerProvider;
        this.crashReporterProvider = crashReporterProvider;
        this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
        this.marketsControllerProvider = marketsControllerProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public void injectMembers(TransactionsFragment instance) {
        // Each assignment is independent, so a provider that throws leaves the fields assigned
        // before it already written and the ones after it unset.
        instance.logger = loggerProvider.get();
        instance.transactionsController = transactionsControllerProvider.get();
        instance.authController = authControllerProvider.get();
        instance.logoutController = logoutControllerProvider.get();
        instance.crashReporter = crashReporterProvider.get();
        // This is the same RxSchedulerFactory2 type that TransactionsControllerImpl_Factory passes
        // to the controller, but it comes from this injector's own provider. Whether it is the
        // same instance depends on how that provider is scoped.
        instance.rxSchedulerFactory = rxSchedulerFactoryProvider.get();
        instance.marketsController = marketsControllerProvider.get();
        instance.router = routerProvider.get();
    }
}
