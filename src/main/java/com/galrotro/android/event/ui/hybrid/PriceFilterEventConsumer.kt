/*
 * Runs one of five jobs per emitted value, chosen by classId, and casts first and second inside
 * each branch. Branch 0 applies or clears a tapped price pill's filter, 1 opens the access code
 * bottom sheet, 2 logs a listing click, 3 logs a primary/resale choice, and any other value shows
 * the professional event sheet in a compose view. A wrong pairing of classId and arguments fails
 * with ClassCastException on the first value, not at construction.
 */
package com.galrotro.android.event.ui.hybrid

import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.android.api.listings.model.PillData
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.event.ui.hybrid.listing.toolbar.categories.PillViewModel
import com.galrotro.android.event.ui.hybrid.listing.toolbar.categories.PillViewModel.State
import com.galrotro.domain.common.model.event.Event
import com.galrotro.java.tracker.TsmEnumEventAccessCodeModalUiOrigin
import com.galrotro.java.tracker.TsmEnumEventListingsFilterType
import com.galrotro.java.tracker.TsmEnumEventListingsPrimaryResaleChoice
import com.galrotro.java.tracker.TsmEnumEventListingsUiOrigin
import com.galrotro.java.tracker.TsmEventListingsFilter
import com.galrotro.maps.helper.PricingOption
import com.galrotro.maps.model.listing.CurrentMinMaxPrice
import io.reactivex.functions.Consumer
import kotlin.Pair

class PriceFilterEventConsumer(
    private val classId: Int,
    private val first: Any,
    private val second: Any,
) : Consumer<Any> {

    /**
     * Fixes classId 3 and puts the choice in first and the controller in second, the order branch
     * 3 casts to; ResaleToggledSubscription passes the same arguments directly.
     */
    constructor(controller: HybridPillController, choice: TsmEnumEventListingsPrimaryResaleChoice) : this(
        3,
        choice,
        controller,
    )

    override fun accept(param: Any) {
        // Only branches 0 and 3 use this origin.
        val origin = TsmEnumEventListingsUiOrigin.COLLECTIONS_BAR

        when (classId) {
            // Fed by PriceFilterSubscription with the current event and pricing option; first is
            // the pill as it was when the tap was registered, so its state is a snapshot.
            0 -> {
                first as PillViewModel
                second as HybridPillController

                param as Pair<Event, PricingOption>

                val event = param.first
                val pricingOption = param.second

                // A NORMAL pill is being turned on: log the selection once, log a PRICE filter
                // with the range for the current pricing option, then apply that range.
                if (first.state == State.NORMAL) {
                    second.registerDisposable(CollectionSelectedSubscription(second, first.pill))

                    val value = first.pill.data as PillData.PriceAdjustment
                    val range = value.rangeForPricingOption(pricingOption)

                    fun t1() {
                        second.dependencies.eventAnalytics.onListingsFiltered(
                            TsmEventListingsFilter(
                                true,
                                event.id,
                                TsmEnumEventListingsFilterType.PRICE,
                                origin,
                            ).also {
                                it.price_lower = range.minAsBigDecimal
                                it.price_upper = range.maxAsBigDecimal
                            },
                        )
                    }
                    t1()

                    val price = CurrentMinMaxPrice(range.minAsBigDecimal, range.maxAsBigDecimal)
                    second.dependencies.listingFiltersController.setPrices(price)
                } else {
                    // Turning a SELECTED pill off logs a deselection, which without take(1)
                    // repeats for later events, then restores lastPriceRelay's range, or sets both
                    // bounds to null when the relay has no value.
                    second.registerDisposable(CollectionDeselectedSubscription(second, first.pill))

                    // fall back to the last known price range
                    second.dependencies.listingFiltersController.setPrices(
                        second.dependencies.lastPriceRelay.value ?: CurrentMinMaxPrice(
                            null,
                            null,
                        ),
                    )
                }
            }

            // Shows the access code sheet with the response's availability remediation and the
            // origin passed as second.
            1 -> {
                first as HybridMapboxUiEventFragment
                second as TsmEnumEventAccessCodeModalUiOrigin

                param as Pair<Event, ListingsResponse>

                val event = param.first
                val listingsResponse = param.second

                first.showAccessCodeBottomSheet(
                    event,
                    listingsResponse.availability.remediation,
                    second,
                )
            }

            // Logs a click on the Listing passed as second for each emitted event, using the
            // fragment's pricing helper.
            2 -> {
                first as HybridMapboxUiEventFragment
                second as Listing

                param as Event

                fun t1() {
                    first.eventAnalytics.onListingClicked(
                        param,
                        second,
                        first.pricingHelper,
                    )
                }
                t1()
            }

            // Fed by ResaleToggledSubscription with take(1), so each choice is logged once as
            // PRIMARY_RESALE.
            3 -> {
                second as HybridPillController
                first as TsmEnumEventListingsPrimaryResaleChoice

                fun t1() {
                    second.dependencies.eventAnalytics.onListingsFiltered(
                        TsmEventListingsFilter(
                            true,
                            (param as Event).id,
                            TsmEnumEventListingsFilterType.PRIMARY_RESALE,
                            origin,
                        ).also {
                            it.primary_resale_choice = first
                        },
                    )
                }
                t1()
            }

            else -> {
                first as SgComposeView
                second as HybridMapboxUiEventFragment

                param as Event

                // setContent replaces the view's content, so each emitted event redraws the sheet
                // for that event.
                first.setContent {
                    ProfessionalEventBottomSheet(
                        parentFragment = second,
                        event = param,
                    )
                }
            }
        }
    }
}
