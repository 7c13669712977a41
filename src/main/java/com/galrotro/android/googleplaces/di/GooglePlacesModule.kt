/*
 * Supplies Metro bindings for address-autocomplete logic and the Places repository; each nested
 * factory forwards invoke to one provider method on the module instance it holds.
 */
package com.galrotro.android.googleplaces.di

import com.galrotro.android.googleplaces.core.logic.IsAddressAutocompleteAvailableLogic
import com.galrotro.android.googleplaces.core.repository.GooglePlacesRepository
import com.galrotro.android.googleplaces.data.repository.GooglePlacesRepositoryImpl
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Provides
import dev.zacsweers.metro.Provider

@BindingContainer
class GooglePlacesModule {

    @Provides
    public fun provideIsAddressAutocompleteAvailableLogic(
        logic: IsAddressAutocompleteAvailableLogic.Impl,
    ): IsAddressAutocompleteAvailableLogic = logic

    @Provides
    public fun bindGooglePlacesRepository(): GooglePlacesRepository = GooglePlacesRepositoryImpl()

    public class BindGooglePlacesRepositoryMetroFactory(
        @JvmField public val instance: GooglePlacesModule,
    ) : Provider<GooglePlacesRepository> {
        override fun invoke(): GooglePlacesRepository = instance.bindGooglePlacesRepository()
    }

    public class ProvideIsAddressAutocompleteAvailableLogicMetroFactory(
        @JvmField public val instance: GooglePlacesModule,
        @JvmField val logic: Provider<IsAddressAutocompleteAvailableLogic.Impl>,
    ) : Provider<IsAddressAutocompleteAvailableLogic> {
        /**
         * Resolves logic() on every invoke, so whether Impl is reused depends on that provider.
         */
        override fun invoke(): IsAddressAutocompleteAvailableLogic = instance.provideIsAddressAutocompleteAvailableLogic(logic())
    }
}
