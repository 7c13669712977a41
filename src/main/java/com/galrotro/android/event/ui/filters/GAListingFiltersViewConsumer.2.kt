/*
 * Consumer whose action is picked by classId. Id 0 takes a Boolean, shows or hides the seller-type
 * spinner, and wires its primary-only stream and listener. Id 1 ignores the value and subscribes
 * the view to the pricing, access-code, e-ticket, primary-only, promo-code, seat-type and
 * bundle-mode streams, each passed to view.bind. Any other id takes a (sort method, listings
 * response) pair and rebuilds the sort dropdown. Every branch works through view.binding and the
 * shared dependencies, and each casts t without a check, so a value of the wrong type throws.
 */
package com.galrotro.android.event.ui.filters

import androidx.core.view.isVisible
import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.android.event.ui.hybrid.listing.isBestSeatEnabled
import com.galrotro.android.event.ui.hybrid.listing.isDealScoreEnabled
import com.galrotro.android.ui.view.GalroTroListingSortDropdown.DropDownData
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.kotlin.extensions.copyWithUpdatedItem
import com.galrotro.maps.mapbox.hybrid.HybridMapViewMapper
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import kotlinx.coroutines.rx2.`RxSchedulerKt$$ExternalSyntheticLambda0`

public class GAListingFiltersViewConsumer(
    private val view: GAListingFiltersView,
    private val dependencies: GAListingFiltersView.Dependencies,
    private val classId: Int,
) : Consumer<Any> {

    override fun accept(t: Any) {
        when (classId) {
            0 -> {
                // Spinner visibility is set before the primary-only subscription is made.
                val isPrimaryFilterEnabled = t as Boolean
                view.binding.sellerTypeSpinner.isVisible = isPrimaryFilterEnabled
                view.bind(
                    dependencies.filtersController.isPrimaryOnly()
                        .subscribe(GAListingFiltersViewBindingConsumer(view, 5)),
                )
                // Assigning here replaces any listener set on the spinner earlier.
                view.binding.sellerTypeSpinner.listener = GAListingFiltersViewSellerTypeListener(dependencies)
            }
            1 -> {
                // The incoming value is never read in this branch; its arrival only triggers these
                // bindings. Pricing option and seat types pass through HybridMapViewMapper before
                // they reach their consumers.
                view.bind(
                    dependencies.filtersController.pricingOption()
                        .map(HybridMapViewMapper(17))
                        .subscribe(GAListingFiltersViewBindingConsumer(view, 10)),
                )
                view.bind(
                    dependencies.accessCodeProvider.accessCode()
                        .map(GAListingFiltersViewMapper(view, 3))
                        .subscribe(GAListingFiltersViewBindingConsumer(view, 9)),
                )
                view.bind(
                    dependencies.filtersController.eTickets()
                        .subscribe(GAListingFiltersViewBindingConsumer(view, 7)),
                )
                view.bind(
                    dependencies.filtersController.isPrimaryOnly()
                        .subscribe(GAListingFiltersViewBindingConsumer(view, 6)),
                )
                view.bind(
                    dependencies.filtersController.promoCodeEligibleOnly()
                        .subscribe(GAListingFiltersViewBindingConsumer(view, 4)),
                )
                view.bind(
                    dependencies.filtersController.seatTypes()
                        .map(HybridMapViewMapper(18))
                        .subscribe(GAListingFiltersViewBindingConsumer(view, 11)),
                )
                val listingsPackagesController = dependencies.listingsPackagesController
                // combineLatest waits until view.event and singleBundleMode have each emitted
                // once. After that it emits a new pair whenever either one changes, so a
                // bundle-mode toggle re-emits with the last event.
                view.bind(
                    Observables.combineLatest(view.event, listingsPackagesController.singleBundleMode)
                        .subscribe(GAListingFiltersViewBindingConsumer(view, 8)),
                )
            }
            else -> {
                // Because of erasure, only the Pair type is checked here; a wrong element type
                // fails later, where the element is used.
                val pair = t as Pair<ListingSortMethod, ListingsResponse>
                val sortMethod = pair.first
                val listingsResponse = pair.second
                // Declared var because the fallback below may replace it. It is the target list
                // that addAllIfEnabled fills.
                var items: MutableList<DropDownData> = mutableListOf()

                // Both flags are computed from the response, so the available sort options can
                // change with each listings result.
                val hasBestSeatData = dependencies.listingSortOptions.isBestSeatEnabled(listingsResponse)
                val hasDealScoreData = dependencies.listingSortOptions.isDealScoreEnabled(listingsResponse)
                val listingSortOptions = dependencies.listingSortOptions
                // Price sorting is on unless the options force a value
                val sortByPriceEnabled = if (listingSortOptions._state.shouldForce) {
                    listingSortOptions._state.sortByPriceEnabled
                } else {
                    true
                }

                when (sortMethod) {
                    ListingSortMethod.SORT_BY_PRICE -> {
                        // Entries always go in Price, DealScore, BestSeat order; the branches
                        // differ only in which entry is selected.
                        GAListingFiltersView.addAllIfEnabled(
                            items = items,
                            bestSeatEnabled = hasBestSeatData,
                            dealScoreEnabled = hasDealScoreData,
                            sortByPriceEnabled = sortByPriceEnabled,
                            DropDownData.Price(selected = true),
                            DropDownData.DealScore(selected = false),
                            DropDownData.BestSeat(selected = false),
                        )
                    }

                    ListingSortMethod.SORT_BY_DEAL_SCORE -> {
                        GAListingFiltersView.addAllIfEnabled(
                            items = items,
                            bestSeatEnabled = hasBestSeatData,
                            dealScoreEnabled = hasDealScoreData,
                            sortByPriceEnabled = sortByPriceEnabled,
                            DropDownData.Price(selected = false),
                            DropDownData.DealScore(selected = true),
                            DropDownData.BestSeat(selected = false),
                        )
                    }

                    ListingSortMethod.SORT_BY_BEST_SEAT -> {
                        GAListingFiltersView.addAllIfEnabled(
                            items = items,
                            bestSeatEnabled = hasBestSeatData,
                            dealScoreEnabled = hasDealScoreData,
                            sortByPriceEnabled = sortByPriceEnabled,
                            DropDownData.Price(selected = false),
                            DropDownData.DealScore(selected = false),
                            DropDownData.BestSeat(selected = true),
                        )
                    }

                    else -> {
                        // Any other sort method falls back to Deal Score selected, the same list
                        // as SORT_BY_DEAL_SCORE.
                        GAListingFiltersView.addAllIfEnabled(
                            items = items,
                            bestSeatEnabled = hasBestSeatData,
                            dealScoreEnabled = hasDealScoreData,
                            sortByPriceEnabled = sortByPriceEnabled,
                            DropDownData.Price(selected = false),
                            DropDownData.DealScore(selected = true),
                            DropDownData.BestSeat(selected = false),
                        )
                    }
                }

                // The isNotEmpty check keeps first() from throwing when every option was left out.
                // For example, [Price(enabled=false), DealScore(enabled=false)] is rebuilt around
                // a copy of Price, while an empty list reaches the spinner unchanged.
                if (items.isNotEmpty() && items.none { item -> item.enabled }) {
                    // If there's no default, use whatever is first
                    val enabledSelection = items.first().makeCopy()
                    items = items.copyWithUpdatedItem(
                        enabledSelection,
                        GAListingFiltersViewSortSelectionUpdate(enabledSelection),
                    ).toMutableList()
                }

                view.binding.sortSpinner.setData(items)
                // post queues the runnable on the spinner's message queue, so it runs after
                // setData and sees the new list.
                view.binding.sortSpinner.post(`RxSchedulerKt$$ExternalSyntheticLambda0`(view, 12))
            }
        }
    }
}
