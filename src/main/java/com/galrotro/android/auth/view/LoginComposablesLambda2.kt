/*
 * Implements several composable lambda bodies behind one Function4 class. classId picks the body,
 * first and second hold the values that body captures, and invoke receives an optional receiver,
 * one argument, the Composer and the changed bit mask. Each branch casts its inputs to the types
 * that body expects, opens a trace section only when tracing is on, and caches click or layer
 * lambdas in the composer's remembered slots keyed on the values they capture. It then calls a
 * screen, row or text composable. The three branches that build a dirty mask can skip their body
 * when no input changed, and two branches emit a column layout node directly and fill it with
 * children.
 */
package com.galrotro.android.auth.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.`Recomposer$$ExternalSyntheticLambda4`
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.aldabex.mobile.fortersdk.`F2$$ExternalSyntheticLambda7`
import com.galrotro.android.browse.presentation.BrowseTrendingItem
import com.galrotro.android.browse.presentation.list.BrowseListProvidedEffects
import com.galrotro.android.browse.view.BrowseComposablesKtLambda14
import com.galrotro.android.browse.view.BrowseListScreen
import com.galrotro.android.browse.view.BrowseNavDestination
import com.galrotro.android.browse.view.TrendingEventRow
import com.galrotro.android.bulkticketsale.view.BulkTicketSaleComposables
import com.galrotro.android.dayofevent.ui.DayOfEventNavRoute
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.text.DesignSystemMarkdownSpan
import com.galrotro.android.design.compose.component.text.DesignSystemSpan
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.discovery.DiscoveryAnalyticsLambda1
import com.galrotro.android.discovery.DiscoveryControllerImplLambda14
import com.galrotro.android.event.ga.view.GAListingView
import com.galrotro.android.event.ui.listing.vertical.DisplayPriceProps
import com.galrotro.android.event.ui.listing.vertical.EventListingsList
import com.galrotro.android.event.ui.listing.vertical.VerticalListRowItemComposables
import com.galrotro.android.image.compose.SgImage
import com.galrotro.android.payout.view.PayoutComposablesLambda17
import com.galrotro.android.taxonomy.presentation.TaxonomyStateProps
import com.galrotro.android.transfers.view.TransfersNavigationKtLambda25
import com.galrotro.domain.common.model.listings.MarqueeModePrices
import com.galrotro.domain.common.model.taxonomy.TaxonomyV2
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.eventtickets.view.compose.carousel.TicketsCarouselTicketCardComposables
import com.galrotro.oolong.android.OolongRuntimeHelperLambda0
import com.galrotro.pricegraph.HistogramHelperLambda0
import com.galrotro.rally.view.legacy.widgets.spotify.compose.MusicPlayerSongAndArtist
import kotlinx.collections.immutable.ImmutableList

/**
 * Shared composable lambda body; [classId] selects which of the merged lambdas runs.
 */
