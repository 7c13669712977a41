/*
 * Adapts a mixed vertical listings list for a RecyclerView, where each row is a header, a listing,
 * a return-policy notice, a no-listings prompt or an event-expired prompt. Each item class is
 * mapped to a view type through its position in viewTypeCreators. getItemViewType looks up that
 * position for an item, and onCreateViewHolder uses the same position to build the matching view.
 * onBindViewHolder then casts the holder and item and fills the view for that row kind. Because
 * view types are list indexes, reordering, adding or removing creator entries changes every view
 * type number.
 */
package com.galrotro.android.ui.views.listing.hybrid.vertical

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.doOnNextLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.R
import com.galrotro.android.ui.adapter.recycler.BaseRecyclerAdapter
import com.galrotro.android.ui.adapter.recycler.ImageAdapter
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.views.listing.hybrid.ListingUiHelper
import com.galrotro.android.ui.views.listing.hybrid.vertical.items.VerticalListingsListEventExpiredView
import com.galrotro.android.ui.views.listing.hybrid.vertical.items.VerticalListingsListListingItemView
import com.galrotro.android.ui.views.listing.hybrid.vertical.items.VerticalListingsListNoListingsView
import com.galrotro.android.ui.views.listing.hybrid.vertical.items.VerticalListingsListReturnPolicyItemView
import com.galrotro.maps.helper.ListingHelper
import com.galrotro.maps.model.response.ListingsResponse

/**
 * The items list is passed to BaseRecyclerAdapter. The imageLoader is used only by the creator for
 * listing rows, which passes it to each listing view it builds.
 */
