/*
 * Finds the PromoCodes switch in an emitted list of default switch view models and passes the view
 * a copy with the checked state fixed at construction.
 */
package com.galrotro.android.ui.views.listing.filters

import io.reactivex.functions.Consumer

class PromoCodesDefaultSwitchConsumer<T>(
    val view: ListingFiltersView,
    val isChecked: Boolean
) : Consumer<T> {
    override fun accept(t: T) {
        val defaultSwitchModel = (t as List<ListingFilterSwitchView.ViewModel>).find { it.switchType is ListingFiltersView.SwitchType.PromoCodes }
        // A list with no PromoCodes switch leaves the view untouched.
        defaultSwitchModel?.let {
            view.updateViewModel(
                defaultSwitchModel.copy(isChecked = isChecked)
            )
        }
    }
}
