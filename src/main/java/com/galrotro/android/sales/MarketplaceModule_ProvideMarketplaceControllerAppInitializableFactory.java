/*
 * Supplies the marketplace controller to Dagger under the AppInitializable type. Each get() asks
 * the controller provider anew and rejects a null result.
 */
package com.galrotro.android.sales;

import com.galrotro.android.app.AppInitializable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarketplaceModule_ProvideMarketplaceControllerAppInitializableFactory implements Factory<AppInitializable> {
    private final MarketplaceModule module;
    private final Provider<MarketplaceController> marketplaceControllerProvider;

    @Override
    public AppInitializable get() {
        // checkNotNull throws a NullPointerException carrying this message when the provider
        // returns null. Otherwise the same object is returned, typed only as AppInitializable.
        return Preconditions.checkNotNull(
                marketplaceControllerProvider.get(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    private MarketplaceModule_ProvideMarketplaceControllerAppInitializableFactory(
            MarketplaceModule module, Provider<MarketplaceController> marketplaceControllerProvider) {
        // These asserts run only when the JVM enables assertions; otherwise null arguments are
        // stored without complaint.
        assert module != null;
        this.module = module;
        assert marketplaceControllerProvider != null;
        this.marketplaceControllerProvider = marketplaceControllerProvider;
    }

    /**
     * The constructor is private, so this is the only way to build the factory.
     */
    public static Factory<AppInitializable> create(
            MarketplaceModule module, Provider<MarketplaceController> marketplaceControllerProvider) {
        return new MarketplaceModule_ProvideMarketplaceControllerAppInitializableFactory(
                module, marketplaceControllerProvider);
    }
}
