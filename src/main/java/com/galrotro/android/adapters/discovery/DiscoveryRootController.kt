/*
 * Turns a DiscoveryViewModel, a pagination state and optional error metadata into Epoxy models for
 * a discovery screen. setData swaps the root list and every content item for their makeCopy
 * results, stores that view model for span lookups, and passes it on to the base controller.
 * buildModels picks one model per content item by its type and list style, and skips ids
 * registered through addExcludedContentId. When a resource flag enables vertical trending, the
 * loop stops at the first trending item and the trending items are appended as one reordered
 * group. A pagination footer closes the list whenever there is content and the state is not NONE.
 */
package com.galrotro.android.adapters.discovery

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.cardview.widget.CardView
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.R
import com.galrotro.android.discovery.DiscoveryAnalytics
import com.galrotro.android.discovery.DiscoveryViewModel
import com.galrotro.android.epoxy.SgTyped4EpoxyController
import com.galrotro.android.ui.model.ListErrorMetadata
import com.galrotro.android.ui.model.ListMetadata
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.views.ViewPaginationFooterEpoxyModel_
import com.galrotro.android.ui.views.discovery.DiscoveryView
import com.galrotro.android.ui.views.discovery.content.DiscoveryContentListener
import com.galrotro.android.ui.views.discovery.content.DiscoveryInvalidViewModel_
import com.galrotro.android.ui.views.discovery.content.DiscoveryListHorizontalBarViewModel_
import com.galrotro.android.ui.views.discovery.content.DiscoveryListHorizontalFeaturedViewModel_
import com.galrotro.android.ui.views.discovery.content.DiscoveryListHorizontalTallViewModel_
import com.galrotro.android.ui.views.discovery.content.DiscoveryListHorizontalViewModel_
import com.galrotro.android.ui.views.discovery.content.DiscoveryListItemBannerViewModel_
import com.galrotro.android.ui.views.discovery.content.DiscoveryListItemTrendingEventViewModel_
import com.galrotro.android.ui.views.discovery.content.DiscoveryListTrendingEventsViewModel_
import com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryItemNormalViewModel_
import com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryListPointerNormalViewModel_
import com.galrotro.android.ui.views.discovery.content.vertical.PromptInteractionListener
import com.galrotro.android.utilities.discovery.DiscoveryUtils
import com.galrotro.android.utilities.discovery.getSpanCount
import com.galrotro.android.utilities.discovery.trendingevent.reorderVertical
import com.galrotro.api.model.discovery.content.DiscoveryContent
import com.galrotro.api.model.discovery.content.DiscoveryContentBanner
import com.galrotro.api.model.discovery.content.DiscoveryContentDefault
import com.galrotro.api.model.discovery.content.DiscoveryContentEvent
import com.galrotro.api.model.discovery.content.DiscoveryContentList
import com.galrotro.api.model.discovery.content.DiscoveryContentListPointer
import com.galrotro.api.model.discovery.content.DiscoveryContentPerformer
import com.galrotro.api.model.discovery.content.DiscoveryContentPrompt
import com.galrotro.api.model.discovery.content.DiscoveryContentStyleType
import com.galrotro.api.model.discovery.content.DiscoveryContentTrendingItem
import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.event.Event
import java.math.BigDecimal
import java.util.concurrent.ConcurrentHashMap

/**
 * Controller which builds cards for discovery screen
 */
