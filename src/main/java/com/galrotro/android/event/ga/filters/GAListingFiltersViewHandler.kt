/*
 * Holds several callbacks in one class, and the kind byte picks which one runs. Kind 0 subscribes
 * the filters view to the filters controller, the access code provider and the view's event
 * stream. Kind 1 reacts to a Boolean by setting up the seller-type spinner. Kind 2 builds the sort
 * dropdown from a sort method and a listings response. Kind 3 and every other kind feed histogram
 * or current-value data into the price graph. Each subscription made here goes into the view's
 * compositeDisposable, and controller streams are observed on the main scheduler before they touch
 * views.
 */
package com.galrotro.android.event.ga.filters

import com.galrotro.android.deeplink.UrisFunction
import com.galrotro.android.event.GalroTroAccessCodeProvider
import com.galrotro.android.event.ga.GeneralAdmissionComposablesAction
import com.galrotro.android.event.ui.listing.isBestSeatEnabled
import com.galrotro.android.event.ui.listing.isDealScoreEnabled
import com.galrotro.android.listings.core.ListingFiltersControllerImpl
import com.galrotro.android.ui.view.GalroTroListingSortDropdown.DropDownData
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.domain.common.model.listings.ListingsResponse
import com.galrotro.kotlin.extensions.KotlinDataUtilsFunction
import com.galrotro.kotlin.extensions.copyWithUpdatedItem
import com.galrotro.pricegraph.PriceGraphController

