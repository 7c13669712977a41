/*
 * Shows event listings in a vertical RecyclerView whose rows are driven by the sealed Model passed
 * to update. Each update first maps the model to header props: loading, expired, one of three
 * empty states, or a count and sort method with an optional seat-based title. It then rebuilds the
 * shared listItems list as a header followed by content rows and diffs the previous snapshot
 * against it through the adapter. Row clicks reach the optional Listener through lambdas that read
 * it at click time. After the diff, a posted callback reports the laid-out bounds of one chosen
 * child to OnCrucialItemPositionUpdated.
 */
package com.galrotro.android.ui.views.listing.hybrid.vertical

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.R
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dagger.subcomponents.ViewComponent
import com.galrotro.android.databinding.ViewHybridListingListBinding
import com.galrotro.android.ui.adapter.recycler.ImageAdapter
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.setItemsDiffed
import com.galrotro.android.ui.views.listing.ListingListItemDecoration
import com.galrotro.android.ui.views.listing.hybrid.vertical.HybridVerticalListingHeaderView.Model.ListingsProps
import com.galrotro.android.ui.views.listing.hybrid.vertical.VerticalEventListingListAdapter.VerticalListingListItemViewModel
import com.galrotro.android.ui.views.listing.hybrid.vertical.VerticalEventListingListAdapter.VerticalListingListItemViewModel.EventExpiredItem
import com.galrotro.android.ui.views.listing.hybrid.vertical.VerticalEventListingListAdapter.VerticalListingListItemViewModel.Header
import com.galrotro.android.ui.views.listing.hybrid.vertical.VerticalEventListingListAdapter.VerticalListingListItemViewModel.ListingListItem
import com.galrotro.android.ui.views.listing.hybrid.vertical.VerticalEventListingListAdapter.VerticalListingListItemViewModel.NoListingsItem
import com.galrotro.android.ui.views.listing.hybrid.vertical.VerticalEventListingListAdapter.VerticalListingListItemViewModel.ReturnPolicyItem
import com.galrotro.domain.view.extensions.areAllEqual
import com.galrotro.maps.helper.ListingHelper
import com.galrotro.maps.helper.ListingSortMethod
import com.galrotro.maps.model.response.ListingsResponse
import com.sebchlan.picassocompat.PicassoCompat
import okhttp3.internal.toImmutableList
import javax.inject.Inject

/**
 * FrameLayout host that inflates the listing list layout into itself and owns both the adapter and
 * the item list that adapter renders.
 */
