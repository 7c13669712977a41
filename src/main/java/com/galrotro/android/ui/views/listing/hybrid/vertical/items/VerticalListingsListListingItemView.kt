/*
 * A listing row whose horizontal image carousel is wired to a shared ImageAdapter at construction.
 * The images themselves are filled in later by
 * VerticalListingsListListingItemViewSetImagesRunnable through listingContextImageAdapter.
 */
package com.galrotro.android.ui.views.listing.hybrid.vertical.items

import android.annotation.SuppressLint
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.R
import com.galrotro.android.databinding.ViewVerticalListingsListItemBinding
import com.galrotro.android.ui.adapter.recycler.ImageAdapter
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.preferredLocale
import com.galrotro.android.ui.views.listing.hybrid.vertical.ListingListItemViewModel
import com.galrotro.android.utilities.CurrencyUtil
import java.text.NumberFormat

/**
 * Has only a (Context, ImageLoader) constructor, so it can't be inflated from XML.
 */
@SuppressLint("ViewConstructor")
class VerticalListingsListListingItemView(
    context: Context,
    private val imageLoader: ImageAdapter.ImageLoader
) : ConstraintLayout(context) {

    var model: ListingListItemViewModel.ListingItem? = null

    /**
     * Must stay declared above binding: property initializers run in order, and binding's apply
     * block reads this adapter.
     */
    internal val listingContextImageAdapter: ImageAdapter = ImageAdapter(imageLoader)

    private val priceFormatter: NumberFormat = CurrencyUtil.getInstance().getNoDecimalCurrencyFormat()
    /**
     * Formats whole numbers using the configuration's preferred locale.
     */
    private val ticketCountFormatter: NumberFormat = NumberFormat.getIntegerInstance(context.resources.configuration.preferredLocale)

    /**
     * inflate with a non-null root attaches the layout to this view; bind then wraps it.
     */
    internal val binding = ViewVerticalListingsListItemBinding.bind(
        layoutInflater().inflate(R.layout.view_vertical_listings_list_item, this),
    ).apply {
        listingImagesRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = listingContextImageAdapter
            isNestedScrollingEnabled = false

            // PagerSnapHelper makes the carousel settle on one image per swipe, and the indicator
            // follows its position.
            PagerSnapHelper().attachToRecyclerView(this)

            viewPagerIndicator.attachToRecyclerView(this)
        }
    }

    /**
     * Adds 16dp of top padding and no bottom padding.
     */
    init {
        updatePadding(
            top = dpToPx(VERTICAL_PADDING, context),
            bottom = dpToPx(0, context),
        )
    }

    companion object {

        private const val VERTICAL_PADDING = 16
    }
}
