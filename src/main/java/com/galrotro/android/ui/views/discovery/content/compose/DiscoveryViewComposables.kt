package com.galrotro.android.ui.views.discovery.content.compose

import android.util.AttributeSet
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.viewinterop.AndroidView

import com.galrotro.android.adapters.discovery.DiscoveryListener
import com.galrotro.android.ui.views.discovery.content.DiscoveryListHorizontalBarView
import com.galrotro.android.ui.views.discovery.content.DiscoveryListHorizontalFeaturedView
import com.galrotro.android.ui.views.discovery.content.DiscoveryListHorizontalTallView
import com.galrotro.android.ui.views.discovery.content.DiscoveryListHorizontalView
import com.galrotro.api.model.discovery.content.DiscoveryContent
import com.galrotro.api.model.discovery.content.DiscoveryContentBanner
import com.galrotro.api.model.discovery.content.DiscoveryContentList
import com.galrotro.api.model.discovery.content.DiscoveryContentListPointer
import com.galrotro.api.model.discovery.content.DiscoveryContentPrompt
import com.galrotro.api.model.discovery.content.DiscoveryContentTrendingItem
import com.galrotro.api.model.request.RequestState

import java.math.BigDecimal

/**
 * Hosts the classic banner View inside Compose. The factory builds the view once per composition
 * slot. The update block runs again whenever content changes.
 */
@Composable
fun DiscoveryBannerItem(
    content: DiscoveryContentBanner,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth is chained after the caller's modifier, so any size constraint passed in is
    // applied first and takes precedence.
    AndroidView(
        factory = { context ->
            DiscoveryContentBannerItem(context)
        },
        modifier = modifier.fillMaxWidth(),
        update = { it.setData(content) },
    )
}

@Composable
fun DiscoveryItemNormal(
    content: DiscoveryContent,
    currencyRate: BigDecimal,
    zoomProgress: Float,
    listener: DiscoveryListener,
    modifier: Modifier = Modifier,
) {
    // zoomProgress and the listener are assigned before setData, so the data pass runs with both
    // already current. Keep setData last.
    AndroidView(
        factory = { context ->
            DiscoveryContentEventItem(context, null as AttributeSet?)
        },
        modifier = modifier.fillMaxWidth(),
        update = {
            it.zoomProgress = zoomProgress
            it.setListener(listener)
            it.setData(content, currencyRate)
        },
    )
}

/**
 * Listener, request state and excluded ids are all set before setData, so setData sees the current
 * values. update reruns on recomposition, so each setter may be called repeatedly with unchanged
 * values and must tolerate that.
 */
@Composable
fun DiscoveryListHorizontal(
    content: DiscoveryContentList,
    state: RequestState,
    excludedContentIds: Set<DiscoveryContentId>,
    listener: DiscoveryListener,
    modifier: Modifier = Modifier,
) {
    AndroidView(
        factory = { context ->
            DiscoveryListHorizontalView(context)
        },
        modifier = modifier.fillMaxWidth(),
        update = {
            it.setListener(listener)
            it.setState(state)
            it.setExcludedContentIds(excludedContentIds)
            it.setData(content)
        },
    )
}

/**
 * Same binding order as DiscoveryListHorizontal; only the hosted view class differs.
 */
@Composable
fun DiscoveryListHorizontalBar(
    content: DiscoveryContentList,
    state: RequestState,
    excludedContentIds: Set<DiscoveryContentId>,
    listener: DiscoveryListener,
    modifier: Modifier = Modifier,
) {
    AndroidView(
        factory = { context ->
            DiscoveryListHorizontalBarView(context)
        },
        modifier = modifier.fillMaxWidth(),
        update = {
            it.setListener(listener)
            it.setState(state)
            it.setExcludedContentIds(excludedContentIds)
            it.setData(content)
        },
    )
}

/**
 * Same binding order as DiscoveryListHorizontal; only the hosted view class differs.
 */
@Composable
fun DiscoveryListHorizontalFeatured(
    content: DiscoveryContentList,
    state: RequestState,
    excludedContentIds: Set<DiscoveryContentId>,
    listener: DiscoveryListener,
    modifier: Modifier = Modifier,
) {
    AndroidView(
        factory = { context ->
            DiscoveryListHorizontalFeaturedView(context)
        },
        modifier = modifier.fillMaxWidth(),
        update = {
            it.setListener(listener)
            it.setState(state)
            it.setExcludedContentIds(excludedContentIds)
            it.setData(content)
        },
    )
}

/**
 * Same binding order as DiscoveryListHorizontal; only the hosted view class differs.
 */
@Composable
fun DiscoveryListHorizontalTall(
    content: DiscoveryContentList,
    state: RequestState,
    excludedContentIds: Set<DiscoveryContentId>,
    listener: DiscoveryListener,
    modifier: Modifier = Modifier,
) {
    AndroidView(
        factory = { context ->
            DiscoveryListHorizontalTallView(context)
        },
        modifier = modifier.fillMaxWidth(),
        update = {
            it.setListener(listener)
            it.setState(state)
            it.setExcludedContentIds(excludedContentIds)
            it.setData(content)
        },
    )
}

@Composable
fun DiscoveryListPointerNormal(
    content: DiscoveryContentListPointer,
    listener: DiscoveryListener,
    modifier: Modifier = Modifier,
) {
    AndroidView(
        factory = { context ->
            DiscoveryListPointerItem(context)
        },
        modifier = modifier.fillMaxWidth(),
        update = {
            it.setListener(listener)
            it.setData(content)
        },
    )
}

@Composable
fun DiscoveryListTrendingEvents(
    content: DiscoveryContentList,
    listener: DiscoveryListener,
    modifier: Modifier = Modifier,
) {
    AndroidView(
        factory = { context ->
            DiscoveryListTrendingEventsView(context)
        },
        modifier = modifier.fillMaxWidth(),
        update = {
            it.setListener(listener)
            it.setData(content)
        },
    )
}

/**
 * Here setData runs before setListener, the reverse of the other items. Anything setData does with
 * the listener sees the one from the previous pass.
 */
@Composable
fun DiscoveryPromptItem(
    content: DiscoveryContentPrompt,
    listener: DiscoveryContentBlock.CreatePromptInteractionListener,
    modifier: Modifier = Modifier,
) {
    // Padding is chained after fillMaxWidth, so the view is inset horizontally within the full
    // width rather than widened past it.
    AndroidView(
        factory = { context ->
            DiscoveryListPromptView(context)
        },
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(2131165410)),
        update = {
            it.setData(content)
            it.setListener(listener)
        }
    )
}

@Composable
fun DiscoveryTrendingEventItem(
    content: DiscoveryContentTrendingItem,
    listener: CreateTrendingItemListener,
    modifier: Modifier = Modifier,
) {
    AndroidView(
        factory = { context ->
            DiscoveryListTrendingEventItem(context)
        },
        modifier = modifier.fillMaxWidth(),
        update = {
            it.setListener(listener)
            it.setData(content)
        }
    )
}
