/*
 * Provides the WalletApi Retrofit client, built from the essential API factory with mock tickets
 * API support chosen through the development flag logic. The binding carries no scope annotation,
 * so each request for WalletApi may build a new client.
 */
package com.galrotro.wallet.di.common

import com.galrotro.experimentation.core.logic.IsDevelopmentFlagEnabledLogic
import com.galrotro.networking.di.constraint.SgApiFactory
import com.galrotro.networking.di.factory.RetrofitApiFactory
import com.galrotro.networking.di.factory.withMockTicketsApiSupport
import com.galrotro.wallet.data.api.WalletApi
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provides

@ContributesTo(AppScope::class)
@BindingContainer
class WalletModule {
    @Provides
    internal fun providesWalletApi(
        factory: SgApiFactory.Essential,
        isDevelopmentFlagEnabled: IsDevelopmentFlagEnabledLogic
    ): WalletApi {

        // The wrapped factory is cast to RetrofitApiFactory to reach its Retrofit instance, which
        // creates the WalletApi implementation from the interface's annotations.
        return (factory.withMockTicketsApiSupport(
            isDevelopmentFlagEnabledLogic = isDevelopmentFlagEnabled
        ) as RetrofitApiFactory).retrofit.create(WalletApi::class.java)
    }
}
