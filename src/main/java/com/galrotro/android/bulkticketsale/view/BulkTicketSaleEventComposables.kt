/*
 * Builds the bulk ticket sale event sheet, one pager page per event, from a header, a body, a
 * footer and an optional tutorial overlay. EventScreenSheet chooses between the error layout and
 * EventScreenGuaranteed from the screen's async state. EventScreenGuaranteed owns the shared
 * state: the measured header and footer heights, the price error, the shimmer flag, the overlay
 * flags and one HazeState. It passes that state down to Header, Body and Footer, and those report
 * sizes and positions back through setter lambdas. The background, the event info and the page
 * indicator all follow the PagerState. Both the footer's next button and a price change in the
 * body go through tryNavigateToNextEvent, which checks the current event's price and then either
 * moves forward or records the error.
 */
package com.galrotro.android.bulkticketsale.view

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.galrotro.android.R
import com.galrotro.android.bulkticketsale.listing.presentation.BulkTicketSaleDestination
import com.galrotro.android.bulkticketsale.presentation.props.BulkErrorProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkSettingsProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventInfoProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventScreenProps
import com.galrotro.android.bulkticketsale.view.BulkTicketSaleEventPriceComposables.PriceErrorState
import com.galrotro.android.bulkticketsale.view.smartpricing.SmartPricingTutorialOverlayComposables
import com.galrotro.android.bulkticketsale.view.smartpricing.TogglePosition
import com.galrotro.android.compose.extensions.ifTrue
import com.galrotro.android.compose.extensions.placeConditionally
import com.galrotro.android.compose.extensions.toColor
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButton
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonShape
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.ui.ColorRgb
import com.galrotro.domain.view.extensions.pxToDp
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.presentation.props.successOrNull
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.materials.HazeMaterials
import kotlinx.coroutines.launch

/**
 * Holds stateless composables plus two plain helpers; the only state lives in remember calls
 * inside EventScreenGuaranteed, Footer and PageIndicator.
 */
object BulkTicketSaleEventComposables {

    /**
     * Draws the header background for an event with a visiting team logo: a box exactly
     * minSideHeightPx tall with a radial glow in the away team colour (black when that colour is
     * null), with the caller's vertical gradient layered on top.
     */
    @Composable
    internal fun EventBackgroundWithLogo(
        data: BulkTicketSaleEventInfoProps.WithVisitingTeamLogo,
        minSideHeightPx: Int,
        gradient: LinearGradient
    ) {
        // The context is needed only for the pxToDp conversion on the next line.
        val context = LocalContext.current

        val minSideHeightDp = minSideHeightPx.pxToDp(context)

        // The radial gradient is centred at the bottom-left corner (0, height) with a radius equal
        // to the height. For a 600px header the glow therefore fades fully into backgroundOverlay
        // 600px away from that corner, which is exactly at the top-left corner.
        Box(
            modifier = Modifier
                .height(minSideHeightDp.dp)
                .fillMaxWidth()
                .background(
                    brush = Brush.radialGradient(
                        colorStops = arrayOf(
                            0f to Color((data.awayTeamColor ?: ColorRgb(0, 0, 0)).toColorInt()),
                            1f to DesignSystemTheme.colors.backgroundOverlay,
                        ),
                        center = Offset(0f, minSideHeightPx.toFloat()),
                        radius = minSideHeightPx.toFloat(),
                    ),
                )
                .background(brush = gradient),
        )
    }