internal class GAListingFiltersViewHandler(
    private val view: GAListingFiltersView,
    private val dependencies: GAListingFiltersView.Dependencies,
    private val kind: Byte
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0.toByte() -> {
                // The controller is cast to ListingFiltersControllerImpl for every stream, so any
                // other controller type throws ClassCastException here. pricingOption values are
                // mapped before they reach the view, while the small bytes passed to each mapper,
                // consumer and action choose their own behavior.
                val disposable = (dependencies.filtersController as ListingFiltersControllerImpl).pricingOption()
                    .map(GAListingFiltersViewMapper(UrisFunction(18), 9))
                    .observeOn(view.dependencies.rxSched.main())
                    .subscribe(GAListingFiltersViewConsumer(GAListingFiltersViewAction(view, 2), 11))
                // Adding each subscription to compositeDisposable lets the view dispose all of
                // them together. A subscription left out of it would stay active until its stream
                // ends.
                view.compositeDisposable.add(disposable)
                // The current access code goes through a view action inside the mapper before a
                // second view action consumes the mapped value.
                val disposable2 = (dependencies.accessCodeProvider as GalroTroAccessCodeProvider).currentCode
                    .map(GAListingFiltersViewMapper(GAListingFiltersViewAction(view, 10), 6))
                    .observeOn(view.dependencies.rxSched.main())
                    .subscribe(GAListingFiltersViewConsumer(GAListingFiltersViewAction(view, 11), 8))
                view.compositeDisposable.add(disposable2)
                // eTickets, isPrimaryOnly and promoCodeEligibleOnly reach their consumers
                // unmapped, only moved onto the main thread.
                val disposable3 = (dependencies.filtersController as ListingFiltersControllerImpl).eTickets()
                    .observeOn(view.dependencies.rxSched.main())
                    .subscribe(GAListingFiltersViewConsumer(GAListingFiltersViewAction(view, 3), 14))
                view.compositeDisposable.add(disposable3)
                val disposable4 = (dependencies.filtersController as ListingFiltersControllerImpl).isPrimaryOnly()
                    .observeOn(view.dependencies.rxSched.main())
                    .subscribe(GAListingFiltersViewConsumer(GAListingFiltersViewAction(view, 1), 10))
                view.compositeDisposable.add(disposable4)
                val disposable5 = (dependencies.filtersController as ListingFiltersControllerImpl).promoCodeEligibleOnly()
                    .observeOn(view.dependencies.rxSched.main())
                    .subscribe(GAListingFiltersViewConsumer(GAListingFiltersViewAction(view, 5), 18))
                view.compositeDisposable.add(disposable5)
                // Seat types are mapped the same way as the pricing option before view action 4
                // consumes them.
                val disposable6 = (dependencies.filtersController as ListingFiltersControllerImpl).seatTypes()
                    .map(GAListingFiltersViewMapper(UrisFunction(19), 10))
                    .observeOn(view.dependencies.rxSched.main())
                    .subscribe(GAListingFiltersViewConsumer(GAListingFiltersViewAction(view, 4), 16))
                view.compositeDisposable.add(disposable6)
                // There is no observeOn on this chain, so the consumer runs on whichever thread
                // the event stream emits on. It also receives the listings packages controller.
                val disposable7 = view.event
                    .subscribe(GAListingFiltersViewConsumer(
                        GeneralAdmissionComposablesAction(view, dependencies.listingsPackagesController, 10),
                        15
                    ))
                view.compositeDisposable.add(disposable7)
                Unit
            }
            // p1 must be a Boolean here; any other type throws ClassCastException.
            1.toByte() -> {
                val it = p1 as Boolean
                // The seller-type spinner's visibility is set directly from the flag before its
                // data subscription and listener are attached.
                view.binding.sellerTypeSpinner.visibility = if (it) 0 else 8
                // This branch adds a new isPrimaryOnly subscription to the composite each time it
                // runs. That subscription observes on dependencies.rxSched instead of
                // view.dependencies.rxSched.
                val disposable = (dependencies.filtersController as ListingFiltersControllerImpl).isPrimaryOnly()
                    .observeOn(dependencies.rxSched.main())
                    .subscribe(GAListingFiltersViewConsumer(GAListingFiltersViewAction(view, 13), 17))
                view.compositeDisposable.add(disposable)
                // A new SellerTypeListener built from dependencies is set on the spinner on every
                // call.
                view.binding.sellerTypeSpinner.setListener(SellerTypeListener(dependencies))
                Unit
            }
            // p1 must be a Pair of ListingSortMethod and ListingsResponse; either cast throws if
            // the pair holds other types.
            2.toByte() -> {
                val it = p1 as Pair<*, *>
                val sortMethod = it.first as ListingSortMethod
                val response = it.second as ListingsResponse
                val list = ArrayList<DropDownData>()
                // Both enablement flags come from the same response, so they are worked out once
                // and shared by whichever sort branch runs.
                val isBestSeatEnabled = dependencies.listingSortOptions.isBestSeatEnabled(response)
                val isDealScoreEnabled = dependencies.listingSortOptions.isDealScoreEnabled(response)
                // Every branch passes the same three options, and only the option matching the
                // sort method gets true. For example, SORT_BY_PRICE passes Price(true),
                // DealScore(false) and BestSeat(false).
                when (sortMethod) {
                    ListingSortMethod.SORT_BY_BEST_SEAT -> {
                        GAListingFiltersView.setSortSelectionAddAllIfEnabled(list, isBestSeatEnabled, isDealScoreEnabled, true,
                            DropDownData.Price(false),
                            DropDownData.DealScore(false),
                            DropDownData.BestSeat(true)
                        )
                    }
                    ListingSortMethod.SORT_BY_DEAL_SCORE -> {
                        GAListingFiltersView.setSortSelectionAddAllIfEnabled(list, isBestSeatEnabled, isDealScoreEnabled, true,
                            DropDownData.Price(false),
                            DropDownData.DealScore(true),
                            DropDownData.BestSeat(false)
                        )
                    }
                    ListingSortMethod.SORT_BY_PRICE -> {
                        GAListingFiltersView.setSortSelectionAddAllIfEnabled(list, isBestSeatEnabled, isDealScoreEnabled, true,
                            DropDownData.Price(true),
                            DropDownData.DealScore(false),
                            DropDownData.BestSeat(false)
                        )
                    }
                    else -> {
                        // Any other sort method is handled like SORT_BY_DEAL_SCORE, with DealScore
                        // marked true.
                        GAListingFiltersView.setSortSelectionAddAllIfEnabled(list, isBestSeatEnabled, isDealScoreEnabled, true,
                            DropDownData.Price(false),
                            DropDownData.DealScore(true),
                            DropDownData.BestSeat(false)
                        )
                    }
                }
                // When no option is enabled, fall back to an updated copy of the first one
                if (list.isNotEmpty() && list.none { item: DropDownData -> item.enabled }) {
                    // The isNotEmpty guard keeps first() from throwing, so an empty list skips
                    // this step and reaches the spinner empty. Here the first item's copy is given
                    // to copyWithUpdatedItem along with an item updater holding that same copy,
                    // and the result is wrapped in a new ArrayList.
                    val data = list.first().makeCopy()
                    val mutableList = ArrayList(
                        list.copyWithUpdatedItem(
                            data,
                            KotlinDataUtilsFunction(0),
                            GAListingFiltersViewItemUpdater(4, data)
                        )
                    )
                    // The contents of list are replaced in place, so the same list object is what
                    // setData receives below.
                    list.clear()
                    list.addAll(mutableList)
                }
                view.binding.sortSpinner.setData(list)
                // Applying the selection is posted to the spinner's queue, so it runs on a later
                // turn of the main thread, after setData has returned.
                view.binding.sortSpinner.post { GAListingFiltersView.applySortSelection(view) }
                Unit
            }
            // p1 must be a HistogramModel. The price graph is set up with the resolved currency
            // before the histogram data is applied, and the branch below keeps the same order.
            3.toByte() -> {
                val it = p1 as PriceGraphController.HistogramModel
                GAListingFiltersView.initPriceGraphApplyResolvedCurrency(view, dependencies)
                view.binding.listingFiltersPriceView.setHistogramData(it)
                Unit
            }
            else -> {
                // Every kind outside 0 to 3 lands here and casts p1 to CurrentValuesOutput, so any
                // other payload throws ClassCastException.
                val it = p1 as PriceGraphController.CurrentValuesOutput
                GAListingFiltersView.initPriceGraphApplyResolvedCurrency(view, dependencies)
                view.binding.listingFiltersPriceView.setCurrentValuesData(it)
                Unit
            }
        }
    }
}
