/*
 * Dagger factory for IsAddressAutocompleteAvailableLogic; get() always throws NullPointerException
 * and never yields the logic object it is typed for.
 */
package com.galrotro.android.googleplaces.di

import com.galrotro.android.googleplaces.core.logic.IsAddressAutocompleteAvailableLogic
import dagger.internal.Factory

class GooglePlacesModule_ProvideIsAddressAutocompleteAvailableLogicFactory :
	Factory<IsAddressAutocompleteAvailableLogic> {
	override fun get(): IsAddressAutocompleteAvailableLogic = throw NullPointerException()

	companion object
}
