/*
 * A single Function1 that takes its behaviour from classId and reads captured as whatever that
 * behaviour needs. The behaviours are choosing a sort option from a pair of saved sort and
 * listings response, recording whether laid-out text overflowed, applying a filter switch toggle,
 * comparing two switch models or two dropdown entries by one field, and setting the selected
 * semantics flag from circle props. Every branch casts captured and p1 without checking, so a
 * classId that does not match the objects passed in throws ClassCastException. The switch branch
 * does most of the work: it updates controller state, may send an analytics event, and then hands
 * the new model to the listener.
 */
package com.galrotro.android.event.ga.filters

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.text.TextLayoutResult

import arrow.core.Option

import com.galrotro.android.event.ui.filters.ListingSortOptionDeterminer
import com.galrotro.android.listings.core.ListingFilters
import com.galrotro.android.listings.core.ListingFiltersControllerImpl
import com.galrotro.android.listings.core.ListingsPackagesControllerImpl
import com.galrotro.android.listings.core.PackageViewModel
import com.galrotro.android.listings.core.PromoCodeEligiblePinningControllerImpl
import com.galrotro.android.listings.core.SeatTypeMeta
import com.galrotro.android.ui.view.GalroTroListingSortDropdown
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.ListingsPackage
import com.galrotro.domain.common.model.listings.ListingsResponse
import com.galrotro.domain.common.model.listings.legacy.LegacyListingSortOption
import com.galrotro.domain.common.model.listings.legacy.LegacyPackagePriceType
import com.galrotro.domain.common.model.listings.legacy.LegacySeatTypeMeta
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.java.tracker.TsmEventPackageToggle

import kotlinx.collections.immutable.persistentSetOf

/**
 * classId picks the branch: 0 is sort, 1 is overflow, 2 is switch toggle, 3 and 4 are equality
 * tests, and any other value falls through to the semantics branch.
 */
