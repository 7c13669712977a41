/*
 * Turns a mixed list into rows: listings, return-policy callouts, deal-score separators, a
 * best-deal/lowest-price header and a promo banner. getItemViewType maps each item's class to a
 * view type, and for a Listing its flags pick the type. onCreateViewHolder builds the holder for
 * that type, and onBindViewHolder casts both the item and the holder back to match it. Stable ids
 * are on, so getItemId must return the same id for the same row across updates. Listing holders
 * capture onClickDelegate when they are created, so it has to be set before rows are made.
 */
package com.galrotro.android.adapters

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.R
import com.galrotro.android.databinding.ViewListingsSwapsCalloutBinding
import com.galrotro.android.ui.adapter.recycler.BaseRecyclerAdapter
import com.galrotro.android.ui.adapter.viewholders.ViewHolderData
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.views.listing.BaseListingView
import com.galrotro.android.ui.views.listing.BestDealListingView
import com.galrotro.android.ui.views.listing.BestDealLowestPriceHeaderView
import com.galrotro.android.ui.views.listing.BestSeatListingView
import com.galrotro.android.ui.views.listing.ListingView
import com.galrotro.android.ui.views.listing.ListingViewData
import com.galrotro.android.ui.views.listing.LowestPriceListingView
import com.galrotro.maps.getDisplayId
import com.galrotro.maps.model.listing.DealQualityBucket
import com.galrotro.maps.model.listing.Listing
import com.galrotro.maps.model.response.ListingsResponse

/**
 * Items are typed as Any, and an item of any class not matched in getItemViewType makes that call
 * throw.
 */
