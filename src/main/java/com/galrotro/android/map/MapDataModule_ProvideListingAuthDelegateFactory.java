/*
 * Dagger Factory whose get() asks the AuthController provider for a controller and wraps it in a
 * new GalroTroListingAuthDelegate, so each call builds a new delegate even when the provider
 * returns the same controller.
 */
package com.galrotro.android.map;

import com.galrotro.android.auth.AuthController;
import com.galrotro.android.auth.GalroTroListingAuthDelegate;
import com.galrotro.maps.ListingAuthDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds ListingAuthDelegate to GalroTroListingAuthDelegate, built around an AuthController.
 */
public final class MapDataModule_ProvideListingAuthDelegateFactory implements Factory<ListingAuthDelegate> {
    private final MapDataModule module;

    /**
     * Queried once per get(); the controller it yields is the delegate's only constructor
     * argument.
     */
    private final Provider<AuthController> authControllerProvider;

    private MapDataModule_ProvideListingAuthDelegateFactory(
            MapDataModule module,
            Provider<AuthController> authControllerProvider) {
        assert module != null;
        this.module = module;
        assert authControllerProvider != null;
        this.authControllerProvider = authControllerProvider;
    }

    @Override
    public ListingAuthDelegate get() {
        // checkNotNull cannot fail on a newly constructed object, so its message never appears
        // from this method.
        return Preconditions.checkNotNull(
            new GalroTroListingAuthDelegate(
                    authControllerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point; the constructor is private.
     */
    public static Factory<ListingAuthDelegate> create(
            MapDataModule module,
            Provider<AuthController> authControllerProvider) {
        return new MapDataModule_ProvideListingAuthDelegateFactory(
            module,
            authControllerProvider);
    }
}