class GAListingFiltersViewLambda38(
    val classId: Byte,
    val captured: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (classId.toInt()) {
            0 -> {
                val dependencies = captured as GAListingFiltersView.Dependencies
                val pair = p1 as Pair<*, *>
                @Suppress("UNCHECKED_CAST")
                val first = pair.first as Option<LegacyListingSortOption>
                val second = pair.second as ListingsResponse
                // The determiner gets the configured sort options from dependencies plus both
                // halves of the pair, and its result is returned unchanged.
                return ListingSortOptionDeterminer.determineSortOption(dependencies.listingSortOptions, first, second)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val state = captured as MutableState<Boolean>
                val result = p1 as TextLayoutResult
                // The state is overwritten after every layout, so it follows the latest text
                // rather than staying true once set.
                state.value = result.hasVisualOverflow
                return Unit
            }
            2 -> {
                val view = captured as GAListingFilterSwitchView
                val booleanValue = p1 as Boolean
                val viewModel = view.viewModel
                // A callback that carries the current checked value does nothing, so filters and
                // analytics only react to real changes of state.
                if (viewModel.isChecked != booleanValue) {
                    val listener = view.listener
                    // With no listener the toggle is dropped entirely, and neither the controllers
                    // nor any view model is updated.
                    if (listener != null) {
                        // The copy carries the new state, and only this copy is passed on;
                        // view.viewModel is not reassigned here.
                        val model = viewModel.copy(isChecked = booleanValue)
                        val filtersController = listener.dependencies.filtersController
                        val isChecked = model.isChecked
                        val switchType = model.switchType
                        when (switchType) {
                            is GAListingFiltersSwitchType.ETicket -> {
                                val listingFilters = (filtersController as ListingFiltersControllerImpl).listingFilters
                                // A null current filter value means no update is pushed, so a
                                // toggle made before filters exist is lost.
                                val filters = listingFilters.value as ListingFilters?
                                if (filters != null) {
                                    listingFilters.accept(filters.copy(eTicketsOnly = isChecked))
                                }
                            }
                            is GAListingFiltersSwitchType.PromoCodes -> {
                                val impl = filtersController as ListingFiltersControllerImpl
                                (impl.promoCodeEligiblePinningController as PromoCodeEligiblePinningControllerImpl).promoCodeEligiblePinned
                                    .accept(false)
                                val listingFilters = impl.listingFilters
                                val filters = listingFilters.value as ListingFilters?
                                if (filters != null) {
                                    listingFilters.accept(filters.copy(promoCodesOnly = isChecked))
                                }
                            }
                            is GAListingFiltersSwitchType.AllInPricing -> {
                                // On maps to all-in pricing and off maps to base pricing.
                                filtersController.setPricingOption(if (isChecked) PricingOption.AIP else PricingOption.BASE)
                            }
                            is GAListingFiltersSwitchType.Package -> {
                                val meta = switchType.meta.copy(enabled = isChecked)
                                // Each legacy price type maps to one listings package type, and
                                // any other value throws.
                                val type = when (meta.packagePriceType) {
                                    LegacyPackagePriceType.VIP -> ListingsPackage.PackagePriceType.Vip
                                    LegacyPackagePriceType.VIP_NON_SGO -> ListingsPackage.PackagePriceType.VipNonSgo
                                    LegacyPackagePriceType.BUNDLE -> ListingsPackage.PackagePriceType.Bundle
                                    LegacyPackagePriceType.PRIME -> ListingsPackage.PackagePriceType.Prime
                                    else -> throw NoWhenBranchMatchedException()
                                }
                                val listingsPackage = ListingsPackage(meta.priceTypeLabel, meta.priceTypeDescription, type)
                                // Only the toggled package is sent, as a one-element set carrying
                                // its new enabled flag.
                                val packages = persistentSetOf(PackageViewModel(listingsPackage, meta.enabled))
                                val listingsPackagesController = (filtersController as ListingFiltersControllerImpl).listingsPackagesController
                                (listingsPackagesController as ListingsPackagesControllerImpl).processPackageUpdates(packages)
                            }
                            is GAListingFiltersSwitchType.SeatType -> {
                                val meta = switchType.meta.makeCopy(isChecked)
                                // An Accessible meta keeps its ADA subtype, with a null subtype
                                // replaced by an empty string; an ObstructedView meta carries only
                                // label and enabled.
                                val seatTypeMeta = when (meta) {
                                    is LegacySeatTypeMeta.Accessible ->
                                        SeatTypeMeta.Accessible(meta.label, meta.enabled, meta.adaSubtype ?: "")
                                    is LegacySeatTypeMeta.ObstructedView ->
                                        SeatTypeMeta.ObstructedView(meta.label, meta.enabled)
                                    else -> throw NoWhenBranchMatchedException()
                                }
                                (filtersController as ListingFiltersControllerImpl).updateSeatType(seatTypeMeta)
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                        val listingFiltersAnalytics = listener.dependencies.listingFiltersAnalytics
                        // Tracking needs the current event for its id; with no event the filter
                        // change still applies but nothing is tracked.
                        val event = listener.event.value as Event?
                        if (event != null) {
                            val id = event.id
                            // Only package toggles are tracked
                            if (switchType is GAListingFiltersSwitchType.Package) {
                                // The price type is sent as a lowercase label, for example
                                // VIP_NON_SGO becomes vip_non_sgo, and the toggle state as on or
                                // off from the new checked value.
                                val priceType = when (switchType.meta.packagePriceType) {
                                    LegacyPackagePriceType.VIP -> "vip"
                                    LegacyPackagePriceType.VIP_NON_SGO -> "vip_non_sgo"
                                    LegacyPackagePriceType.BUNDLE -> "bundle"
                                    LegacyPackagePriceType.PRIME -> "prime"
                                    else -> throw NoWhenBranchMatchedException()
                                }
                                val toggleState = if (model.isChecked) "on" else "off"
                                listingFiltersAnalytics.actionTracker.track(
                                    TsmEventPackageToggle(id, priceType, toggleState, model.title)
                                )
                            }
                        }
                        // The listener gets the new model last, after the controllers and tracking
                        // have run.
                        listener.updateViewModel(model)
                    }
                }
                return Unit
            }
            3 -> {
                val model = captured as GAListingFilterSwitchView.ViewModel
                val other = p1 as GAListingFilterSwitchView.ViewModel
                // Models match on title alone, so two switches with the same title but different
                // checked state or type count as equal.
                return other.title == model.title
            }
            4 -> {
                val data = captured as GalroTroListingSortDropdown.DropDownData
                val other = p1 as GalroTroListingSortDropdown.DropDownData
                // Dropdown entries match on their text resource alone.
                return other.textRes == data.textRes
            }
            else -> {
                val props = captured as GATicketQuantityCircleProps
                val receiver = p1 as SemanticsPropertyReceiver
                // The accessibility selected flag copies props.selected on every call.
                receiver.selected = props.selected
                return Unit
            }
        }
    }
}
