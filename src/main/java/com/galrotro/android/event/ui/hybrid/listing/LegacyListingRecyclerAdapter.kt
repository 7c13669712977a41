/*
 * Shows a mixed list of items in a RecyclerView. Each item's class, and for listings its
 * best-deal, lowest-price or best-seat flags, picks one of eight view-type constants.
 * getItemViewType maps an item to its type, onCreateViewHolder builds the matching holder and
 * view, and onBindViewHolder casts the holder and the item back to that pair to fill the view.
 * Listing rows wait on the shared event Single for the venue and read highlightedId and
 * listingViewData when they are bound, so changes to those fields show only on rows bound later.
 * Clicks go to onClickDelegate, which listing holders capture when they are created.
 */
package com.galrotro.android.event.ui.hybrid.listing

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IntDef
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.ui.adapter.viewholders.ViewHolderData
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.domain.common.model.event.Event
import com.galrotro.event.view.R
import com.galrotro.event.view.databinding.ViewListingsSwapsCalloutBinding
import com.galrotro.maps.model.listing.LegacyDealQualityBucket
import com.galrotro.maps.model.listing.LegacyListing
import com.galrotro.maps.model.listing.displayId
import com.galrotro.maps.model.response.LegacyListingsResponse.LegacyReturnPolicy
import com.galrotro.maps.util.NoCopyArrayList
import io.reactivex.Single

/**
 * The lint suppression covers the touch listeners that the holders below install.
 */
