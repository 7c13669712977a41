/*
 * Builds the general-admission listing screen as an Epoxy list: an optional return-policy callout,
 * a quantity picker header, a divider, then either the listings or an empty-state row. buildModels
 * waits on the event Single only to learn the venue, then passes the typed screen state to
 * buildModelsWithVenue. Quantity taps flow from the inner GaListingQuantityController through
 * QuantityHeaderViewHolder to the shared Listener, which also receives listing and filter clicks.
 * The holder remembers the last selection, so the picker scrolls only when the selected quantity
 * changes.
 */
package com.galrotro.android.event

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.Typed3EpoxyController
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.api.listings.model.ReturnPolicy
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.epoxy.SgTypedEpoxyController
import com.galrotro.android.event.pricing.AllInPricingHelper
import com.galrotro.android.event.ui.legacy.LegacyTicketQuantityCircleViewModel_
import com.galrotro.android.event.view.GAListingViewModel_
import com.galrotro.android.event.view.OnListingClickListener
import com.galrotro.android.event.view.SwapsCalloutModelModel_
import com.galrotro.android.event.view.TicketQuantityAdapter
import com.galrotro.android.ui.adapter.recycler.SpacingItemDecoration
import com.galrotro.android.ui.recyclerview.epoxy.DividerEpoxyModel_
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.venue.Venue
import com.galrotro.event.view.databinding.ViewGaQuantityListHeaderBinding
import com.galrotro.maps.helper.PricingOption
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import rx.functions.Action1

