/*
 * Renders the discovery feed as a pull-to-refresh vertical list whose rows are picked by the
 * subtype of each DiscoveryItemSpec, and builds the listener adapters the feed needs. The
 * composable takes a LazyListState owned by the caller, watches it for settled scroll positions,
 * and hands each row type its content plus either the shared DiscoveryListener, the trending-item
 * listener or the prompt listener. The two factory functions turn a nullable DiscoveryListener
 * into those row listeners, so callers normally create them first and pass them in.
 */
package com.galrotro.android.ui.views.discovery.content.compose

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galrotro.android.adapters.discovery.DiscoveryListener
import com.galrotro.android.ui.views.discovery.DiscoveryView
import com.galrotro.android.ui.views.discovery.content.DiscoveryContentListener
import com.galrotro.android.ui.views.discovery.content.vertical.PromptInteractionListener
import com.galrotro.api.model.discovery.content.DiscoveryContent
import com.galrotro.api.model.discovery.content.DiscoveryContentList
import com.galrotro.api.model.discovery.content.DiscoveryContentPrompt
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DiscoveryContent(
    items: List<DiscoveryItemSpec>,
    refreshing: Boolean,
    listener: DiscoveryListener?,
    trendingItemListener: DiscoveryContentListener,
    promptInteractionListener: PromptInteractionListener,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    lazyListState: LazyListState,
    onVisibleItemsChanged: ((firstVisibleItemIndex: Int, lastVisibleItemIndex: Int) -> Unit)?
) {
    // Pulling past the threshold calls onRefresh; the indicator then follows the refreshing flag,
    // so the caller must set it back to false when loading ends or the spinner stays visible.
    val pullRefreshState = rememberPullRefreshState(refreshing, onRefresh)

    // Reports the first and last visible item indices once scrolling has settled
    LaunchedEffect(lazyListState) {
        // Each layout that changes the visible set emits; debounce keeps only a value that stays
        // unchanged for 300 ms, and the comparison ignores emissions whose first and last entries
        // match the previous one, e.g. stopping after a scroll from rows 0..4 to 2..6 reports (2,
        // 6) once.
        snapshotFlow { lazyListState.layoutInfo.visibleItemsInfo }
            .debounce(300L)
            .distinctUntilChanged { old, new -> old.firstOrNull() == new.firstOrNull() && old.lastOrNull() == new.lastOrNull() }
            .collect { visibleItems ->
                if (visibleItems.isNotEmpty()) {
                    // An empty visible list, as with no items, reports nothing, and a null
                    // callback leaves the flow running with no effect.
                    onVisibleItemsChanged?.invoke(visibleItems.first().index, visibleItems.last().index)
                }
            }
    }

    // pullRefresh on the Box receives the nested scroll the LazyColumn leaves over at its top, so
    // a drag down only pulls the indicator once the list cannot scroll further up.
    Box(
        modifier = modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart
    ) {
        // The bottom padding adds 56 dp of empty space after the last row, so that row can scroll
        // up past the bottom edge.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = lazyListState,
            contentPadding = PaddingValues(bottom = 56.dp),
        ) {
            // Keys come from content ids so row state follows its content when the list is
            // reordered or refreshed; ids must be unique across every spec in the list, whatever
            // its subtype.
            items(
                items = items,
                key = { item ->
                    when (item) {
                        is DiscoveryItemSpec.BannerItem -> item.content.id
                        is DiscoveryItemSpec.ItemNormal -> item.content.id
                        is DiscoveryItemSpec.ListHorizontal -> item.content.id
                        is DiscoveryItemSpec.ListHorizontalBar -> item.content.id
                        is DiscoveryItemSpec.ListHorizontalFeatured -> item.content.id
                        is DiscoveryItemSpec.ListHorizontalTall -> item.content.id
                        is DiscoveryItemSpec.ListPointerNormal -> item.content.id
                        is DiscoveryItemSpec.ListTrendingEvents -> item.content.id
                        is DiscoveryItemSpec.PromptItem -> item.content.id
                        is DiscoveryItemSpec.TrendingEventItem -> item.content.id
                        // Invalid is an object with no content, so the singleton itself serves as
                        // its key.
                        DiscoveryItemSpec.Invalid -> item
                    }
                },
                contentType = { item ->
                    when (item) {
                        is DiscoveryItemSpec.BannerItem -> item::class.java
                        is DiscoveryItemSpec.ItemNormal -> item.content.dataType
                        is DiscoveryItemSpec.ListHorizontal -> item.content::class.java
                        is DiscoveryItemSpec.ListHorizontalBar -> item.content::class.java
                        is DiscoveryItemSpec.ListHorizontalFeatured -> item.content::class.java
                        is DiscoveryItemSpec.ListHorizontalTall -> item.content::class.java
                        is DiscoveryItemSpec.ListPointerNormal -> item.content.dataType
                        is DiscoveryItemSpec.ListTrendingEvents -> item.content::class.java
                        is DiscoveryItemSpec.PromptItem -> item.content::class.java
                        is DiscoveryItemSpec.TrendingEventItem -> item::class.java
                        // Rows with equal contentType reuse each other's compositions; ItemNormal
                        // and ListPointerNormal group by the content's dataType value, BannerItem
                        // and TrendingEventItem by the spec class, and the rest by the content
                        // class.
                        DiscoveryItemSpec.Invalid -> item::class.java
                    }
                },
            ) { item ->
                when (item) {
                    is DiscoveryItemSpec.BannerItem -> DiscoveryBannerItem(
                        data = item.content
                    )

                    is DiscoveryItemSpec.ItemNormal -> DiscoveryItemNormal(
                        data = item.content,
                        displayPrice = item.displayPrice,
                        cornerRadius = item.cornerRadius,
                        listener = listener
                    )

                    is DiscoveryItemSpec.ListHorizontal -> DiscoveryListHorizontal(
                        data = item.content,
                        state = item.state,
                        excludedContentIds = item.excludedContentIds,
                        listener = listener
                    )

                    is DiscoveryItemSpec.ListHorizontalFeatured -> DiscoveryListHorizontalFeatured(
                        data = item.content,
                        state = item.state,
                        excludedContentIds = item.excludedContentIds,
                        listener = listener
                    )

                    is DiscoveryItemSpec.ListHorizontalBar -> DiscoveryListHorizontalBar(
                        data = item.content,
                        state = item.state,
                        excludedContentIds = item.excludedContentIds,
                        listener = listener
                    )

                    is DiscoveryItemSpec.ListHorizontalTall -> DiscoveryListHorizontalTall(
                        data = item.content,
                        state = item.state,
                        excludedContentIds = item.excludedContentIds,
                        listener = listener
                    )

                    is DiscoveryItemSpec.ListPointerNormal -> DiscoveryListPointerNormal(
                        data = item.content,
                        listener = listener
                    )

                    is DiscoveryItemSpec.ListTrendingEvents -> DiscoveryListTrendingEvents(
                        data = item.content,
                        listener = listener
                    )

                    is DiscoveryItemSpec.PromptItem -> DiscoveryPromptItem(
                        data = item.content,
                        listener = promptInteractionListener
                    )

                    is DiscoveryItemSpec.TrendingEventItem -> DiscoveryTrendingEventItem(
                        data = item.content,
                        listener = trendingItemListener
                    )

                    // Invalid entries take a slot in the list but draw nothing.
                    DiscoveryItemSpec.Invalid -> Unit
                }
            }
        }

        // Drawn after the list so it sits above the rows, centred at the top of the Box.
        PullRefreshIndicator(
            refreshing = refreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

/**
 * Adapts a nullable DiscoveryListener for trending event rows, forwarding clicks as vertical
 * content clicks and ignoring tracking changes.
 */
fun createTrendingItemListener(listener: DiscoveryListener?): DiscoveryContentListener =
    object : DiscoveryContentListener {
        override fun onClick(discoveryView: View) {
            // The safe call skips the cast when listener is null; otherwise the clicked view must
            // be a DiscoveryView or the cast throws ClassCastException.
            listener?.onClickContentVertical(discoveryView as DiscoveryView<*>)
        }

        // Tracking changes from trending rows are dropped here.
        override fun onTrackedChanged(data: DiscoveryContent, tracked: Boolean) = Unit
    }

/**
 * Adapts a nullable DiscoveryListener for prompt rows; rootList is the list passed along on
 * dismissal.
 */
fun createPromptInteractionListener(
    listener: DiscoveryListener?,
    rootList: DiscoveryContentList?
): PromptInteractionListener =
    object : PromptInteractionListener {
        override fun onPromptClick(view: View) {
            // Prompt clicks take the same path as vertical content clicks, with the same
            // DiscoveryView cast requirement.
            listener?.onClickContentVertical(view as DiscoveryView<*>)
        }

        override fun onPromptDismiss(data: DiscoveryContentPrompt) {
            // With a null rootList the dismissal is not forwarded at all, even when listener is
            // set.
            rootList?.let { rl ->
                listener?.onClickDismissPrompt(
                    list = rl,
                    promptData = data
                )
            }
        }
    }
