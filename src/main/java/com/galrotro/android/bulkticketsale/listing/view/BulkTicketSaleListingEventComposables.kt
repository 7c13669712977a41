/*
 * Renders the bulk ticket listing event screen. It shows a horizontal pager with one page per
 * event, a tinted background behind the top of the current page, an optional page indicator, and a
 * footer with preferences, back, next and summary buttons. An error view fades in over all of
 * this. EventScreen owns the main pager state and links it to the price bottom sheet's pager
 * through SyncPagerPositions, so both show the same event. Child composables only report taps and
 * measurements upward; EventScreen launches the coroutines that show sheets or run
 * navigateToSummaryOrFirstIncompleteEvent. The background height is reported by the page content,
 * stored in EventScreenContent and passed down to EventBackground.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkEditPriceBottomSheetProps
import com.galrotro.android.design.compose.component.control.button.DesignSystemButton
import androidx.navigation.NavHostController
import com.galrotro.android.bulkticketsale.R
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkTicketSaleListingEventInfoProps
import com.galrotro.android.bulkticketsale.listing.presentation.props.EventScreenProps
import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonIconSpec
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.modifier.paddingHorizontalMargins
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.image.compose.SgImage
import com.galrotro.domain.common.ui.ColorRgb
import com.galrotro.domain.view.extensions.pxToDp
import com.galrotro.android.compose.extensions.placeConditionally
import kotlinx.coroutines.launch
import kotlinx.coroutines.async
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * Groups the screen's composables and the navigation helper as members reached through the object
 * name; the object itself holds no state.
 */
internal object BulkTicketSaleListingEventComposables {
    @OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
    @Composable
    fun EventScreen(
        props: EventScreenProps,
        navController: NavHostController,
        priceBottomSheetState: ModalBottomSheetState,
        priceBottomSheetPagerState: PagerState,
        preferencesBottomSheetState: ModalBottomSheetState,
    ) {
        // The page count is the number of events only for Loaded props; every other state gives
        // one page, so the pager always has a page for a placeholder. For example, three loaded
        // events give 3 pages and Loading gives 1. The pager reads the lambda, so the count
        // follows new props without recreating the state.
        val pagerState = rememberPagerState(pageCount = { (props as? EventScreenProps.WithEvents.Loaded)?.eventsProps?.size ?: 1 })

        // Runs before the branch on props, so the sync effect stays active in every props state,
        // Error included.
        SyncPagerPositions(
            bottomSheetPagerState = priceBottomSheetPagerState,
            modalBottomSheetState = priceBottomSheetState,
            mainPagerState = pagerState,
        )

        // The scope is tied to this composition, so coroutines launched from the tap callbacks are
        // cancelled when EventScreen leaves it.
        val coroutineScope = rememberCoroutineScope()

        // Only WithEvents states get the sheet layout and the content; for Error props, only the
        // fading error view below is drawn.
        if (props is EventScreenProps.WithEvents) {
            DesignSystemModalBottomSheetLayout(
                priceBottomSheetState,
                {
                    // While props are not yet Loaded, the sheet gets Loading props so it can still
                    // be composed and shown.
                    BulkTicketSaleListingEditPriceBottomSheetComposables.PriceBottomSheet(
                        props = props.loadedOrNull()?.editPriceBottomSheetProps ?: BulkEditPriceBottomSheetProps.Loading,
                        pagerState = priceBottomSheetPagerState,
                        modalBottomSheetState = priceBottomSheetState,
                        onNavigateToSummary = {
                            coroutineScope.launch {
                                // Uses the same routine as the footer's summary button, so
                                // finishing from the sheet or from the screen follows one rule: go
                                // to the summary when every event has a price, otherwise open the
                                // sheet on the first event without one.
                                navigateToSummaryOrFirstIncompleteEvent(
                                    eventScreenProps = props,
                                    navController = navController,
                                    bottomSheetState = priceBottomSheetState,
                                    contentState = priceBottomSheetPagerState,
                                )
                            }
                        },
                    )
                },
            ) {
                EventScreenContent(
                    props = props,
                    pagerState = pagerState,
                    onNavigateToSummary = {
                        coroutineScope.launch {
                            navigateToSummaryOrFirstIncompleteEvent(
                                eventScreenProps = props,
                                navController = navController,
                                bottomSheetState = priceBottomSheetState,
                                contentState = priceBottomSheetPagerState,
                            )
                        }
                    },
                    onUserTappedEditPrice = {
                        coroutineScope.launch { priceBottomSheetState.show() }
                    },
                    onUserTappedEditPreferences = {
                        coroutineScope.launch { preferencesBottomSheetState.show() }
                    },
                )
            }
        }

        val loadedProps = remember { mutableStateOf(value = props) }
        if (props is EventScreenProps.WithEvents) {
            loadedProps.value = props
        }

        // Starts as the first props passed in and is only replaced by Error props, so it keeps the
        // latest error after props have moved on to another state.
        val errorProps = remember { mutableStateOf(value = props) }
        if (props is EventScreenProps.Error) {
            errorProps.value = props
        }

        // Only fades in and out, with no size change; the view is shown exactly while the current
        // props are Error.
        AnimatedVisibility(
            visible = props is EventScreenProps.Error,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // Trick to guarantee we still have the last props when animating out
            (errorProps.value as? EventScreenProps.Error)?.let { lastErrorProps ->
                EventScreenError(props = lastErrorProps)
            }
        }
    }

