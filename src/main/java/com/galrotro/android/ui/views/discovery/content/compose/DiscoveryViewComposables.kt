/*
 * Wraps classic Android discovery views as Compose composables through AndroidView, one function
 * per content kind. Each `factory` builds its view from the Compose context. Each `update` copies
 * the parameters onto the view: it runs once after the view is built and runs again on
 * recompositions with new values. In most functions the listener, state and exclusion set are
 * assigned before `data`, so the view's data setter sees them already current. Every wrapper
 * applies `fillMaxWidth` after the caller's modifier.
 */
package com.galrotro.android.ui.views.discovery.content.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.viewinterop.AndroidView

import com.galrotro.android.R
import com.galrotro.android.adapters.discovery.DiscoveryListener
import com.galrotro.android.ui.views.discovery.content.DiscoveryContentListener
import com.galrotro.android.ui.views.discovery.content.DiscoveryListHorizontalBarView
import com.galrotro.android.ui.views.discovery.content.DiscoveryListHorizontalFeaturedView
import com.galrotro.android.ui.views.discovery.content.DiscoveryListHorizontalTallView
import com.galrotro.android.ui.views.discovery.content.DiscoveryListHorizontalView
import com.galrotro.android.ui.views.discovery.content.DiscoveryListItemBannerView
import com.galrotro.android.ui.views.discovery.content.DiscoveryListItemTrendingEventView
import com.galrotro.android.ui.views.discovery.content.DiscoveryListTrendingEventsView
import com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryItemNormalView
import com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryListPointerNormalView
import com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryPromptView
import com.galrotro.android.ui.views.discovery.content.vertical.PromptInteractionListener
import com.galrotro.api.model.discovery.content.DiscoveryContent
import com.galrotro.api.model.discovery.content.DiscoveryContentBanner
import com.galrotro.api.model.discovery.content.DiscoveryContentList
import com.galrotro.api.model.discovery.content.DiscoveryContentListPointer
import com.galrotro.api.model.discovery.content.DiscoveryContentPrompt
import com.galrotro.api.model.discovery.content.DiscoveryContentTrendingItem
import com.galrotro.api.model.request.RequestState

import java.math.BigDecimal

/**
 * Only `data` is pushed to the banner view: this composable takes no listener, so no callbacks are
 * wired from here.
 */
@Composable
fun DiscoveryBannerItem(
    data: DiscoveryContentBanner,
    modifier: Modifier = Modifier,
) {
    // The factory builds the view once for this place in the composition. Later recompositions
    // reuse that view and only rerun `update`.
    AndroidView(
        factory = { context ->
            DiscoveryListItemBannerView(context)
        },
        modifier = modifier.fillMaxWidth(),
        update = { it.data = data },
    )
}

/**
 * `displayPrice` and `listener` are nullable and are passed to the view as they are, so null is
 * handed on rather than skipped.
 */
@Composable
fun DiscoveryItemNormal(
    data: DiscoveryContent,
    displayPrice: BigDecimal?,
    cornerRadius: Float,
    listener: DiscoveryListener?,
    modifier: Modifier = Modifier,
) {
    // cornerRadius, the price and the listener are assigned before data, so the data pass runs
    // with all of them already current. Keep data last.
    AndroidView(
        factory = { context ->
            DiscoveryItemNormalView(context)
        },
        modifier = modifier.fillMaxWidth(),
        update = {
            it.cornerRadius = cornerRadius
            it.displayPrice = displayPrice
            it.listener = listener
            it.data = data
        },
    )
}

/**
 * Lists with a request state and an exclusion set have this shape. The horizontal, bar, featured
 * and tall variants differ only in which view class the factory builds.
 */
@Composable
fun DiscoveryListHorizontal(
    data: DiscoveryContentList,
    state: RequestState,
    excludedContentIds: Set<String>,
    listener: DiscoveryListener?,
    modifier: Modifier = Modifier,
) {
    // The listener, state and `excludedContentIds` are set first so that assigning `data` last
    // works against the current values of all three.
    AndroidView(
        factory = { context ->
            DiscoveryListHorizontalView(context)
        },
        modifier = modifier.fillMaxWidth(),
        update = {
            it.listener = listener
            it.state = state
            it.excludedContentIds = excludedContentIds
            it.data = data
        },
    )
}

/**
 * This has the same contract and setter order as DiscoveryListHorizontal. A change to the order or
 * the parameters should be made in all four list wrappers so they stay alike.
 */
