/*
 * Stores an emitted list into one field of the listing filters view model held in the view's
 * relay. The captured object must be the ListingFiltersView, and the emitted value must match the
 * chosen field's type, or the casts throw. For each id, setOrUpdateValue gets two things: a new
 * view model holding only this list, and a lambda that copies the current model with just that
 * field replaced. Any id other than 0, 1 or 2 throws.
 */
package com.galrotro.android.ui.views.listing.filters

import com.galrotro.android.playstoreprompt.R
import com.galrotro.maps.helper.PricingOption
import io.reactivex.functions.Consumer

// `id` selects which list of the view model the emitted list replaces.
class ListingFiltersViewListConsumer<T>(val id: Int, val captured: Any) : Consumer<T> {
    override fun accept(t: T) {
        when (id) {
            // Id 0 replaces the filter switch list.
            0 -> {
                val filters = t as List<ListingFilterSwitchView.ViewModel>
                val view = captured as ListingFiltersView
                R.id.setOrUpdateValue(
                    view.viewModelRelay,
                    ListingFiltersView.ViewModel(filterViewModels = filters)
                ) {
                    it.copy(filterViewModels = filters)
                }
            }

            // Id 1 replaces the access code switch list.
            1 -> {
                val filters = t as List<ListingFilterSwitchView.ViewModel>
                val view = captured as ListingFiltersView
                R.id.setOrUpdateValue(
                    view.viewModelRelay,
                    ListingFiltersView.ViewModel(accessCodeFilters = filters)
                ) {
                    it.copy(accessCodeFilters = filters)
                }
            }

            // Id 2 carries pricing options rather than switch view models.
            2 -> {
                val taxes = t as List<PricingOption>
                val view = captured as ListingFiltersView
                R.id.setOrUpdateValue(
                    view.viewModelRelay,
                    ListingFiltersView.ViewModel(pricingOptions = taxes)
                ) {
                    it.copy(pricingOptions = taxes)
                }
            }
            else -> throw NullPointerException()
        }
    }
}
