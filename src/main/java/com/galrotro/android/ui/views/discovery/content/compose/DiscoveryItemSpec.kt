package com.galrotro.android.ui.views.discovery.content.compose

import android.content.Context
import com.galrotro.android.discovery.DiscoveryViewModel
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.api.model.discovery.content.DiscoveryContent
import com.galrotro.api.model.discovery.content.DiscoveryContentEvent
import com.galrotro.api.model.discovery.content.DiscoveryContentPerformer
import com.galrotro.api.model.discovery.content.DiscoveryContentStyleType
import com.galrotro.domain.common.model.event.Event
import com.galrotro.api.model.discovery.content.DiscoveryContentBanner
import com.galrotro.api.model.discovery.content.DiscoveryContentList
import com.galrotro.api.model.discovery.content.DiscoveryContentListPointer
import com.galrotro.api.model.discovery.content.DiscoveryContentPrompt
import com.galrotro.api.model.discovery.content.DiscoveryContentTrendingItem
import com.galrotro.api.model.request.RequestState
import java.math.BigDecimal

/**
 * One row of the discovery feed drawn by DiscoveryContent: the content it shows plus the props its
 * hosted view needs.
 */
sealed class DiscoveryItemSpec {
    data class BannerItem(val content: DiscoveryContentBanner) : DiscoveryItemSpec()

    data class ItemNormal(
        val content: DiscoveryContent,
        val displayPrice: BigDecimal?,
        val cornerRadius: Float,
    ) : DiscoveryItemSpec()

    data class ListHorizontal(
        val content: DiscoveryContentList,
        val state: RequestState,
        val excludedContentIds: Set<String>,
    ) : DiscoveryItemSpec()

    data class ListHorizontalBar(
        val content: DiscoveryContentList,
        val state: RequestState,
        val excludedContentIds: Set<String>,
    ) : DiscoveryItemSpec()

    data class ListHorizontalFeatured(
        val content: DiscoveryContentList,
        val state: RequestState,
        val excludedContentIds: Set<String>,
    ) : DiscoveryItemSpec()

    data class ListHorizontalTall(
        val content: DiscoveryContentList,
        val state: RequestState,
        val excludedContentIds: Set<String>,
    ) : DiscoveryItemSpec()

    data class ListPointerNormal(val content: DiscoveryContentListPointer) : DiscoveryItemSpec()

    data class ListTrendingEvents(val content: DiscoveryContentList) : DiscoveryItemSpec()

    data class PromptItem(val content: DiscoveryContentPrompt) : DiscoveryItemSpec()

    data class TrendingEventItem(val content: DiscoveryContentTrendingItem) : DiscoveryItemSpec()

    /** Content the feed cannot draw; it takes a slot but shows nothing. */
    data object Invalid : DiscoveryItemSpec()
}

/**
 * The feed rows for the root content, as the epoxy DiscoveryRootController built its models:
 * excluded ids are skipped; events and performers become normal cards (rounded once the grid is
 * wider than two spans, events with their display price); lists pick their horizontal style, with
 * their own request state from stateMap (NONE when absent); trending items, prompts, banners and
 * list pointers get their own rows; anything else is Invalid.
 */
fun DiscoveryViewModel.toItemSpecs(
    context: Context,
    spanCount: Int,
    excludedContentIds: Set<String>,
    getDisplayPrice: (Event) -> BigDecimal,
): List<DiscoveryItemSpec> {
    // Snapshot, so ids added while the specs are read do not change the set handed to the lists.
    val excludedIds = excludedContentIds.toSet()
    fun stateOf(list: DiscoveryContentList): RequestState = (stateMap[list.id] as? RequestState) ?: RequestState.NONE

    return content
        .filterNot { excludedIds.contains(it.id) }
        .map { content ->
            when (content) {
                is DiscoveryContentEvent, is DiscoveryContentPerformer -> DiscoveryItemSpec.ItemNormal(
                    content = content,
                    displayPrice = if (content is DiscoveryContentEvent) getDisplayPrice(content.data) else null,
                    cornerRadius = if (spanCount > 2) 8f.dpToPx(context) else 0f,
                )
                is DiscoveryContentListPointer -> DiscoveryItemSpec.ListPointerNormal(content)
                is DiscoveryContentList -> when (content.styleType) {
                    DiscoveryContentStyleType.LIST_HORIZONTAL_FEATURED -> DiscoveryItemSpec.ListHorizontalFeatured(content, stateOf(content), excludedIds)
                    DiscoveryContentStyleType.LIST_HORIZONTAL_BAR -> DiscoveryItemSpec.ListHorizontalBar(content, stateOf(content), excludedIds)
                    DiscoveryContentStyleType.LIST_HORIZONTAL_TALL -> DiscoveryItemSpec.ListHorizontalTall(content, stateOf(content), excludedIds)
                    // Trending lists take no request state or exclusions.
                    DiscoveryContentStyleType.LIST_TRENDING_ITEMS -> DiscoveryItemSpec.ListTrendingEvents(content)
                    else -> DiscoveryItemSpec.ListHorizontal(content, stateOf(content), excludedIds)
                }
                is DiscoveryContentPrompt -> DiscoveryItemSpec.PromptItem(content)
                is DiscoveryContentTrendingItem -> DiscoveryItemSpec.TrendingEventItem(content)
                is DiscoveryContentBanner -> DiscoveryItemSpec.BannerItem(content)
                else -> DiscoveryItemSpec.Invalid
            }
        }
}