    /**
     * Stacks the event background under the app bar and pager content in one Box with the overlay
     * color. It owns backgroundHeight, which the content writes and the background reads.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    internal fun EventScreenContent(
        props: EventScreenProps.WithEvents,
        pagerState: PagerState,
        onNavigateToSummary: () -> Unit,
        onUserTappedEditPrice: () -> Unit,
        onUserTappedEditPreferences: () -> Unit,
    ) {
        // Height in pixels of the area the tinted background must cover, as measured by the page
        // content. A value of 0 means not measured yet, and EventBackground draws no tinted area
        // until it is above 0. rememberSaveable keeps the last value across configuration changes.
        var backgroundHeight: Float by rememberSaveable { mutableStateOf(0f) }

        Box(
            modifier = Modifier
                .background(
                    color = DesignSystemTheme.colors.backgroundOverlay,
                    shape = RectangleShape,
                ),
        ) {
            // Comes first in the Box, so the column below is drawn on top of it.
            EventBackground(
                eventScreenProps = props,
                backgroundHeight = backgroundHeight,
                pagerState = pagerState,
            )

            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .statusBarsPadding(),
            ) {
                BulkTicketSaleListingAppBarComposables.BulkTicketSaleAppBar(
                    props = props,
                )

                // The reported bottom offset is stored as a Float; changing it recomposes
                // EventBackground with the new height.
                BulkTicketSaleContent(
                    props = props,
                    onBackgroundPositionDetermined = { elementBottomOffset ->
                        backgroundHeight = elementBottomOffset.toFloat()
                    },
                    pagerState = pagerState,
                    onNavigateToSummary = onNavigateToSummary,
                    onUserTappedEditPrice = onUserTappedEditPrice,
                    onUserTappedEditPreferences = onUserTappedEditPreferences,
                )
            }
        }
    }

    /**
     * statusBarsPadding comes before background, so this column's background starts below the
     * status bar area rather than filling it.
     */
    @Composable
    internal fun EventScreenError(props: EventScreenProps.Error) {
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .background(DesignSystemTheme.colors.backgroundPrimary),
            verticalArrangement = Arrangement.Top,
        ) {
            BulkTicketSaleListingAppBarComposables.BulkTicketSaleAppBar(
                modifier = Modifier.background(
                    color = DesignSystemTheme.colors.backgroundPrimaryAlt,
                    shape = RectangleShape,
                ),
                props = props,
            )

            // ErrorContent is called with BulkErrorComposables as the receiver and gets only the
            // error details from the props.
            with(BulkErrorComposables) {
                ErrorContent(props.errorProps)
            }
        }
    }

    /**
     * Draws the tinted top area for the event on the current page, then a filler in the primary
     * background color that takes the rest of the height.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun EventBackground(
        eventScreenProps: EventScreenProps.WithEvents,
        backgroundHeight: Float,
        pagerState: PagerState,
    ) {
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
        ) {
            // Skipped until a height has been reported, so no zero-height gradient or image is
            // drawn.
            if (backgroundHeight > 0) {

                // currentPage indexes eventsProps directly, so eventsProps must hold at least
                // currentPage + 1 entries. The branch is chosen by that event's info state.
                when (val eventInfoProps = eventScreenProps.eventsProps[pagerState.currentPage].eventInfoProps) {
                    is BulkTicketSaleListingEventInfoProps.Loaded.WithVisitingTeamLogo -> {
                        val context = LocalContext.current

                        // The radial gradient is centred on the bottom-left corner, with a radius
                        // equal to the height in pixels. The visiting team color at that corner
                        // fades to the overlay color. For a 600 px area, points 600 px or more
                        // from the corner are fully overlay. A missing team color falls back to
                        // ColorRgb(0, 0, 0).
                        Box(modifier = Modifier
                            .height(backgroundHeight.pxToDp(context = context).dp)
                            .fillMaxWidth()
                            .background(
                                brush = Brush.radialGradient(
                                    0f to Color((eventInfoProps.visitingTeamColor ?: ColorRgb(0, 0, 0)).toColorInt()),
                                    1f to DesignSystemTheme.colors.backgroundOverlay,
                                    center = Offset(x = 0f, y = backgroundHeight),
                                    radius = backgroundHeight,
                                ),
                            ))
                    }

                    is BulkTicketSaleListingEventInfoProps.Loading,
                    is BulkTicketSaleListingEventInfoProps.Loaded.Default,
                    -> {
                        // Loading and Default share this branch; only Default supplies an image
                        // URL, and Loading passes null.
                        Box {
                            SgImage(
                                (eventInfoProps as? BulkTicketSaleListingEventInfoProps.Loaded.Default)?.backgroundImageUrl,
                                null,
                                Modifier
                                    .height(backgroundHeight.pxToDp(context = LocalContext.current).dp)
                                    .background(
                                        color = DesignSystemTheme.colors.backgroundOverlay,
                                    ),
                            )

                            var heightDp by remember { mutableStateOf(value = 0f) }

                            // Darkening gradient over the background image
                            Box(
                                modifier = Modifier
                                    .matchParentSize()
                                    .onGloballyPositioned { coordinates ->
                                        val heightPx = coordinates.size.height.toFloat()
                                        heightDp = heightPx
                                    }
                                    .background(
                                        brush = Brush.linearGradient(
                                            0f to Color.Black,
                                            1f to Color.Black.copy(alpha = 0.7f),
                                        ),
                                    ),
                            )
                        }
                    }

                    else -> Unit
                }
            }

            // Weight 1 fills whatever height is left below the tinted area; before any height is
            // measured, it fills the whole column.
            Box(
                modifier = Modifier
                    .weight(weight = 1F)
                    .fillMaxWidth()
                    .background(
                        color = DesignSystemTheme.colors.backgroundPrimary,
                    ),
            )
        }
    }

    /**
     * Lays out the optional indicator, the pager that takes the remaining height, and the footer.
     * All three read the same pagerState, so they always agree on the current event.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun BulkTicketSaleContent(
        props: EventScreenProps.WithEvents,
        onBackgroundPositionDetermined: (Float) -> Unit,
        pagerState: PagerState,
        onNavigateToSummary: () -> Unit,
        onUserTappedEditPrice: () -> Unit,
        onUserTappedEditPreferences: () -> Unit,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
        ) {

            // The indicator appears only for Loaded props with more than one event; a single event
            // or a loading state collapses it vertically.
            AnimatedVisibility(
                visible = (props is EventScreenProps.WithEvents.Loaded && props.eventsProps.size > 1),
                enter = expandVertically(),
                exit = shrinkVertically(),
            ) {
                // Trick to guarantee we still have the last props when animating out
                (props as? EventScreenProps.WithEvents.Loaded)?.let { loaded ->
                    PageIndicator(
                        eventScreenProps = loaded,
                        pagerState = pagerState,
                    )
                }
            }

            // Swipes change pages here, in addition to the footer's back and next buttons, which
            // scroll the same state.
            HorizontalPager(
                modifier = Modifier
                    .weight(weight = 1F)
                    .padding(
                        top = DesignSystemTheme.dimensions.contentVerticalMargin,
                    ),
                state = pagerState,
                userScrollEnabled = true,
            ) {
                // The result of EventPageContent is invoked with the page index it, so each page
                // renders its own event and can report the background height.
                EventPageContent(
                    events = props,
                    onUserTappedEditPrice = onUserTappedEditPrice,
                    onBackgroundPositionDetermined = onBackgroundPositionDetermined,
                )(it)
            }

            Footer(
                props = props,
                onNavigateToSummary = onNavigateToSummary,
                pagerState = pagerState,
                onUserTappedEditPreferences = onUserTappedEditPreferences,
            )
        }
    }

    /**
     * Bottom bar with a preferences entry on the left and paging buttons on the right. Button taps
     * never scroll directly; they set targetPage, and a LaunchedEffect performs the scroll.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun Footer(
        props: EventScreenProps.WithEvents,
        onNavigateToSummary: () -> Unit,
        pagerState: PagerState,
        onUserTappedEditPreferences: () -> Unit,
    ) {
        Box(
            modifier = Modifier.background(
                color = DesignSystemTheme.colors.backgroundPrimary,
                shape = RectangleShape,
            ),
        ) {
            DesignSystemDivider()

            Row(
                modifier = Modifier
                    .paddingLayoutMargins()
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(space = GalroTroTheme.dimensions.contentHorizontalSpacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Loading shows shimmer placeholders, and only Loaded enables the preferences tap;
                // props that are neither get no shimmer and a disabled tap.
                val isLoadedProps = props is EventScreenProps.WithEvents.Loaded
                val isLoadingProps = props is EventScreenProps.WithEvents.Loading

                // Preferences button on the left
                Row(
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = LocalIndication.current,
                            enabled = isLoadedProps,
                            role = Role.Button,
                            onClick = onUserTappedEditPreferences,
                        )
                        .then(if (isLoadingProps) Modifier.bulkShimmerPrimary() else Modifier),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Absolute.spacedBy(space = DesignSystemTheme.dimensions.contentHorizontalSpacing),
                ) {

                    Icon(painter = painterResource(id = R.drawable.bulk_amenities), contentDescription = null)

                    // Once the label overflows, it is removed and stays removed for the life of
                    // this state, leaving only the icon even if more space appears later.
                    var isVisible by remember {
                        mutableStateOf(value = true)
                    }

                    if (isVisible) {
                        DesignSystemText(
                            text = stringResource(id = 2131951804),
                            style = DesignSystemTypography.Style.Text2Strong,
                            color = DesignSystemTypography.Color.Primary,
                            maxLines = 1,
                            onTextLayout = { textLayoutResult ->
                                // Hides the label when it does not fit on one line
                                if (textLayoutResult.hasVisualOverflow) {
                                    isVisible = false
                                }
                            },
                        )
                    }
                }

                Spacer(modifier = Modifier.weight(weight = 1F))

                // Paging buttons on the right
                var targetPage: Int? by remember {
                    mutableStateOf<Int?>(value = null)
                }

                // Restarts whenever targetPage changes, so a new tap cancels a scroll still
                // running and starts the next one.
                LaunchedEffect(key1 = targetPage) {
                    targetPage?.let { page ->
                        try {
                            pagerState.animateScrollToPage(page = page)
                        } finally {
                            // finally also runs when the coroutine is cancelled by a newer tap.
                            // The request is cleared only if it was not replaced, so the newer
                            // target survives. Clearing it lets a later tap to the same page
                            // change the key again.
                            if (targetPage == page) targetPage = null
                        }
                    }
                }

                // Height in pixels of the Next button, copied to the back button so both match; it
                // is 0 until measured.
                val backButtonHeightPx = remember {
                    mutableStateOf(value = 0)
                }

                // With a single event, the first and last page are the same page, so the summary
                // button shows at once. For example, with 3 events and currentPage 2, isLastPage
                // is true.
                val pageCount = props.eventsProps.size
                val isFirstPage = pagerState.currentPage == 0
                val isLastPage = pagerState.currentPage == pageCount - 1
                // The Secondary style is shared by the back button and the Next button.
                val finalButtonSize = DesignSystemButtonStyle.Secondary


                when {
                    // The back button exists only with more than one event. It is disabled on page
                    // 0, so currentPage.dec() never targets a page below 0.
                    pageCount > 1 -> {
                        val configuration = DesignSystemControlConfiguration.rememberControlConfiguration(isEnabled = !isFirstPage)
                        val modifier = when {
                            isLoadingProps -> Modifier.bulkShimmerPrimary()
                            // While loading, the shimmer modifier applies and no fixed height is
                            // set; once measured, the Next button's pixel height is applied in dp.
                            backButtonHeightPx.value > 0 -> Modifier.height(height = backButtonHeightPx.value.pxToDp(context = LocalContext.current).dp)
                            else -> Modifier
                        }
                        DesignSystemButton(
                            modifier = modifier,
                            style = finalButtonSize,
                            configuration = configuration,
                            spec = DesignSystemButtonIconSpec.DefaultTint(painterResource(id = R.drawable.bulk_arrow_back)),
                            onClick = {
                                targetPage = pagerState.currentPage.dec()
                            },
                            content = {},
                        )
                    }
                }

                // Intrinsic minimum width and height size this Box to its children, and each
                // button fills it, so Next and the summary button share one slot of the same size.
                Box(
                    modifier = Modifier
                        .width(intrinsicSize = IntrinsicSize.Min)
                        .height(intrinsicSize = IntrinsicSize.Min),
                ) {

                    // Moves forward one page through targetPage and is placed only when the pager
                    // is not on the last page.
                    DesignSystemTextButton(
                        modifier = Modifier
                            .onGloballyPositioned { coordinates ->
                                // Keeps the back button as tall as the next button
                                backButtonHeightPx.value = coordinates.size.height
                            }
                            .placeConditionally(!isLastPage)
                            .fillMaxSize()
                            .then(if (isLoadingProps) Modifier.bulkShimmerPrimary() else Modifier),
                        onClick = {
                            targetPage = pagerState.currentPage.inc()
                        },
                        text = stringResource(id = R.string.action_next),
                        spec = DesignSystemButtonIconSpec.DefaultTint(painterResource(id = R.drawable.bulk_arrow_forward)),
                        style = finalButtonSize,
                    )

                    // Placed only on the last page. Its callback checks every event for a price
                    // before moving to the summary.
                    DesignSystemTextButton(
                        modifier = Modifier
                            .placeConditionally(isLastPage)
                            .fillMaxSize()
                            .then(if (isLoadingProps) Modifier.bulkShimmerPrimary() else Modifier),
                        style = DesignSystemButtonStyle.Primary,
                        onClick = onNavigateToSummary,
                        text = stringResource(id = R.string.bulk_button_event_next),
                    )
                }
            }
        }
    }

    /**
     * Shows the current event number out of the total, and a thin bar whose filled width follows
     * the pager, including the offset of a swipe in progress.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    internal fun PageIndicator(
        eventScreenProps: EventScreenProps.WithEvents.Loaded,
        pagerState: PagerState,
    ) {
        Column(
            modifier = Modifier.paddingHorizontalMargins(),
            verticalArrangement = Arrangement.Absolute.spacedBy(space = GalroTroTheme.dimensions.contentVerticalSpacingStandard),
        ) {
            // Text indicator of which event you are at
            DesignSystemText(
                text = stringResource(
                    id = R.string.bulk_purchase_pager_indicator,
                    pagerState.currentPage.inc(),
                    eventScreenProps.eventsProps.size,
                ),
                style = DesignSystemTypography.Style.Heading3,
                color = DesignSystemTypography.Color.PrimaryAlt,
            )

            // Measured bar size in pixels, written by onSizeChanged and read while drawing; it
            // starts at zero, so nothing is filled before layout.
            val progressBarSizePx: MutableState<IntSize> = remember {
                mutableStateOf(value = IntSize.Zero)
            }

            val color = DesignSystemTheme.colors.iconSpecial
            // Combines the one-based page with the swipe fraction. On zero-based page 1 of 4,
            // swiped halfway toward the next page, this gives 2 + 0.5 = 2.5, so 2.5 / 4 fills
            // 62.5% of the bar.
            val currentEventIterationFraction = pagerState.currentPage.inc() + pagerState.currentPageOffsetFraction
            // On the last page at rest, the fraction is 1 and the bar is full.
            val progressFraction = currentEventIterationFraction / eventScreenProps.eventsProps.size

            // Progress bar to indicate how far along the events the user is
            Box(
                modifier = Modifier
                    .background(
                        color = DesignSystemTheme.colors.backgroundOverlay.copy(
                            alpha = 0.1f,
                        ),
                        shape = RectangleShape,
                    )
                    .fillMaxWidth()
                    .height(height = 4.dp)
                    .onSizeChanged {
                        progressBarSizePx.value = it
                    }
                    .drawWithContent {
                        // Draws the translucent background first, then the filled rectangle from
                        // the top-left, using the progress width and the full bar height.
                        drawContent()
                        drawRect(
                            color = color,
                            size = Size(
                                width = progressBarSizePx.value.width * progressFraction,
                                height = progressBarSizePx.value.height.toFloat(),
                            ),
                        )
                    },
            )
        }
    }

    /**
     * Keeps the bottom sheet pager and the main pager on the same page, following whichever one
     * is currently in front (the bottom sheet pager while the sheet is visible).
     */
    @Composable
    fun SyncPagerPositions(
        bottomSheetPagerState: PagerState,
        modalBottomSheetState: ModalBottomSheetState,
        mainPagerState: PagerState,
    ) {
        // Restarts on any change in sheet visibility or in either pager's target page, cancelling
        // a sync still in progress.
        LaunchedEffect(
            modalBottomSheetState.isVisible,
            bottomSheetPagerState.targetPage,
            mainPagerState.targetPage,
        ) {
            // For example, with the sheet open and swiped to page 2 while the main pager rests on
            // page 0, the target is 2 and the main pager animates there.
            val targetPage = if (modalBottomSheetState.isVisible) {
                bottomSheetPagerState.targetPage
            } else {
                mainPagerState.targetPage
            }
            // The sheet pager jumps without animation, while the main pager animates. Both run at
            // the same time, and the leader's own check is already equal, so it does not move.
            // Awaiting both keeps the effect alive until they finish.
            val anim1 = async {
                if (bottomSheetPagerState.targetPage != targetPage) bottomSheetPagerState.scrollToPage(
                    targetPage,
                    pageOffsetFraction = 0f
                )
            }
            val anim2 = async {
                if (mainPagerState.targetPage != targetPage) mainPagerState.animateScrollToPage(
                    targetPage
                )
            }
            anim1.await()
            anim2.await()
        }
    }

    @OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
    internal suspend fun navigateToSummaryOrFirstIncompleteEvent(
        eventScreenProps: EventScreenProps,
        navController: NavHostController,
        bottomSheetState: ModalBottomSheetState,
        contentState: PagerState,
    ) {
        // Acts only on Loaded props; any other state returns without doing anything.
        val props = eventScreenProps as? EventScreenProps.WithEvents.Loaded ?: return

        when {
            // An event counts as complete only if it is loaded and has a non-null selectedPrice.
            // An empty event list passes the check and goes to the summary.
            props.eventsProps.all { it.loadedOrNull()?.selectedPrice != null } -> {
                // Summary loading starts before navigation, and the sheet is hidden only after the
                // navigate call returns.
                props.onLoadSummary()

                // The route string must match a destination registered on this NavHostController's
                // graph.
                navController.navigate("Summary")

                bottomSheetState.hide()
            }

            else -> {
                // Cannot be -1 here, because the check above failed, so at least one event has no
                // price.
                val firstIncompleteEventProps = props.eventsProps.indexOfFirst { eventProps ->
                    eventProps.loadedOrNull()?.selectedPrice == null
                }

                // The sheet is shown before its pager scrolls. While the sheet is visible, its
                // pager leads, so SyncPagerPositions then moves the main pager to match. For
                // example, with prices on events 0 and 1 but not 2, the sheet opens on page 2.
                bottomSheetState.show()

                contentState.scrollToPage(page = firstIncompleteEventProps)
            }
        }
    }
}

@Suppress("FunctionName")
@Composable
public fun PreviewEventScreen(): Unit = SgPreview {
}
@Suppress("FunctionName")
@Composable
public fun PreviewEventScreenWithoutLogo(): Unit = SgPreview {
}
@Suppress("FunctionName")
@Composable
public fun PreviewEventScreenMultipleListings(): Unit = SgPreview {
}
@Suppress("FunctionName")
@Composable
public fun PreviewEventScreenLoading(): Unit = SgPreview {
}
@Suppress("FunctionName")
@Composable
public fun PreviewEventErrorStateNetwork(): Unit = SgPreview {
}
@Suppress("FunctionName")
@Composable
public fun PreviewEventErrorStateBadRequest(): Unit = SgPreview {
}
@Suppress("FunctionName")
@Composable
public fun PreviewEventErrorStateLoggedOut(): Unit = SgPreview {
}
@Suppress("FunctionName")
@Composable
public fun PreviewEventErrorStateServer(): Unit = SgPreview {
}