public class HybridVerticalListingListView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    /**
     * Built in init over listItems, so the rows it shows are the ones update writes into that
     * list.
     */
    private val listingsAdapter: VerticalEventListingListAdapter
    private val binding: ViewHybridListingListBinding

    /**
     * Holds Header first and then the content rows; update is the only place that changes it, and
     * the adapter was constructed with this list.
     */
    private val listItems = mutableListOf<VerticalListingListItemViewModel>()

    /**
     * Every click lambda reads this through a safe call, so it may be set or replaced after update
     * has run; with no listener, clicks do nothing.
     */
    var listener: Listener? = null

    /**
     * When null, the posted lookup in update still runs but reports nothing.
     */
    var onCrucialItemPositionUpdated: OnCrucialItemPositionUpdated? = null

    /**
     * Set by the view component in init; in edit mode it stays uninitialized, and reading it there
     * would throw.
     */
    @Inject
    lateinit var picasso: PicassoCompat

    init {
        // Injection is skipped in layout previews; only the image loader below reads picasso, and
        // only when a row asks for an image.
        if (!isInEditMode) {
            (GalroTroDaggerUtils.getViewComponent(context) as ViewComponent).inject(this)
        }

        listingsAdapter = VerticalEventListingListAdapter(
            listItems,
            object : ImageAdapter.ImageLoader {
                // Resolves picasso when an image is loaded, not when the adapter is built, so
                // building the adapter before the field is read is fine.
                override fun load(into: ImageView, uri: Uri) {
                    picasso.load(uri).into(into)
                }
            },
        )

        val inflater = layoutInflater()
        // Inflated without attaching so it can be added explicitly to this frame and then bound.
        val root = inflater.inflate(R.layout.view_hybrid_listing_list, this, false)
        addView(root)

        binding = ViewHybridListingListBinding.bind(root).apply {
            listingsList.apply {
                // With no item animator, the changes produced by the diff in update show at once
                // instead of animating.
                itemAnimator = null
                setHasFixedSize(true)
                layoutManager = object : LinearLayoutManager(context) {
                    // Overriding this makes the manager treat its height as exact whatever spec
                    // the list was measured with.
                    override fun getHeightMode(): Int {
                        // Always report an exact height mode
                        return View.MeasureSpec.EXACTLY
                    }

                    // Children that arrive without their own params fill the list's width and size
                    // their height to content.
                    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
                        RecyclerView.LayoutParams(
                            RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT,
                        )

                    // No predictive pre-layout is requested, matching the absent item animator.
                    override fun supportsPredictiveItemAnimations(): Boolean = false
                }

                addItemDecoration(ListingListItemDecoration())
                adapter = this@HybridVerticalListingListView.listingsAdapter
            }
        }
    }

    /**
     * Order matters: the header props are built from the model, the old items are snapshotted,
     * listItems is cleared and refilled, the adapter is diffed, and only then is the crucial child
     * measured.
     */
    fun update(
        model: Model,
    ) {
        // Each model state maps to exactly one header state; only Listings carries counts, sort
        // and a possible title.
        val headerProps: ListingsProps = when (model) {
            // Loading
            Model.Loading -> ListingsProps.Loading
            is Model.EventExpired -> ListingsProps.Loaded.Expired
            is Model.NoListings.EventHasNoListings -> {
                ListingsProps.Loaded.EventHasNoListings
            }
            // Filters have no listings
            is Model.NoListings.FiltersHasNoListings -> {
                ListingsProps.Loaded.FiltersHasNoListings
            }
            // Viewport has no listings
            is Model.NoListings.ViewportHasNoListings -> {
                ListingsProps.Loaded.ViewportHasNoListings
            }

            // Listings are present
            is Model.Listings -> {
                // Count and sort method come from whichever listings subtype this is; the sort
                // click is forwarded to listener at click time.
                val listingsInfo =
                    HybridVerticalListingHeaderView.ListingsInfo(
                        when (model) {
                            is Model.Listings.AllListings -> model.listings.size
                            is Model.Listings.SelectedMarkerListings -> model.listings.size
                        },
                        when (model) {
                            is Model.Listings.AllListings -> model.sortMethod
                            is Model.Listings.SelectedMarkerListings -> model.sortMethod
                        },
                        { listener?.onChangeSortClicked() },
                    )

                when (model) {
                    is Model.Listings.AllListings -> {
                        ListingsProps.Loaded.ListingsAvailable.Untitled(
                            listingsInfo,
                        )
                    }
                    is Model.Listings.SelectedMarkerListings -> {
                        // For marker selections with rows in section A, rows 1 and 2, sections
                        // match but rows do not, so the first flag is true. With all rows equal
                        // the second flag is true, and mixed sections leave both false. No
                        // listings, or no seat location on the first one, falls back to the
                        // generic map-selection string.
                        val title = model.listings.map { ListingListItem(it) }.let { listings ->
                            val allSectionsEqual = listings.areAllEqual { it.listingListItemViewModel?.seatLocation?.normalizedSectionName }
                            val allRowsEqual = allSectionsEqual && listings.areAllEqual { it.listingListItemViewModel?.seatLocation?.normalizedRowName }

                            listings.firstOrNull()?.listingListItemViewModel?.seatLocation?.let {
                                ListingHelper.getListingTitle(
                                    context,
                                    allSectionsEqual && !allRowsEqual,
                                    allRowsEqual,
                                    it.normalizedRowName,
                                    it.formattedRowName,
                                    it.normalizedSectionName,
                                    it.formattedSectionName,
                                    null,
                                )
                            } ?: context.getString(R.string.hybrid_listings_title_map_selection)
                        }

                        ListingsProps.Loaded.ListingsAvailable.Titled(
                            title,
                            listingsInfo,
                        )
                    }
                }
            }
        }

        val header =
            Header(
                HybridVerticalListingHeaderView.Model(
                    { listener?.onListingHeaderClicked() },
                    headerProps,
                ),
            )

        // Taken before listItems is cleared and refilled, so the adapter's diff has the previous
        // state to compare against.
        val immutableListItems = listItems.toImmutableList()

        listItems.clear()
        listItems.add(header)

        // In some cases we need to determine where in the list we need to measure
        var crucialItemIndex = 0

        // Loading adds no rows, so crucialItemIndex stays 0 and points at the header.
        val contentItems: List<VerticalListingListItemViewModel> = when (model) {
            is Model.Loading -> {
                emptyList()
            }
            is Model.EventExpired -> {
                // The single expired row sits right after the header, at index 1.
                crucialItemIndex = 1

                listOf(
                    EventExpiredItem(
                        model,
                        { listener?.onEventExpiredClicked() },
                    ),
                )
            }
            is Model.NoListings -> {
                // As with the expired state, the single empty-state row follows the header at
                // index 1.
                crucialItemIndex = 1

                listOf(
                    NoListingsItem(
                        model,
                        { listener?.onTrackEventClicked() },
                    ),
                )
            }
            is Model.Listings -> {
                var returnPolicy: ReturnPolicyItem? = null
                // returnPolicy stays null unless this is AllListings with an Eligible policy;
                // marker selections never show the policy row.
                val list: List<ListingListItemViewModel.ListingItem> = when (model) {
                    is Model.Listings.AllListings -> {
                        returnPolicy =
                            (model.returnPolicy as? ListingsResponse.ReturnPolicy.Eligible)
                                ?.let { eligibility ->
                                    ReturnPolicyItem(
                                        eligibility,
                                        { listener?.onSwapsCalloutLearnMoreClicked(eligibility) },
                                    )
                                }
                        model.listings
                    }
                    is Model.Listings.SelectedMarkerListings -> {
                        model.listings
                    }
                }

                // If we have no swap, our list will be. RV[Header, Listing]
                // With swap, the list will be. RV[Header, Swap, Listing]
                // Because we report the Listing's position, we need to know where it is
                crucialItemIndex =
                    if (returnPolicy == null) {
                        1
                    } else {
                        2
                    }

                // listOfNotNull drops a missing policy, so an Eligible policy with three listings
                // gives Header, ReturnPolicy, L, L, L with the index at 2, while no policy gives
                // Header, L, L, L with the index at 1.
                listOfNotNull(returnPolicy) + list.map { ListingListItem(it) }
            }
        }

        listItems.addAll(contentItems)

        // Row identity and content are both judged by the view models' equals, so rows whose model
        // is unchanged are left as they are.
        listingsAdapter.setItemsDiffed(immutableListItems, listItems, VerticalListingListItemViewModel::equals)

        // Posted so the lookup runs after the list has laid out the new items. getChildAt counts
        // attached children, and when no child exists at that index nothing is reported.
        binding.listingsList.post {
            val item = binding.listingsList.getChildAt(crucialItemIndex) ?: return@post
            onCrucialItemPositionUpdated?.onCrucialItemPositionUpdated(
                listItemTop = item.top,
                listItemBottom = item.bottom,
            )
        }
    }

    /**
     * The states the listing list can display.
     */
    sealed class Model {
        /**
         * A single instance, so every loading update compares equal to the last.
         */
        object Loading : Model()

        /**
         * Two expired models are equal when they carry the same performerName.
         */
        class EventExpired(
            val performerName: String,
        ) : Model() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is EventExpired) return false

                if (performerName != other.performerName) return false

                return true
            }

            override fun hashCode(): Int {
                return performerName.hashCode()
            }

            override fun toString(): String = "EventExpired(performerName=$performerName)"
        }

        /**
         * isTracking is passed up from each subclass, so the base value always matches the
         * override.
         */
        sealed class NoListings(
            open val isTracking: Boolean,
        ) : Model() {
            class EventHasNoListings(
                override val isTracking: Boolean,
            ) : NoListings(isTracking) {
                /**
                 * Equality requires the same subclass as well as the same isTracking, so variants
                 * that share a flag still differ.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is EventHasNoListings) return false

                    if (isTracking != other.isTracking) return false

                    return true
                }

                override fun hashCode(): Int {
                    // Hashes to 1 or 0 from the flag alone; the other empty-state variants hash
                    // the same way but are never equal to this one.
                    return if (isTracking) 1 else 0
                }

                override fun toString(): String = "EventHasNoListings(isTracking=$isTracking)"
            }

            class FiltersHasNoListings(
                override val isTracking: Boolean,
            ) : NoListings(isTracking) {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is FiltersHasNoListings) return false

                    if (isTracking != other.isTracking) return false

                    return true
                }

                override fun hashCode(): Int {
                    return if (isTracking) 1 else 0
                }

                override fun toString(): String = "FiltersHasNoListings(isTracking=$isTracking)"
            }

            class ViewportHasNoListings(
                override val isTracking: Boolean,
            ) : NoListings(isTracking) {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is ViewportHasNoListings) return false

                    if (isTracking != other.isTracking) return false

                    return true
                }

                override fun hashCode(): Int {
                    return if (isTracking) 1 else 0
                }

                override fun toString(): String = "ViewportHasNoListings(isTracking=$isTracking)"
            }
        }

        sealed class Listings : Model() {
            /**
             * Equal only when listings, return policy and sort method all match; the hash folds
             * the three fields together with the usual 31 multiplier.
             */
            class AllListings(
                val listings: List<ListingListItemViewModel.ListingItem>,
                val returnPolicy: ListingsResponse.ReturnPolicy,
                val sortMethod: ListingSortMethod,
            ) : Listings() {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is AllListings) return false
                    if (listings != other.listings) return false
                    if (returnPolicy != other.returnPolicy) return false
                    if (sortMethod != other.sortMethod) return false

                    return true
                }

                override fun hashCode(): Int {
                    var result = listings.hashCode()
                    result = 31 * result + returnPolicy.hashCode()
                    result = 31 * result + sortMethod.hashCode()
                    return result
                }

                override fun toString(): String = "AllListings(listings=$listings, returnPolicy=$returnPolicy, sortMethod=$sortMethod)"
            }

            /**
             * Same value rules as AllListings, minus the return policy.
             */
            class SelectedMarkerListings(
                val listings: List<ListingListItemViewModel.ListingItem>,
                val sortMethod: ListingSortMethod,
            ) : Listings() {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is SelectedMarkerListings) return false
                    if (listings != other.listings) return false
                    if (sortMethod != other.sortMethod) return false

                    return true
                }

                override fun hashCode(): Int {
                    var result = listings.hashCode()
                    result = 31 * result + sortMethod.hashCode()
                    return result
                }

                override fun toString(): String = "SelectedMarkerListings(listings=$listings, sortMethod=$sortMethod)"
            }
        }
    }

    /**
     * Each callback is invoked from a lambda built in update: sort and header from the header
     * model, track and expired from their rows, and learn-more with the eligible policy that
     * produced the callout row.
     */
    interface Listener {
        fun onChangeSortClicked()
        fun onListingHeaderClicked()
        fun onTrackEventClicked()
        fun onEventExpiredClicked()
        fun onSwapsCalloutLearnMoreClicked(model: ListingsResponse.ReturnPolicy.Eligible)
    }

    interface OnCrucialItemPositionUpdated {
        /**
         * Called after an update with the top and bottom of the crucial list item.
         */
        fun onCrucialItemPositionUpdated(listItemTop: Int, listItemBottom: Int)
    }

    /**
     * Declares an inject entry point for this view, matching the call made on the view component
     * in init.
     */
    interface Injector {
        fun inject(view: HybridVerticalListingListView)
    }

    companion object {
        private val TAG: String = HybridVerticalListingListView::class.java.simpleName
    }
}