    /**
     * Draws the header background for an event without a logo: the event's background image at 55%
     * opacity, then a matching overlay. data is null while loading or when the page has no props,
     * so the image then gets no URL.
     */
    @Composable
    internal fun EventBackgroundWithoutLogo(
        data: BulkTicketSaleEventInfoProps.Default?,
        minSideHeightPx: Int,
        gradient: LinearGradient,
    ) {
        // The outer Box takes its size from the image, and the overlay box uses matchParentSize so
        // that it covers exactly that area. Its radial gradient runs from transparent to
        // half-opacity backgroundOverlay, centred at the bottom-left corner with twice the height
        // as radius, so it darkens more softly than the logo variant does.
        Box(
            content = {
                //  Background image
                SgImage(
                    data?.backgroundImageUrl,
                    modifier = Modifier
                        .alpha(0.55f)
                        .height(with(receiver = LocalDensity.current) { minSideHeightPx.toDp() }),
                    contentScale = ContentScale.Crop,
                )
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(
                            brush = Brush.radialGradient(
                                colorStops = arrayOf(
                                    0f to Color.Transparent,
                                    1f to DesignSystemTheme.colors.backgroundOverlay.copy(alpha = 0.5f),
                                ),
                                center = Offset(0f, minSideHeightPx.toFloat()),
                                radius = minSideHeightPx.toFloat() * 2.0f,
                            ),
                        )
                        .background(brush = gradient),
                )
            },
        )
    }

    /**
     * Builds the full-height background behind the header: the per-page event artwork on top, with
     * a plain backgroundPrimary area filling whatever height remains below it.
     */
    @Composable
    internal fun EventBackground(
        modifier: Modifier = Modifier,
        events: AsyncProps<BulkTicketSaleEventScreenProps.AsyncData, *>,
        pagerState: PagerState,
        minSideHeightPx: Int,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Crossfade is keyed on currentPage, not targetPage, so the artwork changes only once
            // the pager settles on a new page.
            Crossfade(
                targetState = pagerState.currentPage,
                label = "Event Background Image",
            ) { page ->
                val gradient = Brush.verticalGradient(
                    colors = listOf(Color.Transparent, DesignSystemTheme.colors.backgroundPrimary),
                ) as LinearGradient
                // The event is looked up with getOrNull, so loading data, a null cast result or a
                // page index past the list all yield null. Null is not WithVisitingTeamLogo, so
                // those cases fall into the without-logo branch with null data.
                when (val eventInfoProps = (events.successOrNull() as BulkTicketSaleEventScreenProps.AsyncData?)?.eventsProps?.getOrNull(page)?.eventInfoProps) {
                    is BulkTicketSaleEventInfoProps.WithVisitingTeamLogo -> EventBackgroundWithLogo(
                        data = eventInfoProps,
                        minSideHeightPx = minSideHeightPx,
                        gradient = gradient,
                    )
                    else -> EventBackgroundWithoutLogo(
                        data = eventInfoProps as? BulkTicketSaleEventInfoProps.Default,
                        minSideHeightPx = minSideHeightPx,
                        gradient = gradient,
                    )
                }
            }
            // weight(1f) makes this box take all the Column height left over after the header
            // artwork, so nothing below the artwork shows through.
            Box(
                modifier = Modifier
                    .weight(weight = 1f)
                    .fillMaxWidth(1f)
                    .background(color = DesignSystemTheme.colors.backgroundPrimary, shape = RectangleShape),
            )
        }
    }

    /**
     * Renders the bottom bar: an optional page indicator, then the settings entry on the left and
     * previous plus next/continue buttons on the right. Its measured height is reported upward so
     * the body can reserve room for it.
     */
    @Composable
    internal fun Footer(
        modifier: Modifier,
        pagerState: PagerState,
        onClickNext: (BulkTicketSaleEventScreenProps.AsyncData) -> Unit,
        onClickSettings: () -> Unit,
        props: AsyncProps<BulkTicketSaleEventScreenProps.AsyncData, *>,
        onFooterHeightChanged: (Int) -> Unit,
        isShimmerVisible: Boolean,
    ) {
        // Last size reported by a next/continue button. It fixes the size of both of those buttons
        // and is also used as the side length of the square previous button.
        var buttonSize by remember { mutableStateOf(value = IntSize.Zero) }
        // The scope is needed because animateScrollToPage suspends and cannot run directly from an
        // onClick lambda.
        val coroutineScope = rememberCoroutineScope()

        // onFooterHeightChanged receives the full column height, page indicator included.
        // EventScreenGuaranteed stores it and passes it to Body as priceRowHeight.
        Column(
            modifier = modifier then Modifier.fillMaxWidth(1f).onSizeChanged { onFooterHeightChanged(it.height) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            //  If there is only one event, the page indicator is not needed
            if (pagerState.pageCount > 1) {
                // The indicator's fill width depends on pageCount, so for a single event it would
                // always be full and is left out.
                PageIndicator(
                    props = props,
                    pagerState = pagerState,
                )
            }

            //  Footer buttons
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .paddingLayoutMargins(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                //  Settings
                Row(
                    modifier = Modifier
                        .bulkShimmer(isVisible = isShimmerVisible)
                        .clip(DesignSystemTheme.shapes.buttonMedium)
                        .clickable(onClick = { onClickSettings() })
                        .padding(horizontal = 4.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.Absolute.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon has a null contentDescription because the text next to it labels
                    // the same clickable row.
                    Icon(
                        modifier = Modifier.size(24.dp),
                        painter = painterResource(id = R.drawable.ic_event_ui_filters),
                        contentDescription = null,
                        tint = DesignSystemTheme.colors.iconSecondary,
                    )
                    DesignSystemText(
                        text = stringResource(R.string.sg_settings),
                        style = DesignSystemTypography.Style.Text2Strong,
                    )
                }

                //  Navigation buttons
                Row(
                    horizontalArrangement = Arrangement.Absolute.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    //  Spacer
                    Spacer(
                        modifier = Modifier.weight(weight = 1f),
                    )

                    //  Previous
                    if (pagerState.pageCount > 1) {
                        // The previous button is squared to the measured next button height, so it
                        // starts at zero size until that button has been measured once. It is
                        // disabled on page 0.
                        DesignSystemButton(
                            modifier = Modifier
                                .clip(CircleShape)
                                .bulkShimmer(isVisible = isShimmerVisible)
                                .size(with(receiver = LocalDensity.current) { buttonSize.height.toDp() })
                                .background(color = DesignSystemTheme.colors.backgroundPrimary, shape = RectangleShape),
                            style = DesignSystemButtonStyle.Secondary,
                            shape = DesignSystemButtonShape.Pill,
                            configuration = DesignSystemControlConfiguration.rememberControlConfiguration(enabled = pagerState.currentPage > 0),
                            onClick = {
                                coroutineScope.launch {
                                    // The button is disabled on page 0, so the target page here is
                                    // at least 0.
                                    pagerState.animateScrollToPage(page = pagerState.currentPage - 1)
                                }
                            },
                            padding = PaddingValues(12.dp),
                        ) {
                            // The auto-mirrored arrow flips in right-to-left layouts, so
                            // "previous" always points in the reading direction.
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                                contentDescription = null,
                            )
                        }
                    }

                    //  Next event / continue; both share the size of the visible button
                    Box(contentAlignment = Alignment.TopStart) {
                        // For example, with 3 pages only page 2 counts as the last one.
                        val isLastPage = pagerState.currentPage == pagerState.pageCount - 1

                        // Both buttons sit stacked at TopStart, and placeConditionally is given
                        // opposite conditions for the two. Once a non-zero size is recorded, the
                        // layout step measures this button at exactly that size. Because
                        // onSizeChanged comes before that step, it then reports the same fixed
                        // size again, so buttonSize stays at the first non-zero size recorded.
                        DesignSystemTextButton(
                            modifier = Modifier
                                .bulkShimmer(isVisible = isShimmerVisible)
                                .onSizeChanged { buttonSize = it }
                                .ifTrue(buttonSize.width > 0 && buttonSize.height > 0) {
                                    // The incoming constraints are ignored (_), so the locked size
                                    // wins even if the parent offers less room.
                                    layout { measurable, _ ->
                                        val placeable = measurable.measure(Constraints.fixed(buttonSize.width, buttonSize.height))
                                        // The placeable is placed at the origin, which keeps both
                                        // stacked buttons aligned at the same top-left position.
                                        layout(placeable.width, placeable.height) { placeable.place(0, 0) }
                                    }
                                }
                                .placeConditionally(!isLastPage),
                            style = DesignSystemButtonStyle.Primary,
                            text = stringResource(R.string.bulk_next_event),
                            onClick = { (props.successOrNull() as BulkTicketSaleEventScreenProps.AsyncData?)?.let(onClickNext) },
                        )
                        // The continue button uses the same size lock but is placed only on the
                        // last page. Its click, like the next button's, calls onClickNext only
                        // when the data is Success, so tapping while loading does nothing.
                        DesignSystemTextButton(
                            modifier = Modifier
                                .bulkShimmer(isVisible = isShimmerVisible)
                                .onSizeChanged { buttonSize = it }
                                .ifTrue(buttonSize.width > 0 && buttonSize.height > 0) {
                                    // This is the same fixed-size measurement as the next
                                    // button's, so switching between the two labels does not
                                    // change the footer's width.
                                    layout { measurable, _ ->
                                        val placeable = measurable.measure(Constraints.fixed(buttonSize.width, buttonSize.height))
                                        // The button is placed at the origin so that it overlaps
                                        // the next button's slot exactly.
                                        layout(placeable.width, placeable.height) { placeable.place(0, 0) }
                                    }
                                }
                                .placeConditionally(isLastPage),
                            style = DesignSystemButtonStyle.Primary,
                            text = stringResource(R.string.sg_continue),
                            onClick = { (props.successOrNull() as BulkTicketSaleEventScreenProps.AsyncData?)?.let(onClickNext) },
                        )
                    }
                }
            }
        }
    }

    /**
     * Draws a 4dp progress bar whose filled part grows with the page position and takes its colour
     * from the current event.
     */
    @Composable
    internal fun PageIndicator(
        props: AsyncProps<BulkTicketSaleEventScreenProps.AsyncData, *>,
        pagerState: PagerState,
    ) {
        // Measured bar size in pixels, used to turn the progress fraction into a fill width while
        // drawing.
        var pageIndicatorSize by remember { mutableStateOf(value = IntSize.Zero) }

        // Events with no away team colour, including those without a logo, use this theme colour
        // for the fill.
        val defaultColor = DesignSystemTheme.colors.iconSpecial
        // Callers only reach this with Loading or Success, because EventScreenSheet sends Failure
        // to EventScreenError. The colour is then animated, so changing events cross-fades the
        // fill colour.
        val background = when (props) {
            is AsyncProps.Failure -> error("AsyncGuaranteedProps broke its guarantee")
            // While loading, the fill is transparent and the shimmer on the Box shows instead.
            AsyncProps.Loading -> Color.Transparent
            is AsyncProps.Success -> {
                // This assumes Success carries non-null data with at least as many events as the
                // pager has pages; otherwise the !! or the list index throws.
                val eventInfoProps = props.data!!.eventsProps[pagerState.currentPage].eventInfoProps

                (eventInfoProps as? BulkTicketSaleEventInfoProps.WithVisitingTeamLogo)?.awayTeamColor?.toColor() ?: defaultColor
            }
        }.let { color ->
            animateColorAsState(targetValue = color)
        }

        // Animating the page index as a float makes the fill slide between pages instead of
        // jumping.
        val currentPageProgress = animateFloatAsState(targetValue = pagerState.currentPage.toFloat()).value
        // For example, with 4 pages on page 1 this gives (1 + 1) / 4 = 0.5, so the bar is half
        // full; on the last page it reaches 1.
        val progressFraction = (currentPageProgress + 1f) / pagerState.pageCount

        // The track is backgroundOverlay at 10% opacity. The shimmer shows only while the props
        // are Loading, not while the screen's isShimmerVisible flag is set.
        Box(
            modifier = Modifier
                .bulkShimmer(isVisible = props is AsyncProps.Loading, style = BulkShimmerStyle.Primary)
                .background(color = DesignSystemTheme.colors.backgroundOverlay.copy(alpha = 0.1f), shape = RectangleShape)
                .fillMaxWidth()
                .height(height = 4.dp)
                .onSizeChanged { pageIndicatorSize = it }
                .drawWithContent {
                    // The content is drawn first so the fill rectangle paints over the track.
                    drawContent()
                    // The rectangle starts at the left edge. For example, on a 1000px-wide bar on
                    // page 0 of 4, the fill is 250px wide.
                    drawRect(
                        color = background.value,
                        size = Size(
                            width = pageIndicatorSize.width * progressFraction,
                            height = pageIndicatorSize.height.toFloat(),
                        ),
                    )
                },
        )
    }

    /**
     * Layers the event background under the app bar and the animated event info. The column's
     * measured height is fed back as the height of the background.
     */
    @Composable
    internal fun Header(
        events: AsyncProps<BulkTicketSaleEventScreenProps.AsyncData, *>,
        pagerState: PagerState,
        currencyCode: CurrencyCode?,
        onClickClose: () -> Unit,
        onClickSettings: () -> Unit,
        setEventMinSideHeightPx: (Int) -> Unit,
        eventMinSizePx: Int,
    ) {
        // The Box paints backgroundPrimaryAlt behind everything, which shows wherever the
        // background does not cover.
        Box(
            modifier = Modifier.background(color = DesignSystemTheme.colors.backgroundPrimaryAlt, shape = RectangleShape),
            contentAlignment = Alignment.TopStart,
        ) {
            // eventMinSizePx is the column height measured on an earlier pass, starting at 0. The
            // background therefore catches up to the header's height one pass after the header is
            // measured.
            EventBackground(
                events = events,
                pagerState = pagerState,
                minSideHeightPx = eventMinSizePx,
            )
            // The reported height includes the app bar, the event info and the trailing spacer.
            // EventScreenGuaranteed also uses it as the body's smartPriceWidgetHeight.
            Column(
                modifier = Modifier.onSizeChanged { setEventMinSideHeightPx(it.height) },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The currency control in the app bar opens the same settings callback that the
                // header receives.
                BulkTicketSaleAppBarComposables.BulkTicketSaleAppBar(
                    onBackClick = onClickClose,
                    onCurrencyClick = onClickSettings,
                    code = currencyCode,
                )
                // AnimatedContent is keyed on targetPage, so the info slides as soon as a scroll
                // picks its destination. pagingTransitionSpec receives the old and new page
                // indices to choose the slide direction.
                AnimatedContent(
                    targetState = pagerState.targetPage,
                    transitionSpec = { pagingTransitionSpec(initialState, targetState) },
                    label = "header animation",
                ) { page ->
                    BulkTicketSaleEventInfoComposables.EventInfo(events = events, page = page)
                }
                // This 24dp spacer is part of the measured height, so it also extends the
                // background below the event info.
                Spacer(modifier = Modifier.height(height = 24.dp))
            }
        }
    }

    /**
     * Lays out the loaded-or-loading screen and keeps the state shared between its parts. Children
     * report sizes, positions and taps through the remembered setters, and the state flows back
     * down to them as parameters.
     */
    @Composable
    internal fun EventScreenGuaranteed(
        events: AsyncProps<BulkTicketSaleEventScreenProps.AsyncData, *>,
        data: BulkTicketSaleEventScreenProps,
        bulkSettingsPropsAsync: AsyncProps<*, *>,
        onClickClose: () -> Unit,
        onClickSkip: () -> Unit,
        onClickSettings: () -> Unit,
        navHostController: NavHostController,
        pagerState: PagerState,
    ) {
        // The overlay props come from the screen props rather than the async events, so they exist
        // even while loading.
        val smartPricingTutorialOverlayProps = data.smartPricingTutorialOverlayProps
        // Header column height in pixels. It sizes the header background and is passed to Body as
        // smartPriceWidgetHeight.
        var eventMinSideHeightPx by remember { mutableIntStateOf(value = 0) }
        // Footer height reported by Footer and passed to Body as priceRowHeight.
        var landscapeScrollerSize by remember { mutableIntStateOf(value = 0) }
        // Holds the result of the last tryNavigateToNextEvent call and is shown by Body. None
        // means no error.
        var priceErrorState by remember { mutableStateOf<PriceErrorState>(value = PriceErrorState.None) }
        // Remembering the setter gives a single lambda instance for every recomposition.
        val setPriceErrorState = remember<(PriceErrorState) -> Unit> { { state -> priceErrorState = state } }
        // A single HazeState links the body (source), the footer blur (effect) and the tutorial
        // overlay.
        val hazeState = remember { HazeState() }
        // The host view is captured here because tryNavigateToNextEvent is not composable and
        // needs the view to play haptic feedback.
        val currentView = LocalView.current
        // Shimmer shown while the event content is not ready
        var isShimmerVisible by remember { mutableStateOf(true) }
        // Passed to Body as onPriceWidgetTapped, so tapping the price widget hides the shimmer.
        val hideShimmer = remember<() -> Unit> { { isShimmerVisible = false } }
        // Position of the help control reported by Body; the overlay needs it to anchor itself and
        // stays hidden while it is null.
        var helpButtonPosition by remember { mutableStateOf<TogglePosition?>(null) }
        var shouldShowOverlay by remember { mutableStateOf(false) }
        // Once this is true, the effect below no longer turns the overlay on again.
        var overlayWasDismissed by remember { mutableStateOf(false) }
        val setHelpButtonPosition: (TogglePosition?) -> Unit = remember { { position -> helpButtonPosition = position } }
        // Starting at -1 makes the first run of the effect always count as a page change, since
        // page indices are never negative.
        var lastScrollingPage by remember { mutableIntStateOf(-1) }

        // This effect reruns on each page change and shows the shimmer only when the events are
        // not yet Success.
        LaunchedEffect(pagerState.currentPage) {
            val currentPage = pagerState.currentPage
            // This guard skips the update when the effect runs again for a page it has already
            // handled.
            if (currentPage != lastScrollingPage) {
                lastScrollingPage = currentPage
                // events is read when the effect starts, so later data arriving on the same page
                // does not rerun this line.
                isShimmerVisible = events !is AsyncProps.Success
            }
        }

        // The key also changes when success data appears, so the check runs again once events
        // load, not only when shouldShow changes.
        LaunchedEffect(smartPricingTutorialOverlayProps.shouldShow, events.successOrNull() != null) {
            if (data.smartPricingTutorialOverlayProps.shouldShow && !overlayWasDismissed) {
                // The overlay actually appears only when helpButtonPosition is also set; see the
                // condition before TutorialOverlay.
                shouldShowOverlay = true
            }
        }

        // Children are drawn in order, each on top of the previous: header, body, footer, overlay.
        // The footer blurs the body content behind it through the shared haze state.
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart, content = {
            //  Show the header which contains the event information
            val settingsProps = (bulkSettingsPropsAsync.successOrNull() as BulkSettingsProps?)
            Header(
                events = events,
                pagerState = pagerState,
                currencyCode = settingsProps?.displayCurrency,
                onClickClose = onClickClose,
                onClickSettings = onClickSettings,
                setEventMinSideHeightPx = { height -> eventMinSideHeightPx = height },
                eventMinSizePx = eventMinSideHeightPx,
            )

            //  Shows the event details
            BulkTicketSaleEventSheetBodyComposables.Body(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .hazeSource(hazeState),
                props = events,
                state = pagerState,
                smartPriceWidgetHeight = eventMinSideHeightPx,
                priceRowHeight = landscapeScrollerSize,
                currencyCode = (bulkSettingsPropsAsync.successOrNull() as BulkSettingsProps?)?.displayCurrency,
                locale = (bulkSettingsPropsAsync.successOrNull() as BulkSettingsProps?)?.localeOverride(),
                onPayoutInfoTapped = onClickSkip,
                onPriceChanged = { _ ->
                    (events.successOrNull() as BulkTicketSaleEventScreenProps.AsyncData?)?.let {
                        // A price change runs the same check-and-advance step as the next button,
                        // but only once the events are Success.
                        tryNavigateToNextEvent(
                            eventsProps = it,
                            pagerState = pagerState,
                            navHostController = navHostController,
                            setPriceErrorState = setPriceErrorState,
                            currentView = currentView,
                        )
                    }
                },
                priceErrorState = priceErrorState,
                // Body passes this on to the price input, which takes a stash type here and never
                // calls it; setPriceErrorState still runs through tryNavigateToNextEvent.
                onPriceFloorChanged = { _ -> },
                isLoading = isShimmerVisible,
                onPriceWidgetTapped = hideShimmer,
                setHelpButtonPosition = setHelpButtonPosition,
            )

            //  Show the button footer
            val hazeStyle = HazeMaterials.ultraThick(Color.White)

            Footer(
                modifier = Modifier
                    .hazeEffect(hazeState, hazeStyle)
                    .align(Alignment.BottomCenter),
                pagerState = pagerState,
                onClickNext = { asyncData ->
                    tryNavigateToNextEvent(
                        eventsProps = asyncData,
                        pagerState = pagerState,
                        navHostController = navHostController,
                        setPriceErrorState = setPriceErrorState,
                        currentView = currentView,
                    )
                },
                onClickSettings = {
                    (events.successOrNull() as BulkTicketSaleEventScreenProps.AsyncData?)?.onUserTappedEditSettings?.invoke(pagerState.currentPage)
                },
                props = events,
                onFooterHeightChanged = { height -> landscapeScrollerSize = height },
                isShimmerVisible = isShimmerVisible,
            )

            //  Show a guided overlay
            if (shouldShowOverlay && helpButtonPosition != null) {
                // The position was checked to be non-null in the enclosing condition. Dismissing
                // sets both flags, so the effect keyed on shouldShow cannot show the overlay
                // again.
                SmartPricingTutorialOverlayComposables.TutorialOverlay(
                    props = smartPricingTutorialOverlayProps,
                    modifier = Modifier,
                    position = helpButtonPosition!!,
                    hazeState = hazeState,
                    onDismiss = {
                        shouldShowOverlay = false
                        overlayWasDismissed = true
                    },
                )
            }
        })
    }

    /**
     * Shown when the events failed to load: an app bar with no currency code, and the error
     * content filling the rest of the height.
     */
    @Composable
    internal fun EventScreenError(
        data: BulkErrorProps,
        onClickClose: () -> Unit,
    ) {
        Column(
            modifier = Modifier.background(color = DesignSystemTheme.colors.backgroundPrimaryAlt, shape = RectangleShape),
        ) {
            // The error screen has no settings to open, so the currency tap does nothing.
            // Remembering the lambda gives the app bar the same instance on every recomposition.
            val onClickSettings = remember { { /* no-op */ } }
            // The app bar gets the same background as the column so the bar and the body read as
            // one surface.
            BulkTicketSaleAppBarComposables.BulkTicketSaleAppBar(
                modifier = Modifier.background(color = DesignSystemTheme.colors.backgroundPrimaryAlt, shape = RectangleShape),
                onBackClick = onClickClose,
                onCurrencyClick = onClickSettings,
                code = null,
            )
            // weight(1f) gives the error content all the height below the app bar.
            BulkTicketSaleErrorComposables.ErrorContent(
                modifier = Modifier.weight(weight = 1f),
                props = data,
            )
        }
    }

    /**
     * Public entry point for one event sheet. It routes the async screen state to the error screen
     * or to EventScreenGuaranteed, using the caller's pager state and navigation controller.
     */
    @Composable
    fun EventScreenSheet(
        modifier: Modifier,
        data: BulkTicketSaleEventScreenProps,
        bulkSettingsPropsAsync: AsyncProps<*, *>,
        pagerState: PagerState,
        onClickClose: () -> Unit,
        onClickSkip: () -> Unit,
        onClickSettings: () -> Unit,
        navHostController: NavHostController,
    ) {
        HorizontalPager(
            state = pagerState,
        ) { }

        // A Failure's error is cast to BulkErrorProps, so any other error type throws a
        // ClassCastException here.
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
            content = {
                when (val eventsAsync = data.asyncProps) {
                    is AsyncProps.Failure -> EventScreenError(
                        data = eventsAsync.error as BulkErrorProps,
                        onClickClose = onClickClose,
                    )
                    // Loading and Success call EventScreenGuaranteed from separate branches, so
                    // its remembered state starts over when data arrives. The fresh page-change
                    // effect then sees Success and hides the shimmer.
                    AsyncProps.Loading -> {
                        // The cast lets the Loading object be passed where the guaranteed screen
                        // expects the events' data type.
                        EventScreenGuaranteed(
                            events = eventsAsync as AsyncProps<BulkTicketSaleEventScreenProps.AsyncData, *>,
                            data = data,
                            pagerState = pagerState,
                            bulkSettingsPropsAsync = bulkSettingsPropsAsync,
                            onClickClose = onClickClose,
                            onClickSkip = onClickSkip,
                            onClickSettings = onClickSettings,
                            navHostController = navHostController,
                        )
                    }
                    is AsyncProps.Success -> {
                        // This is a separate call site from the Loading one, so shimmer, overlay,
                        // sizes and price error state are all remembered anew here.
                        EventScreenGuaranteed(
                            events = eventsAsync as AsyncProps<BulkTicketSaleEventScreenProps.AsyncData, *>,
                            data = data,
                            pagerState = pagerState,
                            bulkSettingsPropsAsync = bulkSettingsPropsAsync,
                            onClickClose = onClickClose,
                            onClickSkip = onClickSkip,
                            onClickSettings = onClickSettings,
                            navHostController = navHostController,
                        )
                    }
                }
            },
        )
    }

    /**
     * Checks the current event's price. If it is valid, this moves to the next page or, on the
     * last page, opens the summary; otherwise it plays a reject haptic. In every case it stores
     * the resulting error state.
     */
    internal fun tryNavigateToNextEvent(
        eventsProps: BulkTicketSaleEventScreenProps.AsyncData,
        pagerState: PagerState,
        navHostController: NavHostController,
        setPriceErrorState: (PriceErrorState) -> Unit,
        currentView: View,
    ) {
        // This reads the event at currentPage, so it assumes the events list has an entry for
        // every pager page.
        val priceErrorState = PriceErrorState.fromEvent(eventsProps.eventsProps[pagerState.currentPage])
        when (priceErrorState) {
            PriceErrorState.None -> {
                if (pagerState.canScrollForward) {
                    // requestScrollToPage is not a suspend call and jumps without animation, so
                    // this path needs no coroutine scope.
                    pagerState.requestScrollToPage(page = pagerState.currentPage + 1)
                } else {
                    // The summary is reached by the enum's name as the route string. The callback
                    // on the next line then reports the page the user was on.
                    navHostController.navigate(route = BulkTicketSaleDestination.Summary.name)
                    eventsProps.onUserTappedSummary.invoke(pagerState.currentPage)
                }
            }
            // Both a missing price and an out-of-range price keep the user on the current page.
            PriceErrorState.MissingPrice, is PriceErrorState.OutOfRange -> {
                // HapticFeedbackConstants.REJECT exists only from API 30 (R), so older devices get
                // no haptic feedback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    currentView.performHapticFeedback(HapticFeedbackConstants.REJECT)
                }
            }
        }
        // The state is written even for None, so a successful attempt clears an error left over
        // from an earlier one.
        setPriceErrorState(priceErrorState)
    }

    /**
     * Chooses the slide direction for the header from the outgoing and incoming page indices. Both
     * halves use the same spring (damping 0.75, stiffness 200), so the two pieces of content move
     * together.
     */
    internal fun pagingTransitionSpec(outgoingIndex: Int, incomingIndex: Int): ContentTransform {
        // For example, going from page 3 back to page 2 takes this branch: the new info enters
        // from the left and the old info leaves to the right.
        return if (outgoingIndex > incomingIndex) {
            slideInHorizontally(
                animationSpec = spring(dampingRatio = 0.75f, stiffness = 200f),
                initialOffsetX = { fullWidth -> -fullWidth },
            ) togetherWith slideOutHorizontally(
                animationSpec = spring(dampingRatio = 0.75f, stiffness = 200f),
                targetOffsetX = { fullWidth -> fullWidth },
            )
        } else {
            // Moving forward, or to the same index, the new info enters from the right and the old
            // info leaves to the left.
            slideInHorizontally(
                animationSpec = spring(dampingRatio = 0.75f, stiffness = 200f),
                initialOffsetX = { fullWidth -> fullWidth },
            ) togetherWith slideOutHorizontally(
                animationSpec = spring(dampingRatio = 0.75f, stiffness = 200f),
                targetOffsetX = { fullWidth -> -fullWidth },
            )
        }
    }
}
