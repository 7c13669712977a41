package com.galrotro.android.event.ui.legacy

import arrow.core.ListK
import arrow.core.k
import com.galrotro.maps.model.listing.LegacyPackageMetaGroup
import com.galrotro.maps.model.listing.LegacySeatTypeGroup

object ListingFiltersViewModelFactory {

    /**
     * Makes one switch per ADA seat type, in group order, checked when that type's meta is
     * enabled; an empty group gives an empty list.
     */
    fun createAdaSwitches(
        seatTypeGroup: LegacySeatTypeGroup,
    ): ListK<LegacyListingFilterSwitchView.ViewModel> {
        return seatTypeGroup.adaSeatTypes
            .map { LegacyListingFiltersSwitchType.SeatType.Accessibility(it, it.label) }
            .k()
            .map {
                LegacyListingFilterSwitchView.ViewModel(
                    checked = it.meta.enabled,
                    title = it.title,
                    payload = it,
                )
            }
    }

    /**
     * Makes one switch per package meta, titled by its price type label, with the description as
     * subtitle. The payload carries the switch type to whatever handles it. Returns a plain List,
     * unlike the ListK from createAdaSwitches.
     */
    fun createPackageSwitches(
        packageMetaGroup: LegacyPackageMetaGroup,
    ): List<LegacyListingFilterSwitchView.ViewModel> {
        return packageMetaGroup.meta
            .map {
                LegacyListingFiltersSwitchType.Package(it, it.priceTypeLabel)
            }
            .map {
                LegacyListingFilterSwitchView.ViewModel(
                    checked = it.meta.enabled,
                    title = it.title,
                    subtitle = it.meta.priceTypeDescription,
                    payload = it,
                )
            }
    }
}
