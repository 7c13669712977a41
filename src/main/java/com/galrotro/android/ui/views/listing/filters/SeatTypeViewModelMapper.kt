/*
 * Turns the ADA seat types of a seat type group into switch view models, one per seat type in
 * order. Each is checked from its meta's enabled flag and titled with its label, and its body is
 * always an empty string.
 */
package com.galrotro.android.ui.views.listing.filters

import com.galrotro.maps.model.listing.SeatTypeGroup
import io.reactivex.functions.Function

internal object SeatTypeViewModelMapper : Function<SeatTypeGroup, List<ListingFilterSwitchView.ViewModel>> {
    override fun apply(seatTypeMetaGroup: SeatTypeGroup): List<ListingFilterSwitchView.ViewModel> {
        return seatTypeMetaGroup.adaSeatTypes.map {
            ListingFiltersView.SwitchType.SeatType.Accessibility(meta = it, title = it.label)
        }.map {
            ListingFilterSwitchView.ViewModel(
                isChecked = it.meta.enabled,
                title = it.title,
                body = "",
                switchType = it
            )
        }
    }
}