class ListingRecyclerAdapter(
    objects: MutableList<Any?>
) : BaseRecyclerAdapter<Any, RecyclerView.ViewHolder>(objects) {

    interface OnClickDelegate {
        fun onItemClick(listingItemView: BaseListingView)
        fun onSwapsLearnMoreClicked(eligiblePolicy: ListingsResponse.ReturnPolicy.Eligible)
    }

    /**
     * The swaps callout reads this property when it is clicked, while listing holders keep the
     * value they were given when they were built.
     */
    var onClickDelegate: OnClickDelegate? = null

    /**
     * Every listing bind passes this to setData, and its totalListings goes into the header's
     * data.
     */
    var listingViewData: ListingViewData = ListingViewData()

    /**
     * Compared with each listing's display id only at bind time, so a change shows after the rows
     * are rebound.
     */
    var highlightedId: String? = null

    /**
     * The flags are checked in order, so a listing that is both best deal and lowest price gets
     * VIEW_TYPE_BEST_DEAL.
     */
    override fun getItemViewType(position: Int): Int = when (val item = items[position]) {
        is Listing -> when {
            item.isBestDeal -> VIEW_TYPE_BEST_DEAL
            item.isLowestPrice -> VIEW_TYPE_LOWEST_PRICE
            item.isBestSeat -> VIEW_TYPE_BEST_SEAT
            else -> VIEW_TYPE_REGULAR
        }

        is ListingsResponse.ReturnPolicy.Eligible -> VIEW_TYPE_RETURN_POLICY_ELIGIBLE

        is ListingDealScoreSeparator -> VIEW_TYPE_DEAL_SCORE_CATEGORY_SEPARATOR

        is BestDealLowestPriceHeaderListing -> VIEW_TYPE_BEST_DEAL_LOWEST_PRICE_HEADER

        is PromoCodeEligibleBanner -> VIEW_TYPE_PROMO_CODE_ELIGIBLE_BANNER

        else -> throw IllegalStateException("${item.javaClass.simpleName} type is not supported")
    }

    /**
     * A listing's id is the hashCode of its display id. A separator, header or banner uses its
     * view-type number as its id, so a header gets 5. Return-policy rows fall through to the base
     * implementation.
     */
    override fun getItemId(position: Int): Long = when (val itemViewType = getItemViewType(position)) {
        VIEW_TYPE_REGULAR,
        VIEW_TYPE_LOWEST_PRICE,
        VIEW_TYPE_BEST_SEAT,
        VIEW_TYPE_BEST_DEAL -> {
            val item = items[position] as Listing
            item.getDisplayId().hashCode().toLong()
        }
        VIEW_TYPE_DEAL_SCORE_CATEGORY_SEPARATOR,
        VIEW_TYPE_BEST_DEAL_LOWEST_PRICE_HEADER,
        VIEW_TYPE_PROMO_CODE_ELIGIBLE_BANNER -> itemViewType.toLong()
        else -> super.getItemId(position)
    }

    /**
     * The else branch falls back to a plain listing row.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_RETURN_POLICY_ELIGIBLE -> {
                val binding = ViewListingsSwapsCalloutBinding.inflate(
                    viewGroup.layoutInflater(),
                    viewGroup,
                    false
                )
                ViewHolderSwapsCallout(binding)
            }

            VIEW_TYPE_REGULAR -> ViewHolderListing(ListingView(viewGroup.context), onClickDelegate)
            VIEW_TYPE_BEST_DEAL -> ViewHolderListing(
                BestDealListingView(viewGroup.context),
                onClickDelegate
            )

            VIEW_TYPE_LOWEST_PRICE -> ViewHolderListing(
                LowestPriceListingView(viewGroup.context),
                onClickDelegate
            )

            VIEW_TYPE_BEST_SEAT -> ViewHolderListing(
                BestSeatListingView(viewGroup.context),
                onClickDelegate
            )

            VIEW_TYPE_DEAL_SCORE_CATEGORY_SEPARATOR -> ViewHolderDealScoreCategorySeparator(
                View(viewGroup.context).apply {
                    // The separator is a bare View whose full width and 2dp height come from these
                    // params.
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dpToPx(viewGroup.context, 2f).toInt()
                    )
                }
            )

            VIEW_TYPE_BEST_DEAL_LOWEST_PRICE_HEADER -> ViewHolderBestDealLowestPriceHeader(
                BestDealLowestPriceHeaderView(viewGroup.context)
            )

            VIEW_TYPE_PROMO_CODE_ELIGIBLE_BANNER -> ViewHolderPromoCodeEligiblePinnedBanner(
                LayoutInflater
                    .from(viewGroup.context)
                    .inflate(R.layout.view_promo_code_eligible_banner, viewGroup, false)
                    .apply {
                        // Replaces the params from inflation with full width and wrapped height.
                        this.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
            )

            else -> ViewHolderListing(ListingView(viewGroup.context), onClickDelegate)
        }

    /**
     * RecyclerView sets the holder's itemViewType from getItemViewType, so the casts in each
     * branch hold as long as the item at that position has not changed type.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, item: Any) {
        when (viewHolder.itemViewType) {
            VIEW_TYPE_REGULAR,
            VIEW_TYPE_BEST_DEAL,
            VIEW_TYPE_LOWEST_PRICE,
            VIEW_TYPE_BEST_SEAT -> {
                val listing = item as Listing
                val viewHolderListing = viewHolder as ViewHolderListing
                viewHolderListing.listingItemView.setData(
                    listing,
                    listingViewData
                )
                viewHolderListing.listingItemView.apply {
                    // Views built in code start without layout params. They are set once here, and
                    // a recycled view keeps its params.
                    if (this.layoutParams == null) {
                        this.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                    // Set on every bind because recycled holders keep the highlight from their
                    // previous listing.
                    this.setHighlighted(listing.getDisplayId() == highlightedId)
                }
                // Always set either way, because a recycled view may still carry the divider state
                // from another listing.
                if (listing.isLastBestDealOrLowestPriceListing) {
                    // we do not want a divider on the last Best Deal or Lowest Price listing
                    viewHolderListing.listingItemView.setShowDividers(false)
                } else {
                    viewHolderListing.listingItemView.setShowDividers(true)
                }
            }
            VIEW_TYPE_RETURN_POLICY_ELIGIBLE -> {
                val returnPolicy = item as ListingsResponse.ReturnPolicy.Eligible
                val viewHolderSwapsCallout = viewHolder as ViewHolderSwapsCallout
                // Reads the adapter's delegate when clicked, so a delegate set after binding is
                // still used.
                val onClick = { eligiblePolicy: ListingsResponse.ReturnPolicy.Eligible ->
                    onClickDelegate?.onSwapsLearnMoreClicked(eligiblePolicy)
                }
                viewHolderSwapsCallout.calloutBinding.policyTitle.text =
                    returnPolicy.summaryDisplayTitle
                viewHolderSwapsCallout.calloutBinding.policyBody.text =
                    returnPolicy.summaryDisplayBody
                // The listener is replaced on each bind so that it sends the policy now shown.
                viewHolderSwapsCallout.calloutBinding.rootView.setOnClickListener { onClick(returnPolicy) }
            }

            VIEW_TYPE_DEAL_SCORE_CATEGORY_SEPARATOR -> {
                (viewHolder as ViewHolderDealScoreCategorySeparator).apply {
                    this.data = item as ListingDealScoreSeparator
                    this.onBindData(this.data)
                }
            }

            VIEW_TYPE_BEST_DEAL_LOWEST_PRICE_HEADER -> {
                (viewHolder as ViewHolderBestDealLowestPriceHeader).apply {
                    val data = item as BestDealLowestPriceHeaderListing
                    // The order must match the cast in
                    // ViewHolderBestDealLowestPriceHeader.onBindData: listing, bucket names, then
                    // total listings.
                    this.data = Triple(
                        data.listing,
                        data.bucketNames,
                        listingViewData.totalListings,
                    )
                    this.onBindData(this.data)
                }
            }

            // The banner layout is shown as inflated, with no data bound.
            VIEW_TYPE_PROMO_CODE_ELIGIBLE_BANNER -> {
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }

    inner class ViewHolderSwapsCallout(
        val calloutBinding: ViewListingsSwapsCalloutBinding
    ) : RecyclerView.ViewHolder(calloutBinding.rootView)

    /**
     * A click passes the row's view to the delegate, and onTouch returns false so the touch is not
     * consumed and the click still fires.
     */
    inner class ViewHolderListing(
        val listingItemView: BaseListingView,
        val onClickDelegate: OnClickDelegate?
    ) : RecyclerView.ViewHolder(listingItemView),
        View.OnClickListener,
        View.OnTouchListener {

        init {
            this.listingItemView.setOnClickListener(this)
            this.listingItemView.setOnTouchListener(this)
        }

        override fun onClick(view: View) {
            onClickDelegate?.onItemClick(listingItemView)
        }

        override fun onTouch(view: View?, event: MotionEvent?): Boolean = false
    }

    class PromoCodeEligibleBanner

    /**
     * Carries only the bucket whose color paints the separator.
     */
    class ListingDealScoreSeparator(val dealQualityBucket: DealQualityBucket)

    class BestDealLowestPriceHeaderListing(
        val listing: Listing,
        val bucketNames: Map<Int, String>
    )

    /**
     * Unlike the listing and callout holders, this class is nested but not inner, so it holds no
     * adapter reference.
     */
    class ViewHolderDealScoreCategorySeparator(val view: View) :
        ViewHolderData(view),
        View.OnTouchListener {

        init {
            view.setOnTouchListener(this)
        }

        override fun onTouch(view: View, motionEvent: MotionEvent) = false

        /**
         * Paints the whole 2dp view with the color resource of the separator's bucket.
         */
        override fun onBindData(data: Any?) {
            data as ListingDealScoreSeparator
            view.setBackgroundColor(
                ContextCompat.getColor(
                    view.context,
                    data.dealQualityBucket.rgbColorRes
                )
            )
        }
    }

    class ViewHolderBestDealLowestPriceHeader(
        val bestDealLowestPriceItemView: BestDealLowestPriceHeaderView
    ) : ViewHolderData(bestDealLowestPriceItemView), View.OnTouchListener {

        init {
            this.bestDealLowestPriceItemView.setOnTouchListener(this)
        }

        override fun onBindData(data: Any?) {
            // The unchecked cast depends on the Triple built in onBindViewHolder.
            this.bestDealLowestPriceItemView.setData(data as Triple<Listing, Map<Int, String>, Int>)
        }

        override fun onTouch(view: View?, event: MotionEvent?): Boolean = false
    }

    class ViewHolderPromoCodeEligiblePinnedBanner(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView)

    /**
     * These values must stay distinct. Some of them also serve as item ids in getItemId.
     */
    companion object {
        internal const val VIEW_TYPE_RETURN_POLICY_ELIGIBLE = 0
        internal const val VIEW_TYPE_REGULAR = 1
        internal const val VIEW_TYPE_BEST_DEAL = 2
        internal const val VIEW_TYPE_LOWEST_PRICE = 3
        internal const val VIEW_TYPE_DEAL_SCORE_CATEGORY_SEPARATOR = 4
        internal const val VIEW_TYPE_BEST_DEAL_LOWEST_PRICE_HEADER = 5
        internal const val VIEW_TYPE_PROMO_CODE_ELIGIBLE_BANNER = 6
        internal const val VIEW_TYPE_BEST_SEAT = 7
    }

    init {
        // Without stable ids RecyclerView ignores getItemId. RecyclerView also throws if this is
        // changed once observers are registered, which is why it is set at construction.
        setHasStableIds(true)
    }
}