class VerticalEventListingListAdapter(
    items: List<VerticalListingListItemViewModel>,
    imageLoader: ImageAdapter.ImageLoader,
) : BaseRecyclerAdapter(items) {

    /**
     * Each subclass is one row kind. A subclass can only be shown if viewTypeCreators has an entry
     * for its exact class; otherwise getItemViewType throws.
     */
    sealed class VerticalListingListItemViewModel {
        data class ListingListItem(
            val listingListItemViewModel:
            ListingListItemViewModel.ListingItem,
        ) : VerticalListingListItemViewModel()

        /**
         * The onClick callback is not attached here. On each bind it is placed into the
         * return-policy view's listener delegate.
         */
        data class ReturnPolicyItem(
            val apiModel: ListingsResponse.ReturnPolicy.Eligible,
            val onClick: () -> Unit,
        ) : VerticalListingListItemViewModel()

        /**
         * onTrackClicked runs for the track button whether the event is being tracked or
         * untracked; the button label alone reflects the current tracking state.
         */
        data class NoListingsItem(
            val props: HybridVerticalListingListView.Model.NoListings,
            val onTrackClicked: () -> Unit,
        ) : VerticalListingListItemViewModel()

        /**
         * onMoreEventsClicked is wired to the expired row's action button on bind.
         */
        data class EventExpiredItem(
            val props: HybridVerticalListingListView.Model.EventExpired,
            val onMoreEventsClicked: () -> Unit,
        ) : VerticalListingListItemViewModel()

        data class Header(val model: HybridVerticalListingHeaderView.Model) : VerticalListingListItemViewModel()
    }

    // The index of each entry is the view type of its item class.
    val viewTypeCreators = listOf<Pair<Class<out VerticalListingListItemViewModel>, (parent: ViewGroup) -> View>>(
        VerticalListingListItemViewModel.Header::class.java to { parent: ViewGroup ->
            HybridVerticalListingHeaderView(context = parent.context)
        },
        VerticalListingListItemViewModel.ListingListItem::class.java to { parent: ViewGroup ->
            VerticalListingsListListingItemView(context = parent.context, imageLoader = imageLoader)
        },
        VerticalListingListItemViewModel.ReturnPolicyItem::class.java to { parent: ViewGroup ->
            VerticalListingsListReturnPolicyItemView(context = parent.context)
        },
        VerticalListingListItemViewModel.NoListingsItem::class.java to { parent: ViewGroup ->
            VerticalListingsListNoListingsView(context = parent.context)
        },
        VerticalListingListItemViewModel.EventExpiredItem::class.java to { parent: ViewGroup ->
            VerticalListingsListEventExpiredView(context = parent.context)
        },
    )

    /**
     * Does a linear search over viewTypeCreators and returns the first matching index. For
     * example, a ReturnPolicyItem resolves to 2 and a Header resolves to 0.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]

        val index = viewTypeCreators.indexOfFirst {
            // The match uses exact class equality, not an instanceof check, so only the registered
            // concrete classes are found.
            it.first == item.javaClass
        }

        // An unregistered item class would give -1, so require fails here with an
        // IllegalArgumentException instead of passing a bad view type on.
        require(index >= 0) {
            "View type creator must be registered for item type ${item.javaClass}"
        }

        return index
    }

    /**
     * Both casts assume the holder was built by onCreateViewHolder for this item's view type. A
     * mismatch between the creator list and the item classes fails here with a ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        holder as VerticalListingListViewHolder
        item as VerticalListingListItemViewModel

        when (item) {
            is VerticalListingListItemViewModel.ListingListItem -> {
                val view = holder.view as VerticalListingsListListingItemView
                val listingItemViewModel = item.listingListItemViewModel

                // Set VFS images
                val setImages = {
                    view.setImages(listingItemViewModel)
                }

                // Images are set right away when the container already has a nonzero size. They
                // are also set right away when layout has finished with no pending request, even
                // if the size is zero. Otherwise they wait until the container's next layout pass.
                view.binding.vfsContainer.run {
                    if (width > 0 && height > 0) {
                        setImages.invoke()
                    } else {
                        if (isLaidOut && !isLayoutRequested) {
                            setImages.invoke()
                        } else {
                            // doOnNextLayout fires once, after the next layout, and captures this
                            // bind's listing model.
                            doOnNextLayout {
                                setImages.invoke()
                            }
                        }
                    }
                }

                // Set mark image
                listingItemViewModel.mark?.let {
                    // The mark is shown when present and hidden otherwise. Both branches are
                    // needed because a recycled row may still show an earlier listing's mark.
                    view.imageLoader.load(view.binding.markImage, it.uri)
                    view.binding.markContainer.isVisible = true
                    view.binding.markImage.contentDescription = it.name
                } ?: run {
                    view.binding.markContainer.isVisible = false
                }

                // Row sections
                view.binding.listingTitle.text = ListingHelper.getListingTitle(
                    view.context,
                    false,
                    true,
                    listingItemViewModel.seatLocation.normalizedRowName,
                    listingItemViewModel.seatLocation.formattedRowName,
                    listingItemViewModel.seatLocation.normalizedSectionName,
                    listingItemViewModel.seatLocation.formattedSectionName,
                    view.context.getString(R.string.listing_alternate_section_and_row_fmt),
                )

                // Listing availability
                view.binding.availability.setTextOrGoneIfEmpty(
                    listingItemViewModel.splits.maxOrNull()?.let {
                        // The largest split value drives both the plural form and the displayed
                        // number. For example, splits [1, 2, 4] gives 4, formatted by
                        // ticketCountFormatter. An empty splits list yields null here.
                        view.context.resources.getQuantityString(
                            R.plurals.sg_event_listings_list_item_ticket_count,
                            it,
                            view.ticketCountFormatter.format(it),
                        )
                    },
                )

                // Price
                view.binding.price.text = view.priceFormatter.format(listingItemViewModel.price)

                // Obstructed view / accessible listing.
                ListingUiHelper.bindFeatures(
                    context = view.context,
                    model = listingItemViewModel,
                    obstructedViewIcon = view.binding.obstructedViewIcon,
                    obstructedViewLabel = view.binding.obstructedViewLabel,
                    accessibleSeatingIcon = view.binding.accessibleSeatingIcon,
                    accessibleSeatingLabel = view.binding.accessibleSeatingLabel,
                    seatFeaturesSeparator = view.binding.seatFeaturesSeparator,
                    serverFeatures = view.binding.serverFeatures,
                )

                // Deal score.
                ListingUiHelper.bindDealScore(
                    context = view.context,
                    model = listingItemViewModel,
                    dealScoreValue = view.binding.dealScoreValue,
                    dealScoreText = view.binding.dealScoreText,
                )
            }
            is VerticalListingListItemViewModel.ReturnPolicyItem -> {
                // This view is only created for ReturnPolicyItem, through the viewTypeCreators
                // entry at index 2.
                val view = holder.view as VerticalListingsListReturnPolicyItemView

                view.binding.policyTitle.text = item.apiModel.summaryDisplayTitle
                // Replacing the delegate on every bind means a recycled view always calls the
                // current item's callback.
                view.listener.delegate = item.onClick
            }
            is VerticalListingListItemViewModel.Header -> {
                val view = holder.view as HybridVerticalListingHeaderView
                val model = item.model
                val listingsProps = model.listingsProps

                // The listener is reassigned on each bind so a reused header calls the current
                // model's onClick.
                view.setOnClickListener {
                    model.onClick()
                }

                val resources = view.resources

                // Every branch sets the title, subtitle and loading visibility explicitly. A
                // reused header could otherwise keep visibility from its previous state.
                when (listingsProps) {
                    is HybridVerticalListingHeaderView.Model.ListingsProps.Loading -> {
                        view.binding.title.isVisible = false
                        view.binding.subtitle.isVisible = false

                        view.binding.loading.isVisible = true
                    }
                    is HybridVerticalListingHeaderView.Model.ListingsProps.Loaded.ViewportHasNoListings,
                    is HybridVerticalListingHeaderView.Model.ListingsProps.Loaded.FiltersHasNoListings,
                    is HybridVerticalListingHeaderView.Model.ListingsProps.Loaded.EventHasNoListings,
                    -> {
                        view.binding.title.isVisible = true
                        view.binding.subtitle.isVisible = false
                        view.binding.loading.isVisible = false
                        // All three empty-result states share the same title, and the subtitle
                        // stays hidden.
                        view.binding.title.text = resources.getString(R.string.listing_no_listings)
                    }
                    is HybridVerticalListingHeaderView.Model.ListingsProps.Loaded.ListingsAvailable -> {
                        // Titled uses the title as given. Untitled turns the listing count into
                        // the title.
                        val title = when (listingsProps) {
                            is HybridVerticalListingHeaderView.Model.ListingsProps.Loaded.ListingsAvailable.Titled -> listingsProps.title
                            is HybridVerticalListingHeaderView.Model.ListingsProps.Loaded.ListingsAvailable.Untitled -> {
                                view.buildListingCountString(resources, listingsProps.listingsInfo.listingCount)
                            }
                        }

                        // The count is kept only for Titled. For Untitled it becomes null, because
                        // the count is already in the title.
                        val hybridListingCount = listingsProps
                            .listingsInfo
                            .listingCount
                            .takeUnless {
                                listingsProps is HybridVerticalListingHeaderView.Model.ListingsProps.Loaded.ListingsAvailable.Untitled
                            }
                        val currentSortMethod = listingsProps.listingsInfo.currentSort
                        val onChangeSort = listingsProps.listingsInfo.onChangeSortClicked

                        // With a count, the count string and the sort string are joined through
                        // the hybrid_listings_subtitle_separated format. Without one, as for
                        // Untitled, the subtitle is the sort string alone. Either result is passed
                        // to formatSubtitleStringForSortMethod along with onChangeSort.
                        val subtitle = hybridListingCount?.let {
                            val listingCountString = view.buildListingCountString(resources, it)
                            // The resource string is used as a String.format pattern with two
                            // arguments, the count first and the sort text second.
                            val separated = resources.getString(R.string.hybrid_listings_subtitle_separated).format(
                                listingCountString,
                                view.getSortString(resources, currentSortMethod),
                            )
                            view.formatSubtitleStringForSortMethod(separated, onChangeSort)
                        } ?: run {
                            view.formatSubtitleStringForSortMethod(view.getSortString(resources, currentSortMethod), onChangeSort)
                        }

                        view.binding.title.isVisible = true
                        view.binding.subtitle.isVisible = true
                        view.binding.loading.isVisible = false

                        view.binding.title.text = title
                        // The text is stored as spannable, and LinkMovementMethod is what lets any
                        // clickable spans in the subtitle handle taps.
                        view.binding.subtitle.setText(subtitle, TextView.BufferType.SPANNABLE)
                        view.binding.subtitle.movementMethod = LinkMovementMethod.getInstance()
                    }
                    // Expired is matched as an object, not with is. It uses a different title
                    // resource from the three no-listings states.
                    HybridVerticalListingHeaderView.Model.ListingsProps.Loaded.Expired -> {
                        view.binding.subtitle.isVisible = false
                        view.binding.loading.isVisible = false
                        view.binding.title.isVisible = true
                        view.binding.title.text = view.context.getString(R.string.hybrid_listings_title_no_listings)
                    }
                    // Error shows a generic error title with the subtitle and loading indicator
                    // hidden.
                    HybridVerticalListingHeaderView.Model.ListingsProps.Error -> {
                        view.binding.title.isVisible = true
                        view.binding.subtitle.isVisible = false
                        view.binding.loading.isVisible = false
                        view.binding.title.text = resources.getString(R.string.error_unknown)
                    }
                }
            }
            is VerticalListingListItemViewModel.NoListingsItem -> {
                val view = holder.view as VerticalListingsListNoListingsView
                val props = item.props
                // The button offers untrack when the event is already tracked, and track
                // otherwise.
                val buttonText = when {
                    props.isTracking -> {
                        R.string.listing_no_listings_untrack_event
                    }
                    else -> {
                        R.string.listing_no_listings_track_event
                    }
                }

                view.binding.button.text = view.context.getString(buttonText)

                // The body text depends on why there are no listings: the event has none, the
                // filters exclude them, or the map viewport contains none.
                when (props) {
                    is HybridVerticalListingListView.Model.NoListings.EventHasNoListings -> {
                        view.binding.text.text = view.context.getString(R.string.listing_no_listings_track_to_get_notified)
                    }
                    is HybridVerticalListingListView.Model.NoListings.FiltersHasNoListings -> {
                        view.binding.text.text = view.context.getString(R.string.listing_no_listings_expand_filters)
                    }
                    is HybridVerticalListingListView.Model.NoListings.ViewportHasNoListings -> {
                        view.binding.text.text = view.context.getString(R.string.listing_no_listings_expand_viewport)
                    }
                }

                // The click listener is reset on each bind so a recycled view calls this item's
                // callback.
                view.binding.button.setOnClickListener {
                    item.onTrackClicked()
                }
            }
            is VerticalListingListItemViewModel.EventExpiredItem -> {
                val view = holder.view as VerticalListingsListEventExpiredView

                // The performer name is substituted into the event_expired_body format string.
                view.binding.text.text = view.context.getString(R.string.event_expired_body, item.props.performerName)
                view.binding.button.text = view.context.getString(R.string.event_expired_action_button)
                view.binding.button.setOnClickListener {
                    item.onMoreEventsClicked()
                }
            }
        }
    }

    /**
     * viewType is the index returned by getItemViewType. The matching creator builds a new view
     * from the parent's context and wraps it in a VerticalListingListViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VerticalListingListViewHolder(
            view = requireNotNull(viewTypeCreators[viewType].second) {
                "View creator is required for view type: $viewType"
            }.invoke(parent),
        )
    }
}
