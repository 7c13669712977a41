/*
 * Fills the six @Inject fields of a DrawerContentView from six providers. create passes the
 * providers to the private constructor, which stores them. Each injectMembers call rejects a null
 * view and then asks every provider for a value once, in field declaration order.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.auth.AuthController;
import com.galrotro.android.navigation.omnisearch.SearchController;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.transfers.TransfersController;
import com.galrotro.android.utilities.ResourcesHelper;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawerContentView_MembersInjector implements MembersInjector<DrawerContentView>  {
    /**
     * There is one provider per injected field, and each is kept for the injector's lifetime so
     * that every injectMembers call can ask it again.
     */
    private final Provider<Picasso> picassoProvider;
    private final Provider<AuthController> authControllerProvider;
    private final Provider<ResourcesHelper> resourcesHelperProvider;
    private final Provider<TransfersController> transfersControllerProvider;
    private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;
    private final Provider<SearchController> searchControllerProvider;

    private DrawerContentView_MembersInjector(
            Provider<Picasso> picassoProvider, 
            Provider<AuthController> authControllerProvider, 
            Provider<ResourcesHelper> resourcesHelperProvider, 
            Provider<TransfersController> transfersControllerProvider, 
            Provider<RxSchedulerFactory> rxSchedulerFactoryProvider, 
            Provider<SearchController> searchControllerProvider) {

        // The asserts run only when assertions are enabled; otherwise a null provider surfaces as
        // a NullPointerException on the first injectMembers call.
        assert picassoProvider != null;
        this.picassoProvider = picassoProvider;
        assert authControllerProvider != null;
        this.authControllerProvider = authControllerProvider;
        assert resourcesHelperProvider != null;
        this.resourcesHelperProvider = resourcesHelperProvider;
        assert transfersControllerProvider != null;
        this.transfersControllerProvider = transfersControllerProvider;
        assert rxSchedulerFactoryProvider != null;
        this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
        assert searchControllerProvider != null;
        this.searchControllerProvider = searchControllerProvider;
    }

    @Override
    public final void injectMembers(DrawerContentView instance) {
        // The null check comes before any provider is called, so no provider is asked for a value
        // on a null view.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each field gets the result of a fresh get() call, so whether views share an instance
        // depends on how each provider is scoped.
        instance.picasso = picassoProvider.get();
        instance.authController = authControllerProvider.get();
        instance.resourcesHelper = resourcesHelperProvider.get();
        instance.transfersController = transfersControllerProvider.get();
        instance.rxSchedulerFactory = rxSchedulerFactoryProvider.get();
        instance.searchController = searchControllerProvider.get();
    }

    /**
     * The constructor is private, so this factory is the only way to build the injector, and the
     * argument order must match the constructor's.
     */
    public static MembersInjector<DrawerContentView> create(
            Provider<Picasso> picassoProvider, 
            Provider<AuthController> authControllerProvider, 
            Provider<ResourcesHelper> resourcesHelperProvider, 
            Provider<TransfersController> transfersControllerProvider, 
            Provider<RxSchedulerFactory> rxSchedulerFactoryProvider, 
            Provider<SearchController> searchControllerProvider) {
        return new DrawerContentView_MembersInjector(
                picassoProvider, 
                authControllerProvider, 
                resourcesHelperProvider, 
                transfersControllerProvider, 
                rxSchedulerFactoryProvider, 
                searchControllerProvider);
    }
}
