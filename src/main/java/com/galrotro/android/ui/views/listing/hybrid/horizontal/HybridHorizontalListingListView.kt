/*
 * Shows a horizontally scrolling, snapping list of listing items, or one of two other states
 * (event expired, no listings) through a MultiStateViewV2. Callers drive it only through
 * update(Model): Listings refills the shared listItems list and diffs it into the adapter, while
 * the other states switch the multi-state view to layouts pre-registered in init. Buttons in those
 * layouts forward to Listener. Picasso is injected in init before the adapter's image loader can
 * use it, and onSizeChanged pads both sides of the list by a fixed fraction of the view width.
 */
package com.galrotro.android.ui.views.listing.hybrid.horizontal

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.R
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dagger.subcomponents.ViewComponent
import com.galrotro.android.databinding.ViewHybridHorizontalListingEventExpiredBinding
import com.galrotro.android.databinding.ViewHybridHorizontalListingListBinding
import com.galrotro.android.databinding.ViewHybridHorizontalListingNoListingsBinding
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setDebounceOnClickListener
import com.galrotro.android.ui.setItemsDiffed
import com.galrotro.android.ui.view.TrackingHeartButton
import com.galrotro.android.ui.views.listing.hybrid.horizontal.items.HorizontalListingsListListingItemView
import com.galrotro.android.ui.views.listing.hybrid.vertical.ListingListItemViewModel.ListingItem
import com.galrotro.msv2.MultiStateViewV2
import com.sebchlan.picassocompat.PicassoCompat
import javax.inject.Inject
import okhttp3.internal.toImmutableList