@Composable
fun DiscoveryListHorizontalBar(
    data: DiscoveryContentList,
    state: RequestState,
    excludedContentIds: Set<String>,
    listener: DiscoveryListener?,
    modifier: Modifier = Modifier,
) {
    // The setter order here is the same as in the other list wrappers, with `data` last.
    AndroidView(
        factory = { context ->
            DiscoveryListHorizontalBarView(context)
        },
        modifier = modifier.fillMaxWidth(),
        update = {
            it.listener = listener
            it.state = state
            it.excludedContentIds = excludedContentIds
            it.data = data
        },
    )
}

/**
 * The featured variant takes the same inputs as the other lists and differs only in the view it
 * creates.
 */
@Composable
fun DiscoveryListHorizontalFeatured(
    data: DiscoveryContentList,
    state: RequestState,
    excludedContentIds: Set<String>,
    listener: DiscoveryListener?,
    modifier: Modifier = Modifier,
) {
    // Keep `data` as the last assignment, as in the sibling list wrappers.
    AndroidView(
        factory = { context ->
            DiscoveryListHorizontalFeaturedView(context)
        },
        modifier = modifier.fillMaxWidth(),
        update = {
            it.listener = listener
            it.state = state
            it.excludedContentIds = excludedContentIds
            it.data = data
        },
    )
}

/**
 * The tall variant mirrors the other three list wrappers, parameter for parameter.
 */
@Composable
fun DiscoveryListHorizontalTall(
    data: DiscoveryContentList,
    state: RequestState,
    excludedContentIds: Set<String>,
    listener: DiscoveryListener?,
    modifier: Modifier = Modifier,
) {
    // The listener, state and exclusions go in before `data`, matching the other list wrappers.
    AndroidView(
        factory = { context ->
            DiscoveryListHorizontalTallView(context)
        },
        modifier = modifier.fillMaxWidth(),
        update = {
            it.listener = listener
            it.state = state
            it.excludedContentIds = excludedContentIds
            it.data = data
        },
    )
}

/**
 * A list pointer has no request state or exclusion set, so only the listener and the data are
 * forwarded.
 */
@Composable
fun DiscoveryListPointerNormal(
    data: DiscoveryContentListPointer,
    listener: DiscoveryListener?,
    modifier: Modifier = Modifier,
) {
    // The listener is assigned before `data`, so the data pass sees the current listener.
    AndroidView(
        factory = { context ->
            DiscoveryListPointerNormalView(context)
        },
        modifier = modifier.fillMaxWidth(),
        update = {
            it.listener = listener
            it.data = data
        },
    )
}

/**
 * This also takes a DiscoveryContentList, but unlike the horizontal lists it passes no request
 * state or exclusions to the view.
 */
@Composable
fun DiscoveryListTrendingEvents(
    data: DiscoveryContentList,
    listener: DiscoveryListener?,
    modifier: Modifier = Modifier,
) {
    // The listener goes first and `data` last, like most wrappers here.
    AndroidView(
        factory = { context ->
            DiscoveryListTrendingEventsView(context)
        },
        modifier = modifier.fillMaxWidth(),
        update = {
            it.listener = listener
            it.data = data
        },
    )
}

/**
 * Here data is set before the listener, the reverse of the other items. Anything the data pass
 * does with the listener sees the one from the previous pass.
 */
@Composable
fun DiscoveryPromptItem(
    data: DiscoveryContentPrompt,
    listener: PromptInteractionListener,
    modifier: Modifier = Modifier,
) {
    // The padding comes after `fillMaxWidth`, so the view is inset inside the full width. For a
    // margin m, the view's content is the available width minus 2m.
    AndroidView(
        factory = { context ->
            DiscoveryPromptView(context)
        },
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.sg_content_horizontal_margin)),
        update = {
            it.data = data
            it.listener = listener
        }
    )
}

/**
 * The listener type here is DiscoveryContentListener and it is non-null, unlike the nullable
 * DiscoveryListener the list wrappers take.
 */
@Composable
fun DiscoveryTrendingEventItem(
    data: DiscoveryContentTrendingItem,
    listener: DiscoveryContentListener,
    modifier: Modifier = Modifier,
) {
    // The listener is set before `data`, so the data pass already has the current listener.
    AndroidView(
        factory = { context ->
            DiscoveryListItemTrendingEventView(context)
        },
        modifier = modifier.fillMaxWidth(),
        update = {
            it.listener = listener
            it.data = data
        }
    )
}
