/*
 * Builds TransactionsControllerImpl from four dependencies that it holds as providers. Nothing is
 * resolved when the factory itself is constructed. Each get() asks every provider for its value at
 * that moment and passes the results straight to the controller constructor, so dependency lookup
 * waits until a controller is actually requested.
 */
package com.galrotro.android.dayofevent.history;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.transactions.data.api.TransactionsApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger factory for TransactionsControllerImpl, carrying scope and qualifier metadata. Each get()
 * builds a new controller.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransactionsControllerImpl_Factory implements Factory<TransactionsControllerImpl> {
    private final Provider<AuthController> authControllerProvider;

    private final Provider<NetworkStatusService> networkStatusServiceProvider;

    private final Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider;

    private final Provider<TransactionsApi> transactionsApiProvider;

    /**
     * The constructor only stores the providers; calling get() on them here would resolve
     * dependencies before any controller is needed.
     */
    public TransactionsControllerImpl_Factory(Provider<AuthController> authControllerProvider,
            Provider<NetworkStatusService> networkStatusServiceProvider,
            Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider,
            Provider<TransactionsApi> transactionsApiProvider) {
        this.authControllerProvider = authControllerProvider;
        this.networkStatusServiceProvider = networkStatusServiceProvider;
        this.rxSchedulerFactory2Provider = rxSchedulerFactory2Provider;
        this.transactionsApiProvider = transactionsApiProvider;
    }

    @Override
    public final TransactionsControllerImpl get() {
        // Arguments follow the constructor's parameter order: auth controller, network status
        // service, scheduler factory, then the transactions API. If any provider throws, no
        // controller is built.
        return new TransactionsControllerImpl(authControllerProvider.get(), networkStatusServiceProvider.get(),
                rxSchedulerFactory2Provider.get(), transactionsApiProvider.get());
    }
}