class GeneralAdmissionListingController(
    override val context: Context,
    private val event: Single<Event>,
    private val listener: Listener,
    private val learnMoreClickListener: (ReturnPolicy.Eligible) -> Unit,
) : SgTypedEpoxyController<GeneralAdmissionListingController.GeneralAdmissionListingModel>(context) {

    /**
     * 16dp inset on the left and right with no vertical inset, used by the header divider.
     */
    private val dividerMargins: Rect =
        ViewUtils.dpToPx(16f, context).toInt().let { margin -> Rect(margin, 0, margin, 0) }

    /**
     * Lazy, so the view component is looked up only when the first listing row needs a price.
     */
    private val allInPricingHelper: AllInPricingHelper by lazy {
        GalroTroDaggerUtils.getViewComponent<ViewComponent>(context, null).aipHelper()
    }

    @SuppressLint("CheckResult")
    override fun buildModels(model: GeneralAdmissionListingModel) {
        // An event error still builds the screen, just with a null venue passed to every listing
        // row.
        event.subscribeBy(
            onError = { buildModelsWithVenue(model, null) },
            onSuccess = { event -> buildModelsWithVenue(model, event.venue) }
        )
    }

    private fun buildModelsWithVenue(model: GeneralAdmissionListingModel, venue: Venue?) {
        val returnPolicy = model.returnPolicy
        // Only an eligible policy gets a callout; any other ReturnPolicy adds nothing above the
        // quantity header.
        if (returnPolicy is ReturnPolicy.Eligible) {
            SwapsCalloutModelModel_()
                .swapsCalloutId()
                .listener(learnMoreClickListener)
                .returnPolicy(returnPolicy)
                .addTo(this)
        }

        val quantityHeader = `GeneralAdmissionListingController$QuantityHeaderModel_`()
        quantityHeader.useQuantityHeaderId()
        // The header is added on every build, with or without listings, so quantity stays
        // selectable when the list is empty.
        quantityHeader
            .listener(listener)
            .selection(model.selectedQuantity.toInt())
            .addTo(this)

        DividerEpoxyModel_()
            .dividerId("header-divider")
            .margins(dividerMargins)
            .addTo(this)

        // Example with three listings: lowest-price header, listing 0, all-prices header, then
        // listings 1 and 2. With one listing, addIf skips the all-prices header. The first entry
        // is taken as-is, without sorting.
        if (model.listings.isNotEmpty()) {
            val lowestPriceHeader = `GeneralAdmissionListingController$HeaderModel_`()
            lowestPriceHeader.stringId("headers-lowest-price")
            lowestPriceHeader
                .textRes(R.string.ga_listings_headers_low_price)
                .addTo(this)

            gaListingModel(
                model.listings.first(),
                model.isShowingResaleIndicator,
                venue,
                model.pricingOption,
                model.showAllInPriceBeforeCheckout
            ).addTo(this)

            val allPricesHeader = `GeneralAdmissionListingController$HeaderModel_`()
            allPricesHeader.stringId("header-all-prices")
            allPricesHeader
                .textRes(R.string.ga_listings_headers_all_prices)
                .addIf(model.listings.size > 1, this)

            (1 until model.listings.size).asSequence()
                .map { model.listings[it] }
                .map { listing ->
                    gaListingModel(
                        listing,
                        model.isShowingResaleIndicator,
                        venue,
                        model.pricingOption,
                        model.showAllInPriceBeforeCheckout
                    )
                }.forEach {
                    it.addTo(this)
                }
        } else {
            // Empty listings replace both headers and all rows with a single fixed-id banner.
            val listingsEmpty = `GeneralAdmissionListingController$ListingsEmptyModel_`()
            listingsEmpty.useEmptyListingsId()
            listingsEmpty.addTo(this)
        }
    }

    private fun gaListingModel(
        listing: Listing,
        isShowingResaleIndicator: Boolean,
        venue: Venue?,
        pricingOption: PricingOption,
        showFeeAmount: Boolean
    ): GAListingViewModel_ {
        // Each row's Epoxy id comes from listing.id, so rows keep their identity across rebuilds;
        // clicks go straight to the shared listener, and the price comes from the all-in pricing
        // helper.
        return GAListingViewModel_()
            .listingId(listing.id)
            .onListingClickListener(OnListingClickListener { clicked -> listener.onListingClicked(clicked) })
            .data(listing)
            .resale(isShowingResaleIndicator)
            .pricingOption(pricingOption)
            .showFeeAmount(showFeeAmount)
            .venue(venue)
            .listingPrice(allInPricingHelper.getListingPrice(listing))
    }

    @EpoxyModelClass
    abstract class QuantityHeaderModel : EpoxyModelWithHolder<QuantityHeaderViewHolder>() {
        override fun getDefaultLayout(): Int = R.layout.view_ga_quantity_list_header

        @EpoxyAttribute
        @JvmField
        var listener: Listener? = null

        @EpoxyAttribute
        @JvmField
        var selection: Int = 0

        override fun bind(holder: QuantityHeaderViewHolder) {
            // The listener has to be set before the model is bound
            holder.listener = listener
                ?: throw UninitializedPropertyAccessException("lateinit property listener has not been initialized")
            // Rebuilds the circles on every bind, so the highlighted one follows the model's
            // selection even when no scroll is needed.
            holder.controller.setData(holder.normalItems, holder.selectedItems, selection)

            // Scrolls only when the selection differs from what the holder last saw. The holder
            // starts at -1, so a first bind with selection 2 scrolls to position 2 after 300 ms. A
            // tap has already stored its index through the holder's callback, so the rebuilt model
            // echoing it back causes no scroll. A negative selection is stored but never scrolled
            // to.
            if (holder.selection != selection) {
                holder.selection = selection
                holder.binding.recyclerQuantity.postDelayed({
                    if (selection >= 0)
                        holder.binding.recyclerQuantity.smoothScrollToPosition(selection)
                }, 300)
            }
        }
    }

    /**
     * Builds one circle per quantity label; each circle's id is its index, and a tap reports that
     * index through onQuantitySelected.
     */
    class GaListingQuantityController(
        private val onQuantitySelected: Action1<Int>
    ) : Typed3EpoxyController<Array<CharSequence>, Array<CharSequence>, Int?>() {
        override fun buildModels(normalItems: Array<CharSequence>, selectedItems: Array<CharSequence>, selection: Int?) {
            // selectedItems is read at the same index, so it needs at least as many entries as
            // normalItems; a null selection highlights nothing.
            for (i in normalItems.indices) {
                LegacyTicketQuantityCircleViewModel_()
                    .id(i)
                    .listener(View.OnClickListener { onQuantitySelected.call(i) })
                    .data(
                        TicketQuantityAdapter.ItemViewModel(
                            normalItems[i],
                            selectedItems[i],
                            selection != null && i == selection
                        )
                    )
                    .addTo(this)
            }
        }
    }

    @EpoxyModelClass
    abstract class HeaderModel : EpoxyModel<TextView>() {
        override fun getDefaultLayout(): Int = R.layout.ui_view_heading_1

        @EpoxyAttribute
        @JvmField
        var textRes: Int = 0

        override fun bind(view: TextView) {
            view.setText(textRes)
        }
    }

    @EpoxyModelClass
    abstract class ListingsEmptyModel : EpoxyModel<TextView>() {
        override fun getDefaultLayout(): Int = R.layout.ui_view_text_info_banner
    }

    /**
     * One implementation receives every callback from this screen: listing rows, quantity circles
     * and the filters control.
     */
    interface Listener {
        fun onListingClicked(listing: Listing)
        fun onQuantitySelected(quantity: Int)
        fun onFiltersClicked()
    }

    interface ViewComponent {
        fun aipHelper(): AllInPricingHelper
    }

    data class GeneralAdmissionListingModel(
        val listings: List<Listing>,
        val selectedQuantity: Long,
        val returnPolicy: ReturnPolicy,
        val isShowingResaleIndicator: Boolean,
        val pricingOption: PricingOption,
        val showAllInPriceBeforeCheckout: Boolean,
    )

    /**
     * Owns its own quantity controller, so each header view keeps separate picker state; the
     * lateinit fields are set in bindView and must not be read before it runs.
     */
    class QuantityHeaderViewHolder : EpoxyHolder() {
        lateinit var binding: ViewGaQuantityListHeaderBinding
        lateinit var normalItems: Array<CharSequence>
        lateinit var selectedItems: Array<CharSequence>
        /**
         * -1 means no selection has been applied yet, so the first non-negative selection always
         * differs and scrolls.
         */
        var selection: Int = -1

        var listener: Listener? = null

        /**
         * A tap records the index before notifying the listener, which keeps the next bind from
         * scrolling to a position the user just chose.
         */
        val controller = GaListingQuantityController {
            selection = it

            listener?.apply {
                onQuantitySelected(it)
            }
        }

        override fun bindView(view: View) {
            binding = ViewGaQuantityListHeaderBinding.bind(view)
            // The two arrays supply the unselected and selected label for each quantity position.
            normalItems = view.context.resources.getTextArray(R.array.unselected_number_of_tickets)
            selectedItems = view.context.resources.getTextArray(R.array.number_of_tickets)

            binding.recyclerQuantity.layoutManager = LinearLayoutManager(
                view.context,
                RecyclerView.HORIZONTAL,
                false
            )
            binding.recyclerQuantity.adapter = controller.adapter
            binding.recyclerQuantity.addItemDecoration(
                SpacingItemDecoration(
                    ViewUtils.dpToPx(8f, view.context).toInt(),
                    0
                )
            )

            // The filters control reports through the same listener, so taps made before the first
            // bind sets it are ignored.
            binding.layoutFilters.setOnClickListener {
                listener?.apply {
                    onFiltersClicked()
                }
            }
        }
    }
}
