/*
 * Builds the Epoxy rows for a general-admission listings screen: an optional resale disclosure, a
 * header with a horizontal ticket-quantity picker and a filters button, a divider, and then either
 * an empty-state row or a lowest-price section followed by the other listings. buildModels
 * subscribes to the event Single and passes the event and venue, or nulls on error, to
 * buildModelsWithVenue, which decides the layout. The quantity header's holder owns a nested typed
 * controller that draws one circle per quantity label. That controller and the listing rows report
 * taps through the shared Listener. Attaching to a RecyclerView installs a scroll listener and an
 * adapter observer, and detaching removes the same instances through the two fields that keep
 * them.
 */
package com.galrotro.android.event.ga

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.Typed3EpoxyController
import com.galrotro.android.epoxy.SgTypedEpoxyController
import com.galrotro.android.event.ga.filters.GATicketQuantityCircleViewModel_
import com.galrotro.android.event.ga.view.GAListingViewModel_
import com.galrotro.android.event.ga.view.OnListingClickListener
import com.galrotro.android.event.ga.view.ResaleDisclosureViewModel_
import com.galrotro.android.event.ga.view.TicketQuantityAdapter
import com.galrotro.android.event.ui.listing.Model.Listings
import com.galrotro.android.listings.core.GetListingDisplayPriceForEventLogic
import com.galrotro.android.ui.adapter.recycler.SpacingItemDecoration
import com.galrotro.android.ui.recyclerview.epoxy.DividerEpoxyModel_
import com.galrotro.android.ui.utilities.KotlinRecyclerViewUtils
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.domain.common.model.venue.Venue
import com.galrotro.event.view.databinding.ViewGaQuantityListHeaderBinding

import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.subscribeBy

