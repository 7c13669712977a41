package com.galrotro.android.ui.views.listing.filters

import android.content.Context
import android.view.View
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.functions.Consumer

/**
 * Pushes newValue when the relay holds nothing yet, else pushes update applied to the current value.
 */
internal fun <T : Any> BehaviorRelay<T>.setOrUpdateValue(newValue: T, update: (T) -> T) {
    val current = value
    accept(if (current == null) newValue else update(current))
}

/**
 * type 0 replaces the default switches, 1 the accessibility switches, 2 the package switches.
 */
internal class ListingFiltersViewConsumer(
    private val type: Int,
    private val view: ListingFiltersView
) : Consumer<List<ListingFilterSwitchView.ViewModel>> {
    override fun accept(switches: List<ListingFilterSwitchView.ViewModel>) {
        when (type) {
            0 -> view.viewModelRelay.setOrUpdateValue(
                ListingFiltersView.ViewModel(defaultSwitches = switches),
                DefaultSwitchesCopy(switches)
            )
            1 -> view.viewModelRelay.setOrUpdateValue(
                ListingFiltersView.ViewModel(accessibilitySwitches = switches),
                AccessibilityFiltersUpdate(switches)
            )
            else -> view.viewModelRelay.setOrUpdateValue(
                ListingFiltersView.ViewModel(packageSwitches = switches),
                PackageFiltersUpdate(switches)
            )
        }
    }
}

/**
 * type 0 opens the access code, 1 resets the filters, any other value closes the filters.
 */
internal class ListingFiltersViewClickListener(
    private val type: Int,
    private val view: ListingFiltersView,
    private val context: Context
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> view.listener.closeAndOpenAccessCode()
            1 -> view.dependencies!!.filtersController.reset()
            else -> view.listener.closeFilters()
        }
    }
}