class HybridHorizontalListingListView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    /**
     * Read at click time, so a listener assigned after init still gets events; while null, clicks
     * are dropped.
     */
    var listener: Listener? = null

    private val listingsAdapter: HybridHorizontalEventListingListAdapter
    /**
     * This exact list instance is handed to the adapter, so update mutates it in place rather than
     * replacing it; assigning a new list would leave the adapter holding the old one.
     */
    private val listItems: MutableList<ListingItem> = ArrayList()

    @Inject
    lateinit var picasso: PicassoCompat

    private val binding = ViewHybridHorizontalListingListBinding.inflate(layoutInflater(), this, true)

    /**
     * Holds the subtitle and tracking state for the no-listings layout; setEventHasNoListings
     * writes these fields and onBeforeShown copies them into the binding, so a layout inflated
     * earlier still shows the latest model.
     */
    private val noListingsViewStateListener = object : MultiStateViewV2.ViewBindingListener<ViewHybridHorizontalListingNoListingsBinding>() {
        var subtitle: String? = null
        var isTracking: Boolean = false
        override fun onBeforeShown(binding: ViewHybridHorizontalListingNoListingsBinding) {
            binding.listingHorizontalEventExpiredSubtitle.text = subtitle

            binding.trackEventButton.setTracking(isTracking)
        }
    }

    init {
        // Injection is skipped in the layout editor, leaving picasso uninitialized there.
        if (!isInEditMode) {
            (GalroTroDaggerUtils.getViewComponent(context) as ViewComponent).inject(this)
        }

        // The loader reads picasso on each load call, not at construction, so it only needs
        // injection to have run before items are bound.
        listingsAdapter = HybridHorizontalEventListingListAdapter(listItems, object : HorizontalListingsListListingItemView.ImageLoader {
            override fun load(into: ImageView, uri: Uri?) {
                picasso.load(uri)
                    .fit()
                    .centerCrop()
                    .into(into)
            }
        })

        with(binding.listingsList) {
            itemAnimator = null
            setHasFixedSize(true)

            layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {

                // Use the height of the RecyclerView and override this
                // RecyclerView.LayoutParams.WRAP_CONTENT behavior
                override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
                    return RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }

                override fun supportsPredictiveItemAnimations(): Boolean {
                    return false
                }

                // Reporting an EXACTLY height mode makes the layout manager measure children
                // against the RecyclerView's own height instead of an unbounded one.
                override fun getHeightMode(): Int {
                    return View.MeasureSpec.EXACTLY
                }
            }

            // After a fling the list settles with the item nearest the centre aligned to the
            // centre.
            LinearSnapHelper().attachToRecyclerView(this)

            adapter = listingsAdapter
        }

        // The expired layout needs no per-show data, so it gets no binding listener; its button
        // simply forwards to the current listener.
        binding.msv.warmUp(R.layout.view_hybrid_horizontal_listing_event_expired, null) { inflater, parent ->
            val stubBinding = ViewHybridHorizontalListingEventExpiredBinding.inflate(inflater, parent, true)
            stubBinding.moreEventsButton.setDebounceOnClickListener {
                listener?.onEventExpiredClicked()
            }
            stubBinding
        }

        binding.msv.warmUp(R.layout.view_hybrid_horizontal_listing_no_listings, noListingsViewStateListener) { inflater, parent ->
            val stubBinding = ViewHybridHorizontalListingNoListingsBinding.inflate(inflater, parent, true)

            stubBinding.trackEventButton.setOnTrackChangedListener(object : TrackingHeartButton.OnTrackedChangedListener {

                override fun onTrackedChanged(heartButton: TrackingHeartButton, isTracked: Boolean) {
                    // Both tracking and untracking call the same callback; the new isTracked value
                    // is not passed on.
                    listener?.onTrackEventClicked()
                }
            })

            stubBinding
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Example: a width of 1000 px gives 1000 * 0.06999999 = 69.99999, which toInt truncates to
        // 69 px of padding on each side.
        val listItemMargin = (w * LISTING_ITEM_WIDTH_MARGIN).toInt()
        binding.listingsList.setPadding(listItemMargin, 0, listItemMargin, 0)
    }

    fun update(model: Model) {
        when (model) {
            // The previously shown state stays visible while loading.
            Model.Loading -> {
                // Nothing to do while loading
            }
            is Model.Listings -> {
                // Switches back to the list content in case an expired or no-listings layout was
                // showing.
                binding.msv.resetToContent()

                // The copy must be taken before clear, because listItems is mutated in place;
                // otherwise the diff would compare the new items with themselves.
                val oldListItems = listItems.toImmutableList()
                listItems.clear()
                listItems.addAll(model.listings)

                listingsAdapter.setItemsDiffed(
                    oldListItems,
                    listItems,
                    ListingItem::equals
                )
            }
            is Model.EventExpired -> {
                binding.msv.transitionTo(R.layout.view_hybrid_horizontal_listing_event_expired)
            }
            is Model.NoListings -> {
                setEventHasNoListings(model)
            }
        }
    }

    private fun setEventHasNoListings(
        model: Model.NoListings
    ) {
        // The when is exhaustive over the sealed subtypes, so adding a NoListings subtype will not
        // compile until it gets a string here.
        val resId = when (model) {
            is Model.NoListings.EventHasNoListings -> {
                // This event has no listings, you can track it
                R.string.listing_no_listings_track_to_get_notified
            }
            is Model.NoListings.ViewportHasNoListings -> {
                R.string.listing_no_listings_expand_viewport
            }
            is Model.NoListings.FiltersHasNoListings -> {
                R.string.listing_no_listings_expand_filters
            }
        }

        // Both listener fields are set before the transition and rebind below, so whichever of
        // those calls binds the layout reads current values.
        noListingsViewStateListener.isTracking = model.isTracking

        noListingsViewStateListener.subtitle = context.getString(resId)

        binding.msv.transitionTo(R.layout.view_hybrid_horizontal_listing_no_listings)
        binding.msv.rebind(R.layout.view_hybrid_horizontal_listing_no_listings)
    }

    sealed class Model {
        object Loading : Model()

        data class Listings(
            val listings: List<ListingItem>
        ) : Model()

        data class EventExpired(
            val performerName: String
        ) : Model()

        /**
         * Every subtype carries isTracking through this base property, so setEventHasNoListings
         * reads it without checking the subtype.
         */
        sealed class NoListings(open val isTracking: Boolean) : Model() {
            data class EventHasNoListings(override val isTracking: Boolean) : NoListings(isTracking)
            data class ViewportHasNoListings(override val isTracking: Boolean) : NoListings(isTracking)
            data class FiltersHasNoListings(override val isTracking: Boolean) : NoListings(isTracking)
        }
    }

    interface Listener {
        fun onTrackEventClicked()
        fun onEventExpiredClicked()
    }

    /**
     * Lets a Dagger component inject this view, filling picasso.
     */
    interface Injector {
        fun inject(view: HybridHorizontalListingListView)
    }

    companion object {
        // Listing item width is based from a margin from each of the sides
        private const val LISTING_ITEM_WIDTH_MARGIN: Float = 0.06999999f
    }
}
