package com.galrotro.android.event.ui.listing.filters

import com.galrotro.android.listings.core.SeatTypeMeta
import com.galrotro.java.tracker.TsmEnumEventListingsFilterType
import com.galrotro.java.tracker.TsmEnumEventListingsObstructedViewChoice
import com.galrotro.java.tracker.TsmEnumEventListingsUiOrigin
import com.galrotro.java.tracker.TsmEventListingsFilter
import java.math.BigDecimal

/**
 * This factory holds no state; each call builds a new section tied to
 * callbacks.dependencies.filtersController.
 */
internal class ComposeFilterSectionFactory(
) {

    fun priceFilterSection(
        callbacks: ComposeListingFiltersControllerContentCallbacks,
        currencyCode: String,
        priceRange: Pair<BigDecimal, BigDecimal>,
        sliderStepSize: BigDecimal,
        priceMultiplier: BigDecimal,
    ): ComposeListingFilterSection {
        // Analytics and event are read once here, so the price callback keeps these values even if
        // callbacks later returns different ones; the other sections read them again on each
        // change.
        val eventAnalytics = callbacks.eventAnalytics
        val event = callbacks.event
        return PriceFilterSection(
            eventListingsFilters = callbacks.dependencies.filtersController,
            currencyCode = currencyCode,
            priceRange = priceRange,
            sliderStepSize = sliderStepSize,
            priceMultiplier = priceMultiplier,
            onPriceFilterChanged = { (choice, min, max) ->
                ListingFiltersTracking.trackPriceFiltered(
                    eventAnalytics = eventAnalytics,
                    choice = choice,
                    min = min,
                    max = max,
                    event = event,
                )
            },
        )
    }

    fun pdpPackagesFilterSection(
        callbacks: ComposeListingFiltersControllerContentCallbacks,
    ): ComposeListingFilterSection {
        return PdpPackagesFilterSection(
            listingsFilters = callbacks.dependencies.filtersController,
            onShowButtonsTapped = {
                callbacks.listener.openPackageModal()
            }
        )
    }

    fun showAdaOnlySeatsSection(
        callbacks: ComposeListingFiltersControllerContentCallbacks,
        adaSubtype: String,
    ): ComposeListingFilterSection {
        return TypedCheckboxFilterSection(
            preferences = callbacks.userPreferences,
            dependencies = callbacks.dependencies,
            creator = {
                AdaAccessibleSectionsCheckbox(
                    adaAccessibleSectionsFilter = it,
                    onAdaValueChangeListener = { value ->
                        callbacks.eventAnalytics.onListingsFiltered(
                            TsmEventListingsFilter(
                                false,
                                callbacks.event.id,
                                TsmEnumEventListingsFilterType.ADA,
                                TsmEnumEventListingsUiOrigin.FILTER_SORT_MODAL,
                            )
                        )
                        callbacks.dependencies.filtersController.updateSeatType(
                            SeatTypeMeta.Accessible(adaSubtype, value, adaSubtype)
                        )
                    },
                    onTooltipClicked = {
                        // The listener opens the access code sheet with the filters menu as origin.
                        callbacks.listener.openAccessCodeModal()
                    }
                )
            },
        )
    }

    fun primeOnlyTicketsSection(
        callbacks: ComposeListingFiltersControllerContentCallbacks,
    ): ComposeListingFilterSection {
        return CheckboxFilterSection(
            filtersController = callbacks.dependencies.filtersController,
            onShowCheckboxChecked = { checked ->
                callbacks.eventAnalytics.onListingsFiltered(
                    TsmEventListingsFilter(
                        false,
                        callbacks.event.id,
                        TsmEnumEventListingsFilterType.PRIME,
                        TsmEnumEventListingsUiOrigin.FILTER_SORT_MODAL,
                    ).also {
                        // The prime flag is set on the tracking event inside also, before it is
                        // handed to onListingsFiltered.
                        it.is_prime_only = checked
                    }
                )
                callbacks.dependencies.filtersController.setPrime(checked)
            },
            titleResId = R.string.filtersheet_certapass_header,
            showRowValueResId = R.string.filtersheet_certapass_show_value,
            hideRowValueResId = R.string.filtersheet_certapass_hide_value,
            dialogTitleResId = R.string.certapass_tooltip_title,
        )
    }

    fun resaleTicketsSection(
        callbacks: ComposeListingFiltersControllerContentCallbacks,
    ): ComposeListingFilterSection {
        // The same filters controller serves as both the listings filter and the external resale
        // filter, so both see one state.
        return ResaleTicketsFilterSection(
            listingsFilter = callbacks.dependencies.filtersController,
            externalResaleFilter = callbacks.dependencies.filtersController,
            onCheckedChanged = { hide ->
                // Hiding resale tickets means showing primary tickets only.
                ListingFiltersTracking.trackResaleToggled(callbacks.eventAnalytics, !hide, callbacks.event)
                callbacks.dependencies.filtersController.setPrimaryOnly(hide)
            },
        )
    }

    fun unobstructedTicketsSection(
        callbacks: ComposeListingFiltersControllerContentCallbacks,
    ): ComposeListingFilterSection {
        return ObstructedViewTicketsCheckbox(
            preferences = callbacks.userPreferences,
            dependencies = callbacks.dependencies,
            onChanged = { unobstructedOnly ->
                callbacks.eventAnalytics.onListingsFiltered(
                    TsmEventListingsFilter(
                        false,
                        callbacks.event.id,
                        TsmEnumEventListingsFilterType.OBSTRUCTED_VIEW,
                        TsmEnumEventListingsUiOrigin.FILTER_SORT_MODAL,
                    ).also {
                        // Checked maps to UNOBSTRUCTED_VIEW and unchecked to ALL, so unchecking is
                        // tracked as showing every listing.
                        it.obstructed_view_choice = if (unobstructedOnly) {
                            TsmEnumEventListingsObstructedViewChoice.UNOBSTRUCTED_VIEW
                        } else {
                            TsmEnumEventListingsObstructedViewChoice.ALL
                        }
                    }
                )
                callbacks.dependencies.filtersController.updateSeatType(SeatTypeMeta.ObstructedView(unobstructedOnly))
            }
        )
    }
}
