/*
 * Contributes to the app-scoped Metro graph a PayoutApi created by the Retrofit instance behind
 * the essential API factory.
 */
package com.galrotro.android.payout.di

import com.galrotro.networking.di.constraint.SgApiFactory
import com.galrotro.networking.di.factory.RetrofitApiFactory
import com.galrotro.payout.data.api.PayoutApi
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provides

@BindingContainer
@ContributesTo(AppScope::class)
object PayoutApplicationModule {

    @Provides
    fun providesPayoutApi(
        factory: SgApiFactory.Essential
    ): PayoutApi {
        // The as cast throws ClassCastException if defaultFactory is not a RetrofitApiFactory.
        return (factory.defaultFactory as RetrofitApiFactory).retrofit.create(PayoutApi::class.java)
    }
}
