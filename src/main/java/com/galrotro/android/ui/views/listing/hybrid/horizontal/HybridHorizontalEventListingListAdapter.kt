/*
 * Binds each listing item to a horizontally scrolling card view, choosing between a narrow seating
 * chart with a view-from-seat photo or a wide seating chart alone. Section-map URLs are built from
 * the image views' pixel sizes, so image loading waits until the card has been laid out. Title,
 * ticket count, price, mark, features and deal score are filled in directly on each bind. Card
 * width is 86% of the parent's measured width, captured when view holders are created.
 */
package com.galrotro.android.ui.views.listing.hybrid.horizontal

import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.R
import com.galrotro.android.ui.adapter.recycler.BaseRecyclerAdapter
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.views.listing.hybrid.ListingUiHelper
import com.galrotro.android.ui.views.listing.hybrid.horizontal.items.HorizontalListingsListListingItemView
import com.galrotro.android.ui.views.listing.hybrid.vertical.ListingListItemViewModel
import com.galrotro.maps.helper.ListingHelper
import kotlin.math.roundToInt

class HybridHorizontalEventListingListAdapter(
    items: List<ListingListItemViewModel.ListingItem>,
    val imageLoader: HorizontalListingsListListingItemView.ImageLoader
) : BaseRecyclerAdapter(items) {

    /**
     * Null until the first view holder is created; read during binding to size cards.
     */
    var itemWidth: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Overwritten on every view holder creation with the parent's width at that moment, which
        // may be 0 before the parent is measured.
        itemWidth = parent.measuredWidth
        return ViewHolder(HorizontalListingsListListingItemView(parent.context, imageLoader))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, data: Any) {
        // A holder or item of any other type throws ClassCastException here.
        viewHolder as ViewHolder
        val item = (data as ListingListItemViewModel.ListingItem)

        viewHolder.view.apply {
            // Picks the layout: with a view-from-seat image, the narrow chart and the photo are
            // shown; without it, only the wide chart is shown.
            val hasViewFromSeat: Boolean = item.viewFromSeat != null

            binding.seatingChart.isVisible = hasViewFromSeat
            binding.seatingChartWide.isVisible = !hasViewFromSeat
            binding.viewFromSeat.isVisible = hasViewFromSeat

            // Reads the image views' current width and height to build the map URI, so it must run
            // after layout or the sizes are 0. A null normalized section name sends a null URI to
            // the loader.
            fun setImages() {
                if (hasViewFromSeat) {
                    val sectionMapUrl = item.seatLocation.normalizedSectionName?.let {
                        item.sectionLevelMapUriFactory.buildSectionMapUri(
                            sectionName = it,
                            width = binding.seatingChart.width,
                            height = binding.seatingChart.height
                        )
                    }
                    imageLoader.load(binding.seatingChart, sectionMapUrl?.toUri())
                    imageLoader.load(binding.viewFromSeat, item.viewFromSeat)
                } else {
                    val sectionMapUrl = item.seatLocation.normalizedSectionName?.let {
                        item.sectionLevelMapUriFactory.buildSectionMapUri(
                            sectionName = it,
                            width = binding.seatingChartWide.width,
                            height = binding.seatingChartWide.height
                        )
                    }
                    imageLoader.load(binding.seatingChartWide, sectionMapUrl?.toUri())
                }
            }

            // A recycled card usually already has a size, so images can load at once.
            if (binding.container.width > 0 && binding.container.height > 0) {
                // required pixel sizes already available; don't have to wait until first layout
                setImages()
            } else {
                // required pixel sizes are non-deterministic; wait until first layout
                with(binding.container) {
                    // Already laid out with no pending layout means the current sizes are final.
                    if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                        setImages()
                    } else {
                        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                view: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int
                            ) {
                                // Removed before loading so this bind loads its images only once,
                                // on the next layout.
                                view.removeOnLayoutChangeListener(this)
                                setImages()
                            }
                        })
                    }
                }
            }

            // The title is always built in the horizontal, seatless form.
            binding.title.text = ListingHelper.getListingTitle(
                context = context,
                hasSeat = false,
                isHorizontal = true,
                normalizedRow = item.seatLocation.normalizedRowName,
                visualRow = item.seatLocation.formattedRowName,
                normalizedSection = item.seatLocation.normalizedSectionName,
                visualSection = item.seatLocation.formattedSectionName,
                alternateRowSectionFormat = context.getString(R.string.listing_alternate_section_and_row_fmt)
            )

            // Shows the largest split, for example splits [2, 4, 6] give 6 as both the plural
            // quantity and the formatted number. An empty list gives null.
            binding.availability.setTextOrGoneIfEmpty(
                item.splits.maxOrNull()?.let { splits ->
                    context.resources.getQuantityString(
                        R.plurals.sg_event_listings_list_item_ticket_count,
                        splits,
                        ticketCountFormatter.format(splits)
                    )
                }
            )

            binding.price.text = priceFormatter.format(item.price)

            // When there is no mark, its container is hidden so no stale mark from a recycled card
            // remains.
            if (item.mark != null) {
                imageLoader.load(binding.markImage, item.mark.uri)
                binding.markContainer.isVisible = true
                binding.markImage.contentDescription = item.mark.name
            } else {
                binding.markContainer.isVisible = false
            }

            ListingUiHelper.bindFeatures(
                context,
                item,
                binding.obstructedViewIcon,
                binding.obstructedViewLabel,
                binding.accessibleSeatingIcon,
                binding.accessibleSeatingLabel,
                binding.seatFeaturesSeparator,
                binding.serverFeatures
            )

            ListingUiHelper.bindDealScore(
                context,
                item,
                binding.dealScoreValue,
                binding.dealScoreText
            )

            // For example, an itemWidth of 1000 px gives 860 px. With no captured width, the card
            // fills the parent.
            val width = if (itemWidth != null) (itemWidth!! * 0.86f).roundToInt() else {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
            // Existing layout params are kept unchanged, so the computed width only applies to a
            // card that has none yet.
            val layoutParams = viewHolder.view.layoutParams ?: ViewGroup.LayoutParams(
                width,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            viewHolder.view.layoutParams = layoutParams
        }
    }

    /**
     * Keeps the card typed so binding can reach its binding and formatters.
     */
    class ViewHolder(val view: HorizontalListingsListListingItemView) :
        RecyclerView.ViewHolder(view)
}