@SuppressLint("ClickableViewAccessibility")
class LegacyListingRecyclerAdapter(
    val items: NoCopyArrayList<Any>,
    val event: Single<Event>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Compared with each listing's displayId during bind to highlight a row; assigning it does not
     * refresh rows that are already bound.
     */
    var highlightedId: String? = null
    /**
     * Passed to every listing row, and its totalListings also goes to the header row, read at bind
     * time.
     */
    var listingViewData: ListingViewData = ListingViewData()

    /**
     * Returns the raw element; callers cast it according to the row's view type.
     */
    fun getItem(position: Int): Any = items[position]

    override fun getItemCount(): Int = items.size

    /**
     * Forwards to the item-based overload so all binding is keyed by the holder's view type in one
     * place.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) =
        onBindViewHolder(viewHolder, getItem(position))

    init {
        // Stable ids let RecyclerView keep matching a row to its view across data changes, using
        // getItemId below.
        setHasStableIds(true)
    }

    /**
     * Listings get the hash of their displayId, so two listings with equal displayId share an id.
     * Single rows use their view-type number, so every separator row gets id 4. Other types fall
     * back to the superclass id.
     */
    override fun getItemId(position: Int): Long {
        return when (val viewType = getItemViewType(position)) {
            VIEW_TYPE_LISTING,
            VIEW_TYPE_BEST_DEAL,
            VIEW_TYPE_LOWEST_PRICE,
            VIEW_TYPE_BEST_SEAT -> {
                // The cast holds because getItemViewType returns these four types only for
                // LegacyListing items.
                val legacyListing = getItem(position) as LegacyListing
                legacyListing.displayId.hashCode().toLong()
            }
            VIEW_TYPE_DEAL_SCORE_SEPARATOR,
            VIEW_TYPE_BEST_DEAL_LOWEST_PRICE_HEADER,
            VIEW_TYPE_PROMO_CODE_ELIGIBLE_PINNED_BANNER -> {
                viewType.toLong()
            }
            else -> super.getItemId(position)
        }
    }

    /**
     * For a listing, the flags are checked in order, so one with both isBestDeal and isLowestPrice
     * becomes VIEW_TYPE_BEST_DEAL.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is LegacyReturnPolicy.Eligible -> VIEW_TYPE_RP_SWAPS_PROMOTION
            is ListingDealScoreSeparator -> VIEW_TYPE_DEAL_SCORE_SEPARATOR
            is PromoCodeEligibleBanner -> VIEW_TYPE_PROMO_CODE_ELIGIBLE_PINNED_BANNER
            is BestDealLowestPriceHeaderListing -> VIEW_TYPE_BEST_DEAL_LOWEST_PRICE_HEADER
            is LegacyListing -> {
                when {
                    item.isBestDeal -> VIEW_TYPE_BEST_DEAL
                    item.isLowestPrice -> VIEW_TYPE_LOWEST_PRICE
                    item.isBestSeat -> VIEW_TYPE_BEST_SEAT
                    else -> VIEW_TYPE_LISTING
                }
            }

            else -> {
                // Any other item class throws here, and getItemId throws with it because it calls
                // this method first.
                throw IllegalStateException("${item.javaClass.simpleName} type is not supported")
            }
        }
    }

    /**
     * Dispatches on the holder's own view type rather than on the item. The item's class must
     * match that type, or the casts throw ClassCastException. A promo banner holder matches no
     * branch and keeps its inflated content.
     */
    fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, item: Any) {
        when (viewHolder.itemViewType) {
            VIEW_TYPE_RP_SWAPS_PROMOTION -> {
                // These bare casts smart-cast viewHolder and item to the narrower types for the
                // rest of the branch.
                viewHolder as ViewHolderSwapsCallout
                item as LegacyReturnPolicy.Eligible

                viewHolder.calloutBinding.policyTitle.text = item.summaryDisplayTitle
                viewHolder.calloutBinding.policyBody.text = item.summaryDisplayBody
                // The listener captures this bind's item, so a recycled row reports the item it
                // was last bound to.
                viewHolder.calloutBinding.rootView.setOnClickListener {
                    onClickDelegate?.onSwapsLearnMoreClicked(item)
                }
            }

            VIEW_TYPE_DEAL_SCORE_SEPARATOR -> {
                viewHolder as ViewHolderDealScoreCategorySeparator
                item as ListingDealScoreSeparator

                viewHolder.bindData(item)
            }
            VIEW_TYPE_LISTING,
            VIEW_TYPE_BEST_DEAL,
            VIEW_TYPE_LOWEST_PRICE,
            VIEW_TYPE_BEST_SEAT -> {
                item as LegacyListing

                val listing = item
                val listingViewHolder = viewHolder as ViewHolderListing
                // The local copy fixes the value for the lambdas below, even if the field changes
                // before the Single emits.
                val listingViewData = listingViewData

                // The row's data is set only when the Single emits or fails; on failure the row is
                // still filled, with a null venue.
                event.subscribe({
                    listingViewHolder.listingItemView.setData(listing, listingViewData, it.venue)
                }, {
                    listingViewHolder.listingItemView.setData(listing, listingViewData, null)
                })

                listingViewHolder.listingItemView.apply {
                    // Views built in code have no layout params, so on first bind the row is made
                    // match-parent wide and wrap-content tall.
                    if (layoutParams == null) {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                    // Set on every bind so a recycled view does not keep an earlier row's
                    // highlight.
                    setHighlighted(item.displayId == highlightedId)
                    // Dividers are set in both cases because views are recycled; only the listing
                    // flagged as last of its best-deal or lowest-price group hides them.
                    if (listing.isLastBestDealOrLowestPriceListing) {
                        listingViewHolder.listingItemView.setShowDividers(false)
                    } else {
                        listingViewHolder.listingItemView.setShowDividers(true)
                    }
                }
            }

            VIEW_TYPE_BEST_DEAL_LOWEST_PRICE_HEADER -> {
                item as BestDealLowestPriceHeaderListing

                val headerListing = item
                val listingViewHolder = viewHolder as ViewHolderBestDealLowestPriceHeader

                // Packs the listing, bucket names and total count into the Triple that
                // ViewHolderBestDealLowestPriceHeader.onBindData casts back.
                listingViewHolder.bindData(Triple(headerListing.listing, headerListing.bucketNames, listingViewData.totalListings))
            }
        }
    }

    /**
     * Each listing type gets its own view class but the same ViewHolderListing, so binding treats
     * them alike; unknown types fall back to a plain listing row.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_RP_SWAPS_PROMOTION -> {
                val binding = ViewListingsSwapsCalloutBinding.inflate(viewGroup.layoutInflater(), viewGroup, false)
                ViewHolderSwapsCallout(binding)
            }
            VIEW_TYPE_LISTING -> {
                // The delegate is read here, so setting onClickDelegate after a holder exists does
                // not reach that holder.
                ViewHolderListing(
                    LegacyListingView(viewGroup.context),
                    onClickDelegate
                )
            }
            VIEW_TYPE_BEST_DEAL -> {
                ViewHolderListing(
                    BestDealListingView(viewGroup.context),
                    onClickDelegate
                )
            }
            VIEW_TYPE_LOWEST_PRICE -> {
                ViewHolderListing(
                    LowestPriceListingView(viewGroup.context),
                    onClickDelegate
                )
            }
            VIEW_TYPE_BEST_SEAT -> {
                ViewHolderListing(
                    BestSeatListingView(viewGroup.context),
                    onClickDelegate
                )
            }
            VIEW_TYPE_DEAL_SCORE_SEPARATOR -> {
                ViewHolderDealScoreCategorySeparator(
                    view = View(viewGroup.context).apply {
                        // The separator is a bare view, full width and 2 dp tall, whose only
                        // content is the color set on bind.
                        val size = ViewUtils.dpToPx(2F, viewGroup.context).toInt()
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            size
                        )
                    }
                )
            }
            VIEW_TYPE_BEST_DEAL_LOWEST_PRICE_HEADER -> {
                ViewHolderBestDealLowestPriceHeader(
                    BestDealLowestPriceHeaderView(viewGroup.context)
                )
            }
            VIEW_TYPE_PROMO_CODE_ELIGIBLE_PINNED_BANNER -> {
                ViewHolderPromoCodeEligiblePinnedBanner(
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.view_brand_callout, viewGroup, false).apply {
                            // Replaces the params produced by inflating against viewGroup with
                            // match-parent width and wrap-content height.
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        }
                )
            }

            else -> {
                ViewHolderListing(
                    LegacyListingView(viewGroup.context),
                    onClickDelegate
                )
            }
        }
    }

    inner class ViewHolderSwapsCallout(
        val calloutBinding: ViewListingsSwapsCalloutBinding
    ) : RecyclerView.ViewHolder(calloutBinding.root)

    /**
     * Shared by all four listing view types; it registers itself as the click and touch listener
     * of its row.
     */
    inner class ViewHolderListing(
        val listingItemView: BaseListingView,
        val onClickDelegate: OnClickDelegate?
    ) : RecyclerView.ViewHolder(listingItemView),
        View.OnClickListener,
        View.OnTouchListener {

        init {
            listingItemView.setOnClickListener(this)
            listingItemView.setOnTouchListener(this)
        }

        override fun onClick(v: View) {
            // Passes the row view to the delegate rather than the item or its position.
            onClickDelegate?.onItemClick(listingItemView)
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            // Returning false leaves the event unconsumed, so normal click handling still runs.
            return false
        }
    }

    @Retention(AnnotationRetention.RUNTIME)
    @IntDef(
        VIEW_TYPE_RP_SWAPS_PROMOTION,
        VIEW_TYPE_LISTING,
        VIEW_TYPE_BEST_DEAL,
        VIEW_TYPE_LOWEST_PRICE,
        VIEW_TYPE_BEST_SEAT,
        VIEW_TYPE_DEAL_SCORE_SEPARATOR,
        VIEW_TYPE_BEST_DEAL_LOWEST_PRICE_HEADER,
    )
    annotation class ViewType

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }

    class ViewHolderPromoCodeEligiblePinnedBanner(
        view: View
    ) : RecyclerView.ViewHolder(view)

    /**
     * A list item that produces a colored separator row; its bucket supplies the color.
     */
    class ListingDealScoreSeparator(val dealQualityBucket: LegacyDealQualityBucket)

    class ViewHolderDealScoreCategorySeparator(
        val view: View,
    ) : ViewHolderData<Any>(view), View.OnTouchListener {

        override fun onBindData(data: Any) {
            val item = data as ListingDealScoreSeparator

            // The color resource comes from the bucket and is resolved against the view's context.
            view.setBackgroundColor(ContextCompat.getColor(view.context, item.dealQualityBucket.rgbColorRes))
        }

        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            // Returning false lets the touch pass on unconsumed.
            return false
        }

        init {
            itemView.setOnTouchListener(this)
        }
    }

    interface OnClickDelegate {
        fun onItemClick(listingItemView: BaseListingView)
        fun onSwapsLearnMoreClicked(policy: LegacyReturnPolicy.Eligible)
    }

    /**
     * While null, clicks on listing rows and the swaps callout do nothing.
     */
    var onClickDelegate: OnClickDelegate? = null

    /**
     * A marker item with no state; each one in items produces a pinned banner row.
     */
    class PromoCodeEligibleBanner

    /**
     * Wraps a listing drawn as a header row, together with names keyed by int.
     */
    class BestDealLowestPriceHeaderListing(
        val listing: LegacyListing,
        val bucketNames: Map<Int, String>
    )

    @SuppressLint("ClickableViewAccessibility")
    class ViewHolderBestDealLowestPriceHeader(
        val bestDealLowestPriceItemView: BestDealLowestPriceHeaderView
    ) : ViewHolderData<Any>(bestDealLowestPriceItemView), View.OnTouchListener {

        override fun onBindData(triple: Any) {
            // Generic types are erased, so this cast checks only that data is a Triple; wrong
            // element types would fail later inside setData.
            triple as Triple<LegacyListing, Map<Int, String>, Int>
            bestDealLowestPriceItemView.setData(triple)
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            return false
        }

        init {
            bestDealLowestPriceItemView.setOnTouchListener(this)
        }
    }

    /**
     * These values are what getItemViewType returns and also serve as stable ids for single rows,
     * so they must stay distinct.
     */
    companion object {
        @ViewType
        private const val VIEW_TYPE_RP_SWAPS_PROMOTION = 0

        @ViewType
        private const val VIEW_TYPE_LISTING = 1

        @ViewType
        private const val VIEW_TYPE_BEST_DEAL = 2

        @ViewType
        private const val VIEW_TYPE_LOWEST_PRICE = 3

        @ViewType
        private const val VIEW_TYPE_DEAL_SCORE_SEPARATOR = 4

        @ViewType
        private const val VIEW_TYPE_BEST_DEAL_LOWEST_PRICE_HEADER = 5

        @ViewType
        private const val VIEW_TYPE_PROMO_CODE_ELIGIBLE_PINNED_BANNER = 6

        @ViewType
        private const val VIEW_TYPE_BEST_SEAT = 7
    }
}