class GeneralAdmissionListingController(
    private val context: Context,
    private val event: Single<Event>,
    private val listener: Listener,
    private val getListingDisplayPriceForEvent: GetListingDisplayPriceForEventLogic,
) : SgTypedEpoxyController<GeneralAdmissionListingController.GeneralAdmissionListingModel>(context) {
    /**
     * 16 dp in pixels, used as the left and right inset of the header divider with zero vertical
     * inset, computed once at construction.
     */
    private val dividerMargins = ViewUtils.dpToPx(16f, context).toInt().let { Rect(it, 0, it, 0) }

    /**
     * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView, so the exact
     * instances that were registered can be removed.
     */
    private var dataObserver: RecyclerView.AdapterDataObserver? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * The Disposable from subscribeBy is not kept, which is why CheckResult is suppressed.
     */
    @SuppressLint("CheckResult")
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun buildModels(model: GeneralAdmissionListingModel) {
        // On error the event and venue become null, so the screen shows only the disclosure,
        // header, divider and empty-state row.
        event.subscribeBy(
            onError = {
                this.buildModelsWithVenue(model, null, null)
            },
            onSuccess = { event ->
                this.buildModelsWithVenue(model, event, event.venue)
            }
        )
    }

    @Suppress("LongMethod", "ComplexMethod")
    private fun buildModelsWithVenue(model: GeneralAdmissionListingModel, event: Event?, venue: Venue?) {
        // Exhaustive when over the disclosure subtypes: the per-row resale indicator is on for the
        // four mixed or resale-only variants and off for None and AllTicketsFromBoxOffice.
        val showResale = model.resaleDisclosure.let {
            when (it) {
                is Listings.ResaleDisclosure.None -> false
                is Listings.ResaleDisclosure.Some.AllTicketsFromBoxOffice -> false
                is Listings.ResaleDisclosure.Some.MixedInventory -> true
                is Listings.ResaleDisclosure.Some.MixedInventoryAboveOrBelowFaceValue -> true
                is Listings.ResaleDisclosure.Some.ResaleOnly -> true
                is Listings.ResaleDisclosure.Some.ResaleOnlyAboveOrBelowFaceValue -> true
            }
        }
        // The banner appears for every Some variant, including AllTicketsFromBoxOffice, even
        // though that variant leaves the row indicator off.
        if (model.resaleDisclosure is Listings.ResaleDisclosure.Some) {
            ResaleDisclosureViewModel_()
                .resaleDisclosure(model.resaleDisclosure)
                .id("resale-disclosure")
                .addTo(this)
        }

        // Quantity header
        `GeneralAdmissionListingController$QuantityHeaderModel_`()
            .id("header-quantity")
            .listener(listener)
            .selection(model.selectedQuantity.toInt())
            .addTo(this)

        // The divider is added before the empty check, so it appears in both the empty and the
        // filled layouts.
        DividerEpoxyModel_()
            .id("header-divider")
            .margins(dividerMargins)
            .addTo(this)

        // Returning here skips both price sections. For example, a loaded event with zero listings
        // still shows the disclosure, the header and the divider above the empty row.
        if (event == null || model.listings.isEmpty()) {
            `GeneralAdmissionListingController$ListingsEmptyModel_`().id("listings-empty").addTo(this)
            return
        }

        // Headers
        `GeneralAdmissionListingController$HeaderModel_`()
            .id("headers-lowest-price")
            .textRes(R.string.listings_ga_lowest_price_header)
            .addTo(this)

        // Lowest price listing
        gaListingModel(
            event = event,
            listing = model.listings[0],
            isShowingResaleIndicator = showResale,
            venue = venue,
            pricingOption = model.pricingOption,
        ).addTo(this)

        // All prices header, shown only when more listings follow
        `GeneralAdmissionListingController$HeaderModel_`()
            .id("header-all-prices")
            .textRes(R.string.listings_ga_all_prices_header)
            .addIf(model.listings.size > 1, this)

        // Remaining listings
        (1 until model.listings.size).asSequence()
            .map { model.listings[it] }
            .map { listing ->
                gaListingModel(
                    event = event,
                    listing = listing,
                    isShowingResaleIndicator = showResale,
                    venue = venue,
                    pricingOption = model.pricingOption
                )
            }.forEach { it.addTo(this) }
    }

    /**
     * Builds one listing row. The listing id becomes the Epoxy model id, so rows are matched
     * across rebuilds by listing. The display price is computed at build time from the listing and
     * the event.
     */
    private fun gaListingModel(
        event: Event,
        listing: Listing,
        isShowingResaleIndicator: Boolean,
        venue: Venue?,
        pricingOption: PricingOption,
    ): GAListingViewModel_ {
        return GAListingViewModel_()
            .id(listing.id)
            .onListingClickListener(object : OnListingClickListener {
                // Forwards the tapped listing, which is the argument the row passes in, to the
                // controller's Listener.
                override fun invoke(p1: Listing) {
                    listener.onListingClicked(p1)
                }
            })
            .onShowCostItemization(
                if (event.displayConfig.itemizationRequired) {
                    { listingForCostDialog ->
                        listener.onShowCostItemization(listingForCostDialog)
                    }
                } else {
                    // With itemizationRequired false the row receives no itemization callback at
                    // all, rather than a callback that does nothing.
                    null
                }
            )
            .data(listing)
            .resale(isShowingResaleIndicator)
            .pricingOption(pricingOption)
            .venue(venue)
            .listingPrice(getListingDisplayPriceForEvent(listing, event))
    }

    /**
     * Returns the context passed to the constructor.
     */
    override fun getContext() = context

    /**
     * Callbacks for filter taps, quantity taps, listing taps and cost-itemization requests, shared
     * by the header holder and every listing row.
     */
    interface Listener {
        fun onFiltersClicked()
        fun onListingClicked(listing: Listing)
        fun onQuantitySelected(quantity: Int)
        fun onShowCostItemization(listing: Listing)
    }

    /**
     * Quantity header row. The listener and selection attributes take part in Epoxy's change
     * detection, so a new selection rebinds the row.
     */
    @Suppress("ArrayPrimitive")
    @EpoxyModelClass
    abstract class QuantityHeaderModel : EpoxyModelWithHolder<QuantityHeaderViewHolder>() {
        @EpoxyAttribute
        lateinit var listener: Listener

        @EpoxyAttribute
        var selection: Int = 0

        override fun getDefaultLayout(): Int = R.layout.view_ga_quantity_list_header

        /**
         * Each bind rebuilds the nested quantity controller with the holder's label arrays. The
         * delayed scroll is scheduled only when the selection differs from the one the holder last
         * recorded.
         */
        override fun bind(holder: QuantityHeaderViewHolder) {
            val currentSelection = this.selection
            holder.listener = this.listener
            holder.controller.setData(holder.normalItems, holder.selectedItems, currentSelection)

            // Because the holder starts with -1, the first bind of a new holder always schedules a
            // scroll.
            if (holder.selection != currentSelection) {
                holder.selection = currentSelection
                // The scroll runs 300 ms later through the picker's message queue and uses the
                // selection captured at bind time.
                holder.binding.recyclerQuantity.postDelayed(
                    {
                        /**
                         * scroll to current selection
                         */
                        holder.binding.recyclerQuantity.layoutManager?.let { layoutManager ->
                            if (layoutManager is LinearLayoutManager) {
                                // The picker places position selection minus one at the start
                                // edge. For selection 3, position 2 is aligned left, so one
                                // earlier circle stays visible. For selection 0, coerceAtLeast
                                // keeps the position at 0.
                                layoutManager.scrollToPositionWithOffset(
                                    (currentSelection - 1).coerceAtLeast(0),
                                    0
                                )
                            }
                        }
                    },
                    300
                )
            }
        }
    }

    /**
     * Holds the inflated header views, the label arrays, the last scrolled-to selection and one
     * nested quantity controller per view.
     */
    @Suppress("ArrayPrimitive")
    class QuantityHeaderViewHolder : EpoxyHolder() {
        lateinit var binding: ViewGaQuantityListHeaderBinding
        var listener: Listener? = null
        /**
         * -1 is a sentinel that differs from every selection set by bind.
         */
        var selection: Int = -1

        lateinit var normalItems: Array<CharSequence>
        lateinit var selectedItems: Array<CharSequence>

        /**
         * The Consumer reads listener at tap time, so the listener assigned in bind takes effect
         * without recreating the controller.
         */
        val controller = GaListingQuantityController(
            Consumer {
                listener?.onQuantitySelected(it)
            }
        )

        /**
         * Runs once per inflated view. The quantity RecyclerView, its adapter, its spacing
         * decoration and the filters click handler are therefore set up once, not on every bind.
         */
        override fun bindView(itemView: View) {
            binding = ViewGaQuantityListHeaderBinding.bind(itemView)

            // The two arrays are read by matching index, so the selected array needs at least as
            // many entries as the normal one.
            normalItems = itemView.context.resources.getTextArray(R.array.ga_quantity_selections)
            selectedItems = itemView.context.resources.getTextArray(R.array.ga_quantity_selections_selected)

            val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerQuantity.layoutManager = layoutManager
            binding.recyclerQuantity.adapter = controller.adapter
            val spacing = ViewUtils.dpToPx(8f, itemView.context).toInt()
            binding.recyclerQuantity.addItemDecoration(SpacingItemDecoration(spacing, 0))

            binding.layoutFilters.setOnClickListener {
                listener?.onFiltersClicked()
            }
        }
    }

    @Suppress("ArrayPrimitive")
    class GaListingQuantityController(
        private val onQuantitySelected: Consumer<Int>
    ) : Typed3EpoxyController<Array<CharSequence>, Array<CharSequence>, Int>() {

        /**
         * Draws one circle per normal label. Its index serves as the model id, the value sent on
         * tap and the value compared with selection. For example, selection 2 marks the third
         * circle, and a null selection marks none.
         */
        override fun buildModels(normalItems: Array<CharSequence>, selectedItems: Array<CharSequence>, selection: Int?) {
            normalItems.forEachIndexed { index, _ ->
                GATicketQuantityCircleViewModel_()
                    .id(index)
                    .listener(View.OnClickListener {
                        onQuantitySelected.accept(index)
                    })
                    .data(
                        TicketQuantityAdapter.ItemViewModel(
                            normalLabel = normalItems[index],
                            selectedLabel = selectedItems[index],
                            isSelected = selection != null && index == selection
                        )
                    )
                    .addTo(this)
            }
        }
    }

    /**
     * Header text row. It binds the string resource held in textRes into the row's TextView.
     */
    @EpoxyModelClass
    abstract class HeaderModel : EpoxyModel<TextView>() {
        @EpoxyAttribute
        @StringRes
        var textRes: Int = 0

        override fun getDefaultLayout(): Int = R.layout.view_ga_list_price_header

        override fun bind(view: TextView) {
            view.setText(textRes)
        }
    }

    /**
     * Static empty-state row with no bound data.
     */
    @EpoxyModelClass
    abstract class ListingsEmptyModel : EpoxyModel<TextView>() {
        override fun getDefaultLayout(): Int = R.layout.view_ga_no_matching_listings
    }

    /**
     * The listener pair is stored before registration. If the RecyclerView has no adapter, the
     * observer is still stored but not registered.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // Listeners are kept so they can be removed again on detach
        KotlinRecyclerViewUtils
            .getScrollToTopOnNewItemsListeners(recyclerView, Int.MAX_VALUE, true)
            .also { (onScroll, observer) ->
                scrollListener = onScroll
                dataObserver = observer
            }.let { (onScroll, observer) ->
                recyclerView.addOnScrollListener(onScroll)
                recyclerView.adapter?.registerAdapterDataObserver(observer)
            }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)

        // Each field is nulled after removal, so a second detach makes no further calls.
        dataObserver?.let {
            recyclerView.adapter?.unregisterAdapterDataObserver(it)
            dataObserver = null
        }
        scrollListener?.let {
            recyclerView.removeOnScrollListener(it)
            scrollListener = null
        }
    }

    /**
     * Input for one build. selectedQuantity is narrowed to Int for the quantity header.
     */
    data class GeneralAdmissionListingModel(
        val listings: List<Listing>,
        val selectedQuantity: Long,
        val resaleDisclosure: Listings.ResaleDisclosure,
        val pricingOption: PricingOption,
        val showAllInPriceByDefault: Boolean
    )
}
