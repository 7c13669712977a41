/*
 * Appends one switch Epoxy model per filter to the caller's list, with all models sharing the
 * given listener and allowMore flag.
 */
@file:JvmName("GAListingFiltersEpoxyTransformer")

package com.galrotro.android.event.ga.filters

import com.airbnb.epoxy.EpoxyModel

@JvmName("convert\$toEpoxyModels")
fun convertToEpoxyModels(
    filters: List<GAListingFilterSwitchView.ViewModel>,
    items: ArrayList<EpoxyModel<*>>,
    listener: GAListingFilterSwitchView.Listener,
    allowMore: Boolean,
): List<EpoxyModel<*>> {
    for (viewModel in filters) {
        items.add(
            GAListingFilterSwitchViewModel_()
                .viewModel(viewModel)
                .listener(listener)
                .allowMore(allowMore)
                .id("filter_switch_" + viewModel.title),
        )
    }

    // Returns the passed-in list itself, so items already holds the added models.
    return items
}
