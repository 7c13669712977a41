package com.galrotro.android.bulkeventselection.di

import com.galrotro.android.bulkeventselection.data.api.BulkEventSelectionApi
import com.galrotro.networking.di.constraint.SgApiFactory
import com.galrotro.networking.di.factory.ConfiguredApiFactory
import com.galrotro.networking.di.factory.RetrofitApiFactory
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provides

/**
 * Provides BulkEventSelectionApi to the app-scoped graph by creating it from the Retrofit instance
 * behind the standard API factory.
 */
@ContributesTo(AppScope::class)
@BindingContainer
class BulkEventSelectionModule {
    @Provides
    fun providesBulkEventSelectionApi(factory: SgApiFactory.Standard): BulkEventSelectionApi {
        // The assignment compiles because SgApiFactory.Standard is a ConfiguredApiFactory. The
        // next line's cast throws ClassCastException if defaultFactory is not a
        // RetrofitApiFactory.
        val configuredFactory: ConfiguredApiFactory = factory
        return (configuredFactory.defaultFactory as RetrofitApiFactory).retrofit.create(BulkEventSelectionApi::class.java)
    }
}
