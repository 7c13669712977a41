/*
 * Turns seat-type and package data into switch view models for a filter list. Each switch starts
 * checked when its source item is enabled. Each one also keeps that item inside its switch type,
 * so a later toggle can tell which seat type or package it belongs to.
 */
package com.galrotro.android.event.ui.legacy

import arrow.core.ListK
import arrow.core.k
import com.galrotro.domain.common.model.listings.legacy.LegacyPackageMetaGroup
import com.galrotro.maps.model.listing.LegacySeatTypeGroup

object ListingFiltersViewModelFactory {

    fun createAdaSwitches(
        seatTypeGroup: LegacySeatTypeGroup,
    ): ListK<LegacyListingFilterSwitchView.ViewModel> {
        // Only the accessible seat types become switches, in their given order, and the result is
        // returned as a ListK.
        return seatTypeGroup.adaSeatTypes
            .map { LegacyListingFiltersSwitchType.SeatType.Accessibility(it, it.label) }
            .k()
            .map {
                LegacyListingFilterSwitchView.ViewModel(
                    isChecked = it.meta.enabled,
                    title = it.title,
                    switchType = it,
                )
            }
    }

    fun createPackageSwitches(
        packageMetaGroup: LegacyPackageMetaGroup,
    ): List<LegacyListingFilterSwitchView.ViewModel> {
        // Each package item yields one switch, with its price type description as the body, and
        // empty input gives an empty list.
        return packageMetaGroup.meta
            .map {
                LegacyListingFiltersSwitchType.Package(it, it.priceTypeLabel)
            }
            .map {
                LegacyListingFilterSwitchView.ViewModel(
                    isChecked = it.meta.enabled,
                    title = it.title,
                    body = it.meta.priceTypeDescription,
                    switchType = it,
                )
            }
    }
}
