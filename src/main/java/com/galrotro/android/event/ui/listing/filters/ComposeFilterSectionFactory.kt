/*
 * Builds the filter sections for the event listings filter sheet and ties each one to the shared
 * filters controller, analytics and the screen listener. Each instance method reads what it needs
 * from a ContentCallbacks (dependencies, eventAnalytics, event, userPreferences, listener) and
 * returns a ComposeListingFilterSection whose handlers run when the user acts. In the ADA, prime,
 * resale and obstructed-view sections the handler records an analytics event before it updates the
 * controller. The companion's sortMethod is a pure check that falls back to price sort, and the
 * factory keeps no state of its own.
 */
package com.galrotro.android.event.ui.listing.filters

import com.galrotro.android.R
import com.galrotro.android.event.ui.listing.isBestSeatEnabled
import com.galrotro.android.event.ui.listing.isDealScoreEnabled
import com.galrotro.android.listings.core.SeatTypeMeta
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.domain.common.model.listings.ListingsResponse
import com.galrotro.java.tracker.TsmEnumEventListingsFilterType
import com.galrotro.java.tracker.TsmEnumEventListingsObstructedViewChoice
import com.galrotro.java.tracker.TsmEnumEventListingsUiOrigin
import com.galrotro.java.tracker.TsmEventListingsFilter
import java.math.BigDecimal

/**
 * Has no constructor parameters, so every section depends only on the ContentCallbacks passed to
 * its method.
 */
internal class ComposeFilterSectionFactory(
) {

    /**
     * sortMethod needs no factory instance and can be called before any section is built.
     */
    companion object {
        /**
         * The sort to show for the current listings: a best-seat or deal-score sort that they do
         * not support falls back to price sort.
         */
        fun sortMethod(
            sortMethod: ListingSortMethod,
            dependencies: ComposeSortMethodController.Dependencies,
            response: ListingsResponse,
        ): ListingSortMethod {
            // This is true only when the method is best seat and the options report it disabled
            // for this response. For example, SORT_BY_BEST_SEAT with isBestSeatEnabled false gives
            // true, and the result becomes SORT_BY_PRICE.
            val isBestSeatButDisabled = sortMethod == ListingSortMethod.SORT_BY_BEST_SEAT &&
                !dependencies.listingSortOptions.isBestSeatEnabled(response)
            // This is the same test for deal score. SORT_BY_DEAL_SCORE is kept when
            // isDealScoreEnabled returns true for the response.
            val isDealScoreButDisabled = sortMethod == ListingSortMethod.SORT_BY_DEAL_SCORE &&
                !dependencies.listingSortOptions.isDealScoreEnabled(response)
            // Any other method, price sort included, is returned unchanged without an enablement
            // check.
            return if (isBestSeatButDisabled || isDealScoreButDisabled) ListingSortMethod.SORT_BY_PRICE else sortMethod
        }
    }

    /**
     * The range, step size and multiplier go straight to PriceFilterSection; the factory neither
     * checks nor scales them.
     */
    fun priceFilterSection(
        callbacks: ContentCallbacks,
        currencyCode: String,
        priceRange: Pair<BigDecimal, BigDecimal>,
        sliderStepSize: BigDecimal,
        priceMultiplier: BigDecimal,
    ): ComposeListingFilterSection {
        // These are read once here, so the tracking lambda keeps the analytics and event that were
        // current when the section was built.
        val eventAnalytics = callbacks.eventAnalytics
        val event = callbacks.event
        // The change callback only reports the tapped choice and the current filter values to
        // analytics. It makes no controller call itself.
        return PriceFilterSection(
            eventListingsFilters = callbacks.dependencies.filtersController,
            currencyCode = currencyCode,
            priceRange = priceRange,
            sliderStepSize = sliderStepSize,
            priceMultiplier = priceMultiplier,
            onPriceFilterChanged = { (choice, currentFilterValues) ->
                ListingFiltersTracking.trackPriceFiltered(
                    analytics = eventAnalytics,
                    tapped = choice,
                    currentFilterValues = currentFilterValues,
                    event = event,
                )
            },
        )
    }

    fun pdpPackagesFilterSection(
        callbacks: ContentCallbacks,
    ): ComposeListingFilterSection {
        // Tapping the show buttons goes to the listener's onPackagesClicked instead of changing a
        // filter here.
        return PdpPackagesFilterSection(
            listingsFilters = callbacks.dependencies.filtersController,
            onShowButtonsTapped = {
                callbacks.listener.onPackagesClicked()
            }
        )
    }

    fun showAdaOnlySeatsSection(
        callbacks: ContentCallbacks,
        adaSubtype: String,
    ): ComposeListingFilterSection {
        // The creator gets the filter object as it and wraps it in the ADA checkbox. Each value
        // change sends an ADA filter event and then sets the Accessible seat type, with adaSubtype
        // as its first and third argument and the checked value between them.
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
                        callbacks.listener.onAccessCodeClicked()
                    }
                )
            },
        )
    }

    fun primeOnlyTicketsSection(
        callbacks: ContentCallbacks,
    ): ComposeListingFilterSection {
        // The title, row and dialog texts are all certapass string resources, and the checkbox
        // state becomes the prime flag on the controller.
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
                        // The checked state is copied onto the event before it is sent, so the
                        // event records whether prime-only was turned on or off.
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
        callbacks: ContentCallbacks,
    ): ComposeListingFilterSection {
        // The one controller serves both as the listings filter and as the external resale filter.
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
        callbacks: ContentCallbacks,
    ): ComposeListingFilterSection {
        // After tracking, the controller's seat type becomes ObstructedView with the new flag.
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
                        // A checked box (true) is reported as UNOBSTRUCTED_VIEW and an unchecked
                        // one as ALL.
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