class DiscoveryRootController(
    override val context: Context,
    private val getDisplayPrice: (Event) -> BigDecimal,
    private val listener: Listener
) : SgTyped4EpoxyController<DiscoveryViewModel, String?, ListMetadata.State, ListErrorMetadata?>(context) {

    /**
     * Assigned only in setData, so calling getSpanCountForPosition before any setData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var discoveryViewModel: DiscoveryViewModel
    /**
     * Duplicate ids collapse in the set, and changes only show up the next time models are built.
     */
    private val excludedContentIds = mutableSetOf<String>()

    /**
     * Shared by every vertical trending item model, whether it comes from the loop or from the
     * grouped pass.
     */
    private val listVerticalTrendingItemListener = object : DiscoveryContentListener {
        override fun onClick(discoveryView: View) {
            // The cast requires the clicked view to be a DiscoveryView, otherwise it throws
            // ClassCastException.
            listener.onClickContentVertical(discoveryView as DiscoveryView)
        }

        // Tracking changes on vertical trending items are dropped here and never reach
        // onTrackedChangedVertical.
        override fun onTrackedChanged(data: DiscoveryContent, tracked: Boolean) {
            // no-op
        }
    }

    override fun buildModels(
        discoveryViewModel: DiscoveryViewModel,
        placeholderTitle: String?,
        listState: ListMetadata.State,
        listErrorMetadata: ListErrorMetadata?
    ) {
        // Snapshot, so this pass and the horizontal lists it feeds all see one fixed set even if
        // ids are added or cleared while it runs.
        val excludedIds = excludedContentIds.toSet()
        // Holds per-list request state keyed by content id, read through getState below.
        val stateMap = discoveryViewModel.stateMap

        // Read as a resource boolean, so its value can differ between device configurations.
        val isTrendingEnabled = context.resources.getBoolean(R.bool.discovery_vertical_trending)
        var isTrendingGrouped = false

        // The index counts every item, excluded ones included, so skipping an item does not shift
        // the ids of later items.
        for ((index, content) in discoveryViewModel.content.withIndex()) {
            if (excludedIds.contains(content.id)) {
                continue
            }

            // Events and performers get 8dp corners only when the span count is above 2, and only
            // events get a display price; performers get null.
            val model: EpoxyModel<*> = when (content) {
                is DiscoveryContentDefault -> DiscoveryInvalidViewModel_()
                is DiscoveryContentEvent, is DiscoveryContentPerformer -> DiscoveryItemNormalViewModel_()
                    .data(content)
                    .listener(listener)
                    .cornerRadius(if (getSpanCount() > 2) 8f.dpToPx(context) else 0f)
                    .displayPrice(if (content is DiscoveryContentEvent) getDisplayPrice(content.data) else null)
                is DiscoveryContentListPointer -> DiscoveryListPointerNormalViewModel_()
                    .data(content)
                    .listener(listener)
                is DiscoveryContentList -> when (content.styleType) {
                    // Each horizontal list style gets its request state (NONE when the id has
                    // none), the excluded-id snapshot and the listener.
                    DiscoveryContentStyleType.LIST_HORIZONTAL_FEATURED -> DiscoveryListHorizontalFeaturedViewModel_()
                        .data(content)
                        .state(stateMap.getState(content.id))
                        .excludedContentIds(excludedIds)
                        .listener(listener)
                    DiscoveryContentStyleType.LIST_HORIZONTAL_BAR -> DiscoveryListHorizontalBarViewModel_()
                        .data(content)
                        .state(stateMap.getState(content.id))
                        .excludedContentIds(excludedIds)
                        .listener(listener)
                    DiscoveryContentStyleType.LIST_HORIZONTAL_TALL -> DiscoveryListHorizontalTallViewModel_()
                        .data(content)
                        .state(stateMap.getState(content.id))
                        .excludedContentIds(excludedIds)
                        .listener(listener)
                    // The trending list style gets neither request state nor excluded ids.
                    DiscoveryContentStyleType.LIST_TRENDING_ITEMS -> DiscoveryListTrendingEventsViewModel_()
                        .data(content)
                        .listener(listener)
                    else -> DiscoveryListHorizontalViewModel_()
                        .data(content)
                        .state(stateMap.getState(content.id))
                        .listener(listener)
                        .excludedContentIds(excludedIds)
                }
                is DiscoveryContentPrompt -> DiscoveryListHorizontalNormalEpoxyTransformer.discoveryPromptViewModel(
                    content,
                    object : PromptInteractionListener {
                        // Prompt clicks are reported as vertical content clicks, and the cast
                        // requires the card to be a DiscoveryView.
                        override fun onPromptClick(view: CardView) {
                            listener.onClickContentVertical(view as DiscoveryView)
                        }

                        override fun onPromptDismiss(data: DiscoveryContentPrompt) {
                            // A dismissal is reported only when the view model built here has a
                            // root list; with a null root list it is dropped.
                            discoveryViewModel.rootList?.let { rootList ->
                                listener.onClickDismissPrompt(rootList, data)
                            }
                        }
                    }
                )
                is DiscoveryContentTrendingItem -> {
                    // Trending items are then all added together as one reordered group
                    if (isTrendingEnabled) {
                        // break leaves the whole loop, so nothing after the first trending item,
                        // trending or not, gets a model from this loop.
                        isTrendingGrouped = true
                        break
                    }
                    DiscoveryListItemTrendingEventViewModel_()
                        .data(content)
                        .onFullScreenList(true)
                        .listener(listVerticalTrendingItemListener)
                }
                is DiscoveryContentBanner -> DiscoveryListItemBannerViewModel_()
                    .data(content)
            }

            // The id is the content id with the index appended as text, for example id "abc" at
            // index 3 gives "abc3".
            model.id(content.id + index).addTo(this)
        }

        if (isTrendingGrouped) {
            // Reorders the full content list for the current span count, and the cast below
            // requires every returned item to be a DiscoveryContentTrendingItem.
            reorderVertical(getSpanCount(), discoveryViewModel.content)
                .mapIndexed { index, it ->
                    val item = it as DiscoveryContentTrendingItem
                    // Here the index is the position within the reordered group, so the first item
                    // with id "x" gets "x0".
                    DiscoveryListItemTrendingEventViewModel_()
                        .id(item.id + index)
                        .data(item)
                        .onFullScreenList(true)
                        .listener(listVerticalTrendingItemListener)
                }
                .forEach(::addInternal)
        }

        // Checks the unfiltered content list, so the footer still appears when every item was
        // excluded, as long as the state is not NONE.
        if (discoveryViewModel.content.isNotEmpty() && listState != ListMetadata.State.NONE) {
            ViewPaginationFooterEpoxyModel_()
                .id(ID_PAGINATION_FOOTER)
                .state(listState)
                .errorMetadata(listErrorMetadata)
                .also(::addInternal)
        }
    }

    /**
     * Overrides the base entry point so that a rebuild works from a copied view model rather than
     * from the caller's instances.
     */
    override fun setData(
        discoveryViewModel: DiscoveryViewModel,
        placeholderTitle: String?,
        listState: ListMetadata.State,
        listErrorMetadata: ListErrorMetadata?
    ) {
        // Replaces the root list and each content item with their makeCopy results; every other
        // field comes from the data class copy.
        val newData = discoveryViewModel.copy(
            rootList = discoveryViewModel.rootList?.makeCopy(),
            content = discoveryViewModel.content.map { it.makeCopy() }
        )

        // Stored before the base call, so getSpanCountForPosition reads the new content while the
        // base controller handles it.
        this.discoveryViewModel = newData

        super.setData(newData, placeholderTitle, listState, listErrorMetadata)
    }

    /**
     * Gives RequestState.NONE when the map has no entry for the id.
     */
    private fun ConcurrentHashMap<String, RequestState>.getState(
        id: String?
    ): RequestState {
        return this[id] ?: RequestState.NONE
    }

    /**
     * Hides the item with this id, and lets horizontal lists receive it through the snapshot,
     * starting with the next model build.
     */
    fun addExcludedContentId(id: String) {
        excludedContentIds.add(id)
    }

    /**
     * Makes every item visible again from the next model build onward.
     */
    fun clearExcludedContentIds() {
        excludedContentIds.clear()
    }

    /**
     * The position indexes the stored content list. Past its end, such as position 5 with 5 items
     * where the footer sits, or with a null dataType, the result is max; otherwise dataType
     * decides the span.
     */
    fun getSpanCountForPosition(position: Int, max: Int): Int {
        return discoveryViewModel.content.let {
            if (position < it.size) {
                it[position].dataType?.getSpanCount(max)
            } else {
                max
            }
        } ?: max
    }

    /**
     * Only onClickContentVertical and onClickDismissPrompt are called directly in this class;
     * elsewhere the instance is handed to the item models.
     */
    interface Listener : DiscoveryUtils.ScrollEndListener {
        fun onClickContentVertical(
            discoveryView: DiscoveryView
        )

        fun onClickContentHorizontal(
            discoveryContentList: DiscoveryContentList,
            discoveryView: DiscoveryView,
            viewData: DiscoveryAnalytics.ViewData
        )

        fun onTrackedChangedHorizontal(
            discoveryContentList: DiscoveryContentList,
            data: DiscoveryContent,
            tracked: Boolean
        )

        fun onTrackedChangedVertical(
            data: DiscoveryContent,
            tracked: Boolean
        )

        fun onClickViewAll(discoveryContentList: DiscoveryContentList)

        fun loadMore(cursor: String, forceRefresh: Boolean)
        fun onClickDismissPrompt(
            discoveryContentList: DiscoveryContentList,
            discoveryContent: DiscoveryContentPrompt
        )

        fun onShare(intent: Intent)
    }
}