class LoginComposablesLambda2(val classId: Int, val first: Any?, val second: Any?) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Fixes classId to 2 and stores the callback as first and the list of pages as second,
     * matching the casts made by the page-of-rows branch.
     */
    constructor(list: ArrayList<*>, function: Function1<*, *>) : this(2, function, list)

    /**
     * Captured values arrive as Any? and are cast inside each branch, so pairing a classId with
     * captures of other types fails with ClassCastException at the first cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, argument: Any?, composerArgument: Any?, changedArgument: Any?): Any? {
        // One branch runs per call, and any classId other than 0 to 7 takes the else branch, which
        // expects first to be the track list and second a PagerState.
        when (classId) {
            0 -> {
                // Renders one markdown hyperlink through the span builder; the builder arrives as
                // the lambda receiver and the hyperlink as the argument.
                val builder = receiver as DesignSystemSpan.Builder
                val hyperlink = argument as DesignSystemMarkdownSpan.Hyperlink
                val composer = composerArgument as Composer
                val changed = changedArgument as Int
                var dirty = changed
                // The builder's state sits in bits 1 to 3. When bits 2 and 4 are both clear the
                // caller gave no answer, so the composer compares the builder itself, by instance
                // when bit 8 is set. It records 4 for changed or 2 for unchanged.
                if ((changed and 6) == 0) {
                    dirty = changed or (if (if ((changed and 8) == 0) composer.changed(builder) else composer.changedInstance(builder)) 4 else 2)
                }
                // The hyperlink uses the same scheme in bits 4 to 6: bit 0x40 selects instance
                // comparison, 32 marks changed and 16 unchanged.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (if ((changed and 0x40) == 0) composer.changed(hyperlink) else composer.changedInstance(hyperlink)) 32 else 16)
                }
                // The body may be skipped only when bit 1 is clear and the bits under 0x93 equal
                // 146. Example: changed 0x80 with both inputs unchanged gives 0x80 or 2 or 16 =
                // 146, so skipping is allowed. A changed hyperlink gives 0x80 or 2 or 32 = 162,
                // which masks to 130, so the body runs.
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    if (isTraceInProgress()) {
                        // A trace section opens only when a trace is in progress and is closed by
                        // the matching traceEventEnd on the same path.
                        traceEventStart(-57011557, dirty, -1,
                            "com.galrotro.android.auth.view.LoginComposables.Login.<anonymous>.<anonymous> (LoginComposables.kt:245)")
                    }
                    val url = hyperlink.url
                    val function = first as (String) -> Unit
                    val changedFunction = composer.changed(function)
                    val state = second as MutableState<*>
                    val invalid = changedFunction or composer.changed(state)
                    // Remembered slots are read in the same order on every composition. The click
                    // handler is rebuilt only when the callback or the state changed, or when the
                    // slot still holds Composer.Empty on first composition; otherwise the stored
                    // lambda is reused.
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = LoginComposablesLambda13(state, function)
                        composer.updateRememberedValue(onClick)
                    }
                    // The last mask copies the builder's bits 1 to 3 into bits 13 to 15 with shl
                    // 12 and mask 0xe000, then ors in 0x8000. For a changed builder, 4 shl 12 =
                    // 0x4000, giving 0xC000.
                    builder.hyperlink(url, onClick as (String) -> Unit, 0L,
                        LoginComposablesLambda14(hyperlink, 0), composer,
                        0x8000 or ((dirty shl 12) and 0xe000), 4)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // With nothing changed, skipToGroupEnd keeps the content this group emitted
                    // last time.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // Renders the browse list destination for a navigation back stack entry.
                val entry = argument as NavBackStackEntry
                val composer = composerArgument as Composer
                val changed = changedArgument as Int
                if (isTraceInProgress()) {
                    traceEventStart(606063057, changed, -1,
                        "com.galrotro.android.browse.view.BrowseScreen.<anonymous>.<anonymous>.<anonymous> (BrowseComposables.kt:102)")
                }
                // toRoute decodes the entry's arguments into the BrowseList route, which supplies
                // the title and resource path for the screen.
                val list = entry.toRoute<BrowseNavDestination.BrowseList>()
                val title = list.title
                val controller = first as NavHostController
                val changedInstance = composer.changedInstance(controller)
                // onBack depends only on the nav controller instance, so it is rebuilt only when
                // that instance changes or the slot is empty.
                var onBack = composer.rememberedValue()
                if (changedInstance || onBack === Composer.Empty) {
                    onBack = BrowseComposablesKtLambda14(controller, 0)
                    composer.updateRememberedValue(onBack)
                }
                BrowseListScreen(title, list.resourcePath, onBack as () -> Unit,
                    second as BrowseListProvidedEffects, composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            2 -> {
                // Renders one pager page of trending rows as a column, with page as the argument.
                val page = argument as Int
                val composer = composerArgument as Composer
                val changed = changedArgument as Int
                if (isTraceInProgress()) {
                    traceEventStart(1383164472, changed, -1,
                        "com.galrotro.android.browse.view.TrendingEventsList.<anonymous> (BrowseTrendingComposables.kt:51)")
                }
                // Builds a column node with top arrangement and start alignment by hand. Measure
                // policy, composition locals, key hash and modifier are set between
                // startReusableNode and endNode, before any child is emitted.
                val policy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val hashCode = composer.compositeKeyHashCode.hashCode()
                val currentCompositionLocalMap = composer.currentCompositionLocalMap
                val modifier = composer.materializeModifier(Modifier)
                val factory = ComposeUiNode.Constructor
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // On first composition a node is created from the factory; on recomposition the
                // existing node is reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is cached in a remembered slot and written to the node only when
                // inserting or when it differs from the cached value, so an unchanged
                // recomposition skips the write.
                if (composer.inserting || composer.rememberedValue() != hashCode) {
                    composer.updateRememberedValue(hashCode)
                    composer.apply(hashCode, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                composer.startReplaceGroup(-1858023526)
                // pages holds one list of items per page. pages[page] throws
                // IndexOutOfBoundsException for an invalid page, and an empty page emits no rows.
                val pages = second as ArrayList<List<BrowseTrendingItem>>
                pages[page].forEachIndexed { index, item ->
                    val onItemClick = first as (BrowseTrendingItem) -> Unit
                    // Each row's click lambda is remembered separately, keyed on the callback and
                    // that row's item.
                    val invalid = composer.changed(onItemClick) or composer.changed(item)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = `Recomposer$$ExternalSyntheticLambda4`(23, onItemClick, item)
                        composer.updateRememberedValue(onClick)
                    }
                    TrendingEventRow(null, item, onClick as () -> Unit, composer, 0)
                    // Dividers go between rows only, so a page of three items gets dividers after
                    // indexes 0 and 1. The two replace groups use distinct keys, which lets the
                    // slot table tell the divider and no-divider cases apart when a row becomes
                    // the last one.
                    if (index < pages[page].lastIndex) {
                        composer.startReplaceGroup(2096531768)
                        DesignSystemDivider(null, 0.0f, 0.0f, composer, 0, 7)
                    } else {
                        composer.startReplaceGroup(2093910005)
                    }
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
                // endNode closes the column node after all rows are emitted.
                composer.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            3 -> {
                // Renders the bulk ticket sale screen for a back stack entry.
                val entry = argument as NavBackStackEntry
                val composer = composerArgument as Composer
                val changed = changedArgument as Int
                if (isTraceInProgress()) {
                    traceEventStart(1373090404, changed, -1,
                        "com.galrotro.android.dayofevent.compose.DayOfEventComposeGraph.<anonymous>.<anonymous>.<anonymous> (DayOfEventComposeNav.kt:132)")
                }
                // The decoded route supplies the screen's args and is also captured by the
                // completion callback.
                val sale = entry.toRoute<DayOfEventNavRoute.BulkTicketSale>()
                val args = sale.args
                val controller = first as NavHostController
                val changedInstance = composer.changedInstance(controller)
                // onClose is keyed on the controller instance only.
                var onClose = composer.rememberedValue()
                if (changedInstance || onClose === Composer.Empty) {
                    onClose = TransfersNavigationKtLambda25(controller, 6)
                    composer.updateRememberedValue(onClose)
                }
                // onComplete captures the route, navigator and controller, so a new instance of
                // any of the three rebuilds it. Both remembered reads must stay in this order to
                // hit the same slots on each composition.
                val changedSale = composer.changedInstance(sale)
                val navigator = second as DayOfEventNavigator
                val invalid = changedSale or composer.changedInstance(navigator) or
                    composer.changedInstance(controller)
                var onComplete = composer.rememberedValue()
                if (invalid || onComplete === Composer.Empty) {
                    onComplete = `F2$$ExternalSyntheticLambda7`(sale, navigator, controller, 6)
                    composer.updateRememberedValue(onComplete)
                }
                BulkTicketSaleComposables.BulkTicketSaleScreen(null, args, onClose as () -> Unit,
                    onComplete as () -> Unit, composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            4 -> {
                // Renders a fee-line hyperlink, or plain text when no link callback is given.
                val builder = receiver as DesignSystemSpan.Builder
                val hyperlink = argument as DesignSystemMarkdownSpan.Hyperlink
                val composer = composerArgument as Composer
                val changed = changedArgument as Int
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if (if ((changed and 8) == 0) composer.changed(builder) else composer.changedInstance(builder)) 4 else 2)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (if ((changed and 0x40) == 0) composer.changed(hyperlink) else composer.changedInstance(hyperlink)) 32 else 16)
                }
                // Uses the same skip test as branch 0: 146 means neither the builder nor the
                // hyperlink changed and no recomposition was forced.
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1803594360, dirty, -1,
                            "com.galrotro.android.event.ga.GeneralAdmissionComposables.FeeLine.<anonymous> (GeneralAdmissionComposables.kt:211)")
                    }
                    // A null callback renders the link's text through the plain path below instead
                    // of as a clickable hyperlink.
                    val function = first as ((String) -> Unit)?
                    if (function != null) {
                        // Each path uses its own replace group key, so switching between link and
                        // plain text replaces that content instead of reusing slots from the other
                        // path.
                        composer.startReplaceGroup(838774312)
                        val url = hyperlink.url
                        val changedFunction = composer.changed(function)
                        val props = second as GAListingView.Props
                        // The click handler is keyed on the callback and the props instance.
                        val invalid = changedFunction or composer.changedInstance(props)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            onClick = DiscoveryControllerImplLambda14(18, function, props)
                            composer.updateRememberedValue(onClick)
                        }
                        builder.hyperlink(url, onClick as (String) -> Unit, 0L,
                            PayoutComposablesLambda17(hyperlink, 3), composer,
                            0x8000 or ((dirty shl 12) and 0xe000), 4)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(838907302)
                        // For plain text the builder's bits 1 to 3 move to bits 4 to 6 via shl 3
                        // and mask 0x70, then 0x40 is ored in. An unchanged builder (2) gives 16,
                        // so the mask is 0x50.
                        builder.normal(PayoutComposablesLambda17(hyperlink, 4), composer,
                            0x40 or ((dirty shl 3) and 0x70))
                        composer.endReplaceGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                // Renders the price and fees text for a listing row from the display price props.
                val props = argument as DisplayPriceProps
                val composer = composerArgument as Composer
                val changed = changedArgument as Int
                if (isTraceInProgress()) {
                    traceEventStart(-1878175528, changed, -1,
                        "com.galrotro.android.event.ui.listing.vertical.VerticalListRowItemComposables.ContentTop.<anonymous>.<anonymous> (VerticalListRowItemComposables.kt:305)")
                }
                val pricingOption = props.pricingOption
                val listingProps = second as EventListingsList.ListingItemProps
                // The stability value of MarqueeModePrices is shifted left by 12 and combined with
                // 0x30000 to form the changed mask passed to PriceAndFeesText.
                val flags = (MarqueeModePrices.`$stable` shl 12) or 0x30000
                val venueCountry = props.venueCountry
                val function = first as () -> Unit
                VerticalListRowItemComposables.PriceAndFeesText(pricingOption, venueCountry, props.displayPrice, function,
                    listingProps.marqueeModePrices, composer, flags)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            6 -> {
                // Renders one taxonomy search option as a small text button, picked by index.
                val index = argument as Int
                val composer = composerArgument as Composer
                var dirty = changedArgument as Int
                // Only the index slot in bits 4 to 6 is checked: 32 when the index changed, 16
                // when it matches.
                if ((dirty and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Skipping needs the bits under 0x91 to equal 144, that is bit 16 (index
                // unchanged) plus bit 128 with bit 1 clear. A changed index sets 32 instead, which
                // masks to 128, so the button recomposes.
                if (composer.shouldExecute(dirty and 1, (dirty and 0x91) != 144)) {
                    if (isTraceInProgress()) {
                        traceEventStart(754430664, dirty, -1,
                            "com.galrotro.android.taxonomy.view.composable.TaxonomyList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TaxonomyComposables.kt:121)")
                    }
                    // first must be the Loaded state, and an index outside searchOptions throws.
                    val options: TaxonomyV2.Options = (first as TaxonomyStateProps.Loaded).searchOptions[index]
                    val value = options.value
                    val size = DesignSystemButtonSize.Small
                    // The click handler is keyed only on the option's ordinal, so it is rebuilt
                    // when a different option lands at this index.
                    val changedOrdinal = composer.changed(options.ordinal)
                    var onClick = composer.rememberedValue()
                    if (changedOrdinal || onClick === Composer.Empty) {
                        onClick = DiscoveryAnalyticsLambda1(19, options, second as MutableState<*>)
                        composer.updateRememberedValue(onClick)
                    }
                    DesignSystemTextButton(null, false, size, null, null, null, null,
                        value, null, onClick as () -> Unit, composer, 384, 0, 1787)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                // Renders the barcode footer pill, with its label chosen by the boolean argument.
                val showBarcode = argument as Boolean
                val composer = composerArgument as Composer
                val changed = changedArgument as Int
                if (isTraceInProgress()) {
                    traceEventStart(1736437342, changed, -1,
                        "com.galrotro.eventtickets.view.compose.carousel.TicketsCarouselTicketCardComposables.BarcodeFooter.<anonymous> (TicketsCarouselTicketCardComposables.kt:363)")
                }
                val groupKey: Int
                val textRes: Int
                // showBarcode picks both the string resource and the group key, and the separate
                // keys keep each text lookup in its own group.
                if (showBarcode) {
                    groupKey = -2025990306
                    textRes = 2132019416
                } else {
                    groupKey = -2025989090
                    textRes = 2132017832
                }
                composer.startReplaceGroup(groupKey)
                val text = stringResource(textRes, composer, 0)
                composer.endReplaceGroup()
                val spacing = 6.dp
                // The caller's modifier gets 6.dp padding on start, end and bottom, none on top,
                // and then fills the full width.
                val modifier = (first as Modifier).padding(start = spacing, end = spacing, bottom = spacing).fillMaxWidth(1.0f)
                val props = second as TicketsCarouselTicketCardComposables.BarcodeFooterProps
                // The click handler is keyed on the props instance and the resolved text, so
                // flipping showBarcode, which changes the text, rebuilds it.
                val invalid = composer.changedInstance(props) or composer.changed(text)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = OolongRuntimeHelperLambda0(9, props, text)
                    composer.updateRememberedValue(onClick)
                }
                TicketsCarouselTicketCardComposables.PillTextButton(modifier, text, onClick as () -> Unit, null, false, null, null, composer,
                    805306368)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            else -> {
                // Renders one track page of the song carousel as a centered column: artwork,
                // spacer, then title and artist.
                val page = argument as Int
                val composer = composerArgument as Composer
                val changed = changedArgument as Int
                if (isTraceInProgress()) {
                    traceEventStart(1940284024, changed, -1,
                        "com.galrotro.rally.view.legacy.widgets.spotify.compose.SpotifyWidgetComposables.SpotifySongCarousel.<anonymous> (SpotifyWidgetComposables.kt:186)")
                }
                val horizontal = Alignment.CenterHorizontally
                // This is the same hand-built column node as branch 2, except that children are
                // centered horizontally.
                val policy = columnMeasurePolicy(Arrangement.Top, horizontal, composer, 48)
                val hashCode = composer.compositeKeyHashCode.hashCode()
                val currentCompositionLocalMap = composer.currentCompositionLocalMap
                val modifier = composer.materializeModifier(Modifier)
                val factory = ComposeUiNode.Constructor
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only when inserting or when it differs from the
                // remembered value.
                if (composer.inserting || composer.rememberedValue() != hashCode) {
                    composer.updateRememberedValue(hashCode)
                    composer.apply(hashCode, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                val tracks = first as ImmutableList<WidgetsResponse.Widget.Spotify.Data.Track>
                // tracks[page] is read three times, so page must be a valid index of the track
                // list.
                val albumArtUrl = tracks[page].albumArtUrl
                val painter = painterResource(2131231559, 0, composer)
                val pagerState = second as PagerState
                val changedState = composer.changed(pagerState)
                // The graphics layer block is keyed on the pager state and is created once per
                // PagerState instance.
                var layerBlock = composer.rememberedValue()
                if (changedState || layerBlock === Composer.Empty) {
                    layerBlock = HistogramHelperLambda0(pagerState, 26)
                    composer.updateRememberedValue(layerBlock)
                }
                // Width and height come from the same dimension resource, so the artwork is
                // square. It is cropped and clipped to rounded corners whose radius comes from a
                // second dimension.
                SgImage(albumArtUrl, null,
                    Modifier.graphicsLayer(layerBlock as GraphicsLayerScope.() -> Unit)
                        .size(dimensionResource(composer, 2131166237), dimensionResource(composer, 2131166237))
                        .clip(RoundedCornerShape(dimensionResource(composer, 2131166236))),
                    null, painter, null, null, null, null, null, null,
                    ContentScale.Crop, 0.0f, null, null, composer, 48, 48, 30696)
                DesignSystemSpacer(Spacing.Vertical.Large, composer, 6)
                val name = tracks[page].name
                // A missing track name or artist falls back to an empty string, so the text
                // composable always receives non-null strings.
                val title = name ?: ""
                val artist = tracks[page].artist
                MusicPlayerSongAndArtist(title, artist ?: "",
                    Modifier.padding(horizontal = 8.dp), composer, 384)
                // endNode closes the column node after the artwork, spacer and text.
                composer.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
        // Every branch reaches this point, and the Function4 result is always Unit.
        return Unit
    }
}
