/*
 * Builds the browse screens in Compose. A nav host holds a home feed and a browse list
 * destination, and each one drives its presentation through presentationProps and draws the props
 * it emits. The home screen stacks a location header over a body that fades between content,
 * empty, error and loading, with a toast overlay and a filter panel overlay on top.
 * BrowseHomeScreen keeps the shared state and passes it down: the lazy list state, the feed's
 * scroll progress (which collapses the header title) and the toast's measured height (which pads
 * the bottom of the list).
 */
package com.galrotro.android.browse.view

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.galrotro.android.R
import com.galrotro.android.browse.core.model.DateFilter
import com.galrotro.android.browse.presentation.BrowseNotificationBellProps
import com.galrotro.android.browse.presentation.BrowsePresentation
import com.galrotro.android.browse.presentation.Model
import com.galrotro.domain.common.constraint.PageViewId
import com.galrotro.presentation.Async
import com.galrotro.android.browse.presentation.BrowseProvidedEffects
import com.galrotro.android.browse.presentation.Props
import com.galrotro.android.browse.presentation.list.BrowseListPage
import com.galrotro.android.browse.presentation.list.BrowseListPresentation
import com.galrotro.android.browse.presentation.list.BrowseListProvidedEffects
import com.galrotro.android.browse.presentation.list.browseListPage
import com.galrotro.android.compose.extensions.ShowingEffect
import com.galrotro.android.compose.lifecycle.TrackRumView
import com.galrotro.android.contract.RumViewName
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.scaffold.DesignSystemScaffold
import com.galrotro.android.design.compose.component.scaffold.SystemBarsStyle
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.incentiveprogram.presentation.props.IncentiveProgramToastProps
import com.galrotro.android.incentiveprogram.view.IncentiveProgramToastComposables
import com.galrotro.domain.common.model.browse.BrowseListQuery
import com.galrotro.domain.view.extensions.uniquePageViewIdentifier
import com.galrotro.oolong.compose.presentationProps
import com.valentinilk.shimmer.shimmer
import kotlin.math.roundToInt

/**
 * Runs BrowsePresentation for the home feed and draws its props inside a light system bar
 * scaffold. Props are null until the presentation first emits, and the scaffold stays empty until
 * then. The mapProps identity lambda is remembered so it is the same instance on every
 * recomposition.
 */
@Composable
fun BrowseHomeFeed(
    pageViewId: PageViewId,
    isNotificationHubEnabled: Boolean,
    effects: BrowseProvidedEffects?,
    onPreferenceSync: (Boolean) -> Unit
) {
    // A new input lambda is built only when the page view id or the hub flag changes. Other
    // recompositions reuse it.
    val props by presentationProps<BrowsePresentation, Props, BrowseProvidedEffects>(
        providedEffects = effects,
        input = remember(pageViewId, isNotificationHubEnabled) {
            {
                browseInitialModel(
                    pageViewId = pageViewId,
                    isNotificationHubEnabled = isNotificationHubEnabled,
                )
            }
        },
        mapProps = remember { { it } },
    )

    // A null props value counts as a hidden panel, so the callback sees false before the first
    // emission.
    ShowingEffect(props?.showFilterPanel == true, onPreferenceSync)

    DesignSystemScaffold(style = SystemBarsStyle.LIGHT) {
        props?.let { BrowseHomeScreen(it) }
    }
}

/**
 * First model of the home feed: nothing loaded, no location, no filter, every prompt hidden.
 * Observers started by the presentation's init fill the rest.
 */
internal fun browseInitialModel(pageViewId: PageViewId, isNotificationHubEnabled: Boolean): Model = Model(
    pageViewId = pageViewId,
    browseContent = Async.Uninitialized,
    cityLocation = null,
    showFilterPanel = false,
    showLocationPermissionPrompt = false,
    hasTrackedLocationPromptShown = false,
    showNotificationPermissionPrompt = false,
    hasTrackedNotificationPromptShown = false,
    dateFilter = DateFilter.None,
    trackedEventIds = emptySet(),
    trackedPerformerIds = emptySet(),
    sectionTrackingData = emptyMap(),
    shownSectionIds = emptySet(),
    participatedSectionIds = emptySet(),
    isLoggedIn = false,
    pricingOption = null,
    pendingTrackingWrite = null,
    isPromoCodeToastShown = false,
    feedGeneration = 0,
    isNotificationHubEnabled = isNotificationHubEnabled,
    hasReceivedHubNotification = false,
    unreadNotificationCount = 0,
    incentiveProgramToast = null,
    isIncentiveProgramToastShown = false,
    isAwaitingFilterResults = false,
)

/**
 * Lays out the header, an optional divider and a body box for the current props. Permission modals
 * and a resume hook sit outside the column. The body box holds the content switch, the toast and
 * the filter panel, drawn in that order.
 */
@Composable
fun BrowseHomeScreen(props: Props) {
    // Progress reported by the feed's scroll position; drives the top bar title switch
    val pullRefreshProgress = rememberSaveable { mutableFloatStateOf(0f) }
    // Only Content props have a scrollable feed, so the other states ignore the saved progress.
    val isContent = props is Props.Content
    // Forcing 0 outside content keeps the title expanded on loading, empty and error screens, even
    // when the saved progress is 1 from an earlier scroll.
    val headerProgress = if (isContent) pullRefreshProgress.floatValue else 0f

    val browseListLazyListState = rememberLazyListState()

    // This flag uses remember, not rememberSaveable, so it starts as false again whenever this
    // composition is recreated.
    val isRefreshComplete = remember { mutableStateOf(false) }
    // The effect restarts each time isContent flips. Only its first run with content scrolls the
    // list to the top, and the flag then blocks later runs, such as content to loading and back.
    LaunchedEffect(isContent) {
        if (isContent && !isRefreshComplete.value) {
            browseListLazyListState.scrollToItem(0)
            isRefreshComplete.value = true
        }
    }

    val incentiveProgramToastProps = props.incentiveProgramToastProps
    // Measured height of the toast, in pixels
    val toastHeightPx = remember { mutableIntStateOf(0) }

    // The inset is used only while a toast is present, so a stale measured height has no effect
    // once the toast props become null.
    val bottomContentInset = if (incentiveProgramToastProps != null) {
        // Converts the measured pixels to dp with the current density. For example, 168 px at a
        // density of 2.0 gives 84 dp.
        with(LocalDensity.current) { toastHeightPx.intValue.toDp() }
    } else {
        0.dp
    }

    // Animating the inset over 250 ms lets the list's bottom padding ease in and out as the toast
    // appears and disappears.
    val animatedBottomContentInset = animateDpAsState(
        targetValue = bottomContentInset,
        animationSpec = tween(250),
        label = "browse_feed_bottom_inset"
    )

    BrowseLocationPermissionModal(props.locationPermissionPromptProps)

    BrowseNotificationPermissionModal(props.notificationPermissionPromptProps)

    // Runs on every ON_RESUME, including the first one after the screen starts.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        props.onScreenResumed()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = DesignSystemTheme.colors.backgroundPrimary,
            )
    ) {
        // A null city location falls back to the "near you" string resource, and the filter panel
        // below uses the same fallback.
        LocationHeader(
            modifier = Modifier.statusBarsPadding(),
            locationName = props.cityLocation?.toDisplayString(null) ?: stringResource(R.string.browse_location_near_you),
            dateFilterText = props.selectedDateFilter.toDisplayLabel(),
            onFilterToggle = props.onFilterToggled,
            notificationBellProps = props.notificationBellProps,
            pullRefreshProgress = headerProgress
        )

        if (isContent) {
            DesignSystemDivider(
                modifier = Modifier.padding(horizontal = 20.dp),
            )
        }

        // weight(1f) gives the body all the height left under the header. Clipping keeps the
        // filter panel, which slides down from one panel height above its final position, from
        // drawing over the header while it slides.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .clipToBounds()
        ) {
            // contentKey gives each kind of props one key, so the fade runs only when the kind
            // changes. A new Content instance with different sections keeps key 0 and updates in
            // place. Loading and any other unnamed subtype share key 1.
            AnimatedContent(
                targetState = props,
                transitionSpec = {
                    fadeIn() togetherWith fadeOut()
                },
                label = "browse_body",
                contentKey = { target ->
                    when (target) {
                        is Props.Content -> 0
                        is Props.Empty -> 2
                        is Props.Error -> 3
                        else -> 1
                    }
                },
            ) { targetProps ->
                when (targetProps) {
                    is Props.Content -> ContentBody(
                        content = targetProps,
                        scrollState = browseListLazyListState,
                        animatedBottomContentInset = animatedBottomContentInset.value,
                        onPreferenceSync = { pullRefreshProgress.floatValue = it },
                    )
                    is Props.Empty -> EmptyBody(targetProps)
                    is Props.Error -> ErrorBody(targetProps)
                    else -> LoadingBody()
                }
            }

            // The inset padding comes before onSizeChanged in the modifier chain, so the reported
            // height leaves out the navigation bar inset. The LazyColumn adds that inset on its
            // own.
            IncentiveProgramToastOverlay(
                incentiveProgramToastProps = incentiveProgramToastProps,
                onSizeChanged = { toastHeightPx.intValue = it },
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .windowInsetsPadding(
                        insets = WindowInsets.navigationBars
                    )
            )

            // The panel is drawn after the body and the toast, so its scrim and panel cover both
            // while it is visible.
            FilterPanelOverlay(
                isVisible = props.showFilterPanel,
                onDismiss = props.onFilterToggled,
                cityLocation = props.cityLocation?.toDisplayString(null) ?: stringResource(R.string.browse_location_near_you),
                selectedDateFilter = props.selectedDateFilter,
                onLocationClick = props.onLocationClicked,
                onDateFilterSelected = props.onDateFilterSelected,
                onDateFilterCleared = props.onDateFilterCleared,
                onSetDatesClick = props.onSetDatesClicked,
            )

            // Back is intercepted only while the panel is shown, and it closes the panel through
            // the same toggle. Otherwise back goes to the next handler.
            BackHandler(
                enabled = props.showFilterPanel,
                onBack = props.onFilterToggled
            )
        }
    }
}

/**
 * Reports a RUM view chosen by the page kind, then runs BrowseListPresentation and draws its
 * props. If the presentation has not emitted yet, nothing is drawn.
 */
@Composable
fun BrowseListScreen(
    locationKey: String,
    locationName: String?,
    query: BrowseListQuery,
    title: String?,
    latitude: Double?,
    longitude: Double?,
    dateFilter: DateFilter,
    onChangeLocationClicked: () -> Unit,
    effects: BrowseListProvidedEffects,
    onPreferenceSync: (Boolean) -> Unit
) {
    // The same fallback name goes to the page classifier, the remember keys and the initial model.
    val listName = locationName ?: "list"
    // The when is exhaustive over the four BrowseListPage values, so it needs no else branch.
    TrackRumView(
        name = when (browseListPage(query, listName)) {
            BrowseListPage.TRENDING_EVENTS -> RumViewName.TRENDING_EVENTS
            BrowseListPage.RECENTLY_VIEWED -> RumViewName.RECENTLY_VIEWED
            BrowseListPage.BROWSE_BY_CATEGORY -> RumViewName.BROWSE_BY_CATEGORY
            BrowseListPage.CATEGORY -> RumViewName.CATEGORY
        }
    )
    val pageViewId = uniquePageViewIdentifier()

    // Any change among the eight remember keys builds a new initial model. Unlike the home feed,
    // the input here is the model itself, not a lambda.
    val props by presentationProps<BrowseListPresentation, com.galrotro.android.browse.presentation.list.Props, BrowseListProvidedEffects>(
        providedEffects = effects,
        input = remember(
            pageViewId,
            locationKey,
            listName,
            query,
            dateFilter,
            latitude,
            longitude,
            title
        ) {
            // The location key is the list's resource path; the model reads the page view id when
            // built.
            BrowseListInitialModel(
                title = title.orEmpty(),
                listResourcePath = locationKey,
                listQuery = query,
                initialDateFilter = dateFilter,
                initialLat = latitude,
                initialLon = longitude,
                initialLocationName = listName,
                pageViewIdentifier = pageViewId,
            )
        },
        mapProps = remember { { it } },
    )

    // Only Content props can report an open panel. Every other state, and null, passes false.
    ShowingEffect(
        (props as? com.galrotro.android.browse.presentation.list.Props.Content)?.showFilterPanel == true,
        onPreferenceSync
    )

    props?.let {
        BrowseListScreenContent(it, onChangeLocationClicked)
    }
}

/**
 * Hosts the home feed and the browse list in one NavHost that starts at Home. The home destination
 * gets the home effects, and the list destination gets the list effects. Both report filter panel
 * visibility through the same callback.
 */
@Composable
fun BrowseScreen(
    navController: NavHostController,
    pageViewId: PageViewId,
    isNotificationHubEnabled: Boolean,
    providedEffects: BrowseProvidedEffects,
    browseListProvidedEffects: BrowseListProvidedEffects,
    onFilterPanelShowingChanged: (Boolean) -> Unit,
) {
    val navigationController = navController
    val listEffects = browseListProvidedEffects
    val onPreferenceSync = onFilterPanelShowingChanged
    NavHost(
        navController = navigationController,
        startDestination = BrowseNavDestination.Home,
    ) {
        composable<BrowseNavDestination.Home> {
            BrowseHomeFeed(
                pageViewId = pageViewId,
                isNotificationHubEnabled = isNotificationHubEnabled,
                effects = providedEffects,
                onPreferenceSync = onPreferenceSync
            )
        }

        // The back stack entry carries the typed route arguments that BrowseListDestination
        // decodes.
        composable<BrowseNavDestination.BrowseList> { backStackEntry ->
            BrowseListDestination(backStackEntry, navigationController, listEffects, onPreferenceSync)
        }
    }
}

/** The browse list destination: the list its route names; changing location pops back to home. */
@Composable
internal fun BrowseListDestination(
    backStackEntry: NavBackStackEntry,
    navigationController: NavHostController,
    listEffects: BrowseListProvidedEffects,
    onPreferenceSync: (Boolean) -> Unit,
) {
    // Decodes the typed route from the entry's arguments, so every field below comes from the
    // navigation call that opened this entry.
    val destination = backStackEntry.toRoute<BrowseNavDestination.BrowseList>()
    // The resource path is preferred over the title as the list key. A null tag becomes an empty
    // string, and the date filter is rebuilt from the stored kind and its start and end millis.
    BrowseListScreen(
        locationKey = destination.resourcePath ?: destination.title,
        locationName = destination.locationName,
        query = BrowseListQuery(
            tag = destination.tag.orEmpty(),
            taxonomyIds = destination.taxonomyIds,
            genreIds = destination.genreIds,
            requiresLogin = destination.requiresLogin,
        ),
        title = destination.title,
        latitude = destination.lat,
        longitude = destination.lon,
        dateFilter = destination.dateFilter.toDateFilter(
            destination.dateFilterStartMillis,
            destination.dateFilterEndMillis,
        ),
        onChangeLocationClicked = { navigationController.popBackStack() },
        effects = listEffects,
        onPreferenceSync = onPreferenceSync
    )
}

/**
 * Draws the title area between an optional leading icon and up to two trailing buttons. The title
 * area's height moves from its natural height toward the app bar height as pullRefreshProgress
 * goes from 0 to 1. At a progress of 1 it crossfades to a title-only layout.
 */
@Composable
fun BrowseTopBar(
    modifier: Modifier = Modifier,
    locationName: String,
    dateFilterText: String,
    dateFilterIcon: (@Composable () -> Unit)?,
    onDateFilterClick: (() -> Unit)?,
    notificationBellProps: BrowseNotificationBellProps?,
    textStyle: DesignSystemTypography.Style,
    pullRefreshProgress: Float
) {
    // Centers a medium icon button inside the minimum app bar height. For example, a 56 dp bar and
    // a 48 dp button give 4 dp of padding above.
    val verticalPadding = (DesignSystemTheme.dimensions.appBarMinimumHeight - DesignSystemTheme.dimensions.iconButtonSizeMedium) / 2
    val appBarMinimumHeight = DesignSystemTheme.dimensions.appBarMinimumHeight

    // Counts the trailing buttons, from zero to two, from which optional inputs are non-null.
    val trailingIconCount = (if (onDateFilterClick != null) 1 else 0) + (if (notificationBellProps != null) 1 else 0)
    // At least one button width is always reserved, matching the Spacer used when there are no
    // trailing buttons. With both buttons at 48 dp, the end padding is 48 × 2 + 8 = 104 dp.
    val totalTrailingWidth = DesignSystemTheme.dimensions.iconButtonSizeMedium * maxOf(1, trailingIconCount) + 8.dp

    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = DesignSystemTheme.colors.backgroundPrimary,
            )
            .statusBarsPadding()
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = if (dateFilterIcon != null) DesignSystemTheme.dimensions.iconButtonSizeMedium else 20.dp,
                    end = totalTrailingWidth,
                )
                .graphicsLayer {
                    // Clipping hides the parts of the title that fall outside the shrunken height
                    // set by the layout below.
                    clip = true
                }
                .layout { measurable, constraints ->
                    // Shrinks the title area towards the app bar height as the progress grows
                    val placeable = measurable.measure(constraints)
                    // Collapsed height is the app bar minimum height. Progress is clamped to 0 to
                    // 1, so the result always lies between the natural and collapsed heights. For
                    // example, 200 px natural, 150 px collapsed and progress 0.5 give 200 + (−50 ×
                    // 0.5) = 175 px.
                    val collapsedHeight = appBarMinimumHeight.roundToPx()
                    val height = (placeable.height +
                        (collapsedHeight - placeable.height) * pullRefreshProgress.coerceIn(0f, 1f)).roundToInt()
                    layout(placeable.width, height) {
                        // The offset centers the content in the new height. With 175 px and 200
                        // px, (175 − 200) / 2 truncates to −12, so about 12 px is clipped at the
                        // top and 13 px at the bottom.
                        placeable.placeRelative(0, (height - placeable.height) / 2)
                    }
                },
        ) {
            // The switch happens only when progress reaches 1. The home feed reports only 0 or 1,
            // so there it jumps between the two layouts with a 200 ms crossfade.
            Crossfade(
                targetState = pullRefreshProgress >= 1f,
                animationSpec = tween(200, easing = FastOutSlowInEasing),
                label = "browseTitleSwitch",
            ) { isCollapsed ->
                if (isCollapsed) {
                    DesignSystemText(
                        text = locationName,
                        style = textStyle,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                } else {
                    Column {
                        DesignSystemText(
                            text = locationName,
                            style = textStyle,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                        DesignSystemText(
                            text = dateFilterText,
                            style = DesignSystemTypography.Style.Text3,
                            color = DesignSystemTypography.Color.Tertiary,
                            modifier = Modifier.graphicsLayer {
                                // The subtitle's alpha is 1 minus the progress, so it is fully
                                // opaque at 0 and invisible at 1.
                                alpha = 1f - pullRefreshProgress
                            }
                        )
                    }
                }
            }
        }

        // The leading icon is aligned to the top start, with the same top padding as the trailing
        // buttons, so both line up with the bar.
        if (dateFilterIcon != null) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(top = verticalPadding)
            ) {
                dateFilterIcon()
            }
        }

        // Trailing buttons appear in a fixed order: the filter arrow first, then the notification
        // bell.
        if (trailingIconCount > 0) {
            Row(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        top = verticalPadding,
                        end = 8.dp,
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (onDateFilterClick != null) {
                    IconButton(onClick = onDateFilterClick) {
                        Icon(
                            painter = painterResource(id = R.drawable.sg_ic_arrow_down),
                            tint = DesignSystemTheme.colors.iconPrimary,
                            contentDescription = "Filter"
                        )
                    }
                }
                if (notificationBellProps != null) {
                    NotificationBellButton(notificationBellProps)
                }
            }
        } else {
            // With no trailing buttons, this empty slot of one button size keeps the top-end space
            // matching the reserved end padding.
            Spacer(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(
                        size = DesignSystemTheme.dimensions.iconButtonSizeMedium
                    )
            )
        }
    }
}

/**
 * Starts the section tracking and scroll reporting effects, then lists the feed's sections. The
 * list's bottom padding is the animated toast inset, applied inside the navigation bar inset.
 */
@Composable
internal fun ContentBody(
    content: Props.Content,
    scrollState: LazyListState,
    animatedBottomContentInset: Dp,
    onPreferenceSync: (Float) -> Unit,
) {
    // Track sections that have fired a view event for this feed generation.
    val trackedSectionIds = remember(content.feedGeneration) { mutableSetOf<String>() }
    // Keying on feedGeneration restarts the tracking and pairs it with the fresh set remembered
    // for that generation, so sections in a new feed are tracked again.
    LaunchedEffect(scrollState, content.feedGeneration) {
        trackVisibleSections(scrollState, trackedSectionIds, content)
    }

    // Track sections at least half on screen for this feed generation.
    val listIsVisibleHorizontally = remember(content.feedGeneration) { mutableSetOf<String>() }
    LaunchedEffect(scrollState, content.feedGeneration) {
        trackHalfVisibleSections(scrollState, listIsVisibleHorizontally, content)
    }

    // Reports whether the feed has scrolled away from its top.
    LaunchedEffect(scrollState) {
        // Emits 1 when the list can scroll back, meaning it has left the top, and 0 at the top.
        // snapshotFlow emits only when that value changes, so the callback runs once per crossing.
        snapshotFlow { if (scrollState.canScrollBackward) 1f else 0f }
            .collect { onPreferenceSync(it) }
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(
                insets = WindowInsets.navigationBars
            ),
        state = scrollState,
        contentPadding = PaddingValues(
            bottom = animatedBottomContentInset,
        ),
    ) {
        // Keys use the "sec_" prefix that sectionIds() strips back off. LazyColumn requires unique
        // keys, so section ids must not repeat within one feed.
        items(
            items = content.sections,
            key = { section -> "sec_${section.sectionId}" },
            contentType = { it::class },
            itemContent = { section ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth(),
                ) {
                    // The index comes from indexOf, which returns the first position of an equal
                    // section in the list.
                    ContentBodyItemsContent(content.sections, content)
                        .invoke(this@items, content.sections.indexOf(section))
                }
            }
        )
    }
}

/**
 * Centers the no-events placeholder. Its change-location action opens the filter panel through the
 * same toggle as the header.
 */
@Composable
internal fun EmptyBody(empty: Props.Empty) {
    Box(modifier = Modifier.fillMaxSize()) {
        BrowseNoEventsPlaceholder(
            modifier = Modifier.align(Alignment.Center),
            location = empty.cityLocation.toDisplayStringOrNull(null),
            onChangeLocation = empty.onFilterToggled,
        )
    }
}

/**
 * Centers a placeholder with the error strings, an empty illustration and a retry action that is
 * always enabled.
 */
@Composable
internal fun ErrorBody(error: Props.Error) {
    Box(modifier = Modifier.fillMaxSize()) {
        BrowsePlaceholder(
            modifier = Modifier.align(Alignment.Center),
            title = stringResource(R.string.browse_error_title),
            message = stringResource(R.string.browse_error_message),
            actionLabel = stringResource(R.string.browse_error_retry),
            onAction = error.onRetry,
            actionEnabled = true,
            illustration = {},
        )
    }
}

/**
 * Two separate visibility animations share isVisible and a 200 ms duration. The full-screen scrim
 * fades, and the panel slides down from one panel height above its place. The scrim is composed
 * first, so the panel draws over it.
 */
@Composable
fun FilterPanelOverlay(
    isVisible: Boolean,
    onDismiss: () -> Unit,
    cityLocation: String,
    selectedDateFilter: DateFilter,
    onLocationClick: () -> Unit,
    onDateFilterSelected: (DateFilter) -> Unit,
    onDateFilterCleared: () -> Unit,
    onSetDatesClick: () -> Unit,
) {
    AnimatedVisibility(
        visible = isVisible,
        enter = fadeIn(animationSpec = tween(200)),
        exit = fadeOut(animationSpec = tween(200)),
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.4f))
                    .pointerInput(Unit) {
                        // A tap anywhere on the scrim dismisses the panel, and the gesture
                        // detector takes the tap so it does not reach the body below.
                        detectTapGestures { onDismiss() }
                    },
            )
        }
    )

    AnimatedVisibility(
        visible = isVisible,
        enter = slideInVertically(
            animationSpec = tween(200, easing = FastOutSlowInEasing),
            initialOffsetY = { -it }
        ),
        exit = slideOutVertically(
            animationSpec = tween(200, easing = FastOutSlowInEasing),
            targetOffsetY = { -it }
        ),
        content = {
            FilterPanel(
                location = cityLocation,
                filter = selectedDateFilter,
                onLocationClick = onLocationClick,
                onDateSelected = onDateFilterSelected,
                onDateClear = onDateFilterCleared,
                onCustomRangeClick = onSetDatesClick,
            )
        }
    )
}

/**
 * Fades the toast in and out at the given position and reports the measured height of its content
 * to the caller.
 */
@Composable
private fun IncentiveProgramToastOverlay(
    incentiveProgramToastProps: IncentiveProgramToastProps?,
    onSizeChanged: (Int) -> Unit,
    modifier: Modifier,
) {
    AnimatedContent(
        targetState = incentiveProgramToastProps,
        modifier = modifier
            .onSizeChanged {
                onSizeChanged(it.height)
            },
        transitionSpec = {
            fadeIn() togetherWith fadeOut()
        },
        label = "incentive_program_toast",
        contentKey = { it != null },
        content = { props ->
            props?.let { IncentiveProgramToastComposables.IncentiveProgramToast(it, Modifier) }
        },
    )
}

/**
 * Bell that opens the notification hub. The unread count shows as a small badge over the icon and
 * only when above zero.
 */
@Composable
private fun NotificationBellButton(props: BrowseNotificationBellProps) {
    // The badge sits in a Box with the icon, so it can be aligned to the icon's top end corner.
    IconButton(onClick = props.onBellClicked) {
        Box {
            Icon(
                painter = painterResource(id = R.drawable.browse_ic_notification_bell),
                tint = DesignSystemTheme.colors.iconPrimary,
                contentDescription = "Notifications"
            )
            if (props.unreadCount > 0) {
                DesignSystemText(
                    text = props.unreadCount.toString(),
                    style = DesignSystemTypography.Style.Text3,
                    modifier = Modifier.align(Alignment.TopEnd),
                )
            }
        }
    }
}

/**
 * Draws a shimmering skeleton of the feed: one 16:10 featured card, a section title row with a
 * short trailing bar, and a row of three event cards. Each card has an image block and two text
 * bars. All blocks use the secondary background and the card shape.
 */
@Composable
internal fun LoadingBody() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = DesignSystemTheme.dimensions.contentVerticalSpacingStandard)
            .shimmer(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Featured placeholder
        Box(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
                .aspectRatio(16f / 10f)
                .clip(DesignSystemTheme.shapes.card)
                .background(DesignSystemTheme.colors.backgroundSecondary)
        )

        Spacer(modifier = Modifier.height(DesignSystemTheme.dimensions.contentVerticalSpacingStandard))

        // Section title placeholder
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .width(120.dp)
                    .height(16.dp)
                    .clip(DesignSystemTheme.shapes.card)
                    .background(DesignSystemTheme.colors.backgroundSecondary)
            )
            Box(
                modifier = Modifier
                    .width(48.dp)
                    .height(14.dp)
                    .clip(DesignSystemTheme.shapes.card)
                    .background(DesignSystemTheme.colors.backgroundSecondary)
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // Event cards placeholder
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The three placeholder cards are fixed at 140 dp wide and 12 dp apart inside a Row
            // that does not scroll.
            repeat(3) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Box(
                        modifier = Modifier
                            .size(width = 140.dp, height = 100.dp)
                            .clip(DesignSystemTheme.shapes.card)
                            .background(DesignSystemTheme.colors.backgroundSecondary)
                    )
                    Box(
                        modifier = Modifier
                            .width(110.dp)
                            .height(14.dp)
                            .clip(DesignSystemTheme.shapes.card)
                            .background(DesignSystemTheme.colors.backgroundSecondary)
                    )
                    Box(
                        modifier = Modifier
                            .width(80.dp)
                            .height(12.dp)
                            .clip(DesignSystemTheme.shapes.card)
                            .background(DesignSystemTheme.colors.backgroundSecondary)
                    )
                }
            }
        }
    }
}

/**
 * Configures the top bar for the home feed: no leading icon, the filter arrow toggles the panel,
 * the title uses Heading2, and the notification bell is shown when props for it are given.
 */
@Composable
fun LocationHeader(
    modifier: Modifier,
    locationName: String,
    dateFilterText: String,
    onFilterToggle: () -> Unit,
    notificationBellProps: BrowseNotificationBellProps?,
    pullRefreshProgress: Float
) {
    BrowseTopBar(
        modifier = modifier,
        locationName = locationName,
        dateFilterText = dateFilterText,
        dateFilterIcon = null,
        onDateFilterClick = onFilterToggle,
        notificationBellProps = notificationBellProps,
        textStyle = DesignSystemTypography.Style.Heading2,
        pullRefreshProgress = pullRefreshProgress
    )
}

/**
 * Draws a section title that takes the free width. A "view all" button follows only when a click
 * handler is given.
 */
@Composable
internal fun SectionHeader(
    modifier: Modifier,
    title: String,
    onViewAllClick: (() -> Unit)?
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                top = DesignSystemTheme.dimensions.contentVerticalMargin,
                bottom = 8.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SectionTitleText(
            text = title,
            shortText = null,
            modifier = Modifier
                .weight(1f)
        )

        if (onViewAllClick != null) {
            // The spoken description includes the section title, so each section's "view all"
            // button reads differently to accessibility services.
            val viewAllTextDescription = stringResource(R.string.browse_view_all_section, title)
            // The click goes through rememberDebouncedClick, not straight to onViewAllClick.
            val debouncedClick = rememberDebouncedClick(onViewAllClick)
            // The button keeps a minimum height of 48 dp for touch. It merges its children into
            // one semantics node, so the text and the icon are announced as the one description
            // set here.
            Row(
                modifier = Modifier
                    .clickable(
                        role = Role.Button,
                        onClick = debouncedClick,
                    )
                    .heightIn(min = 48.dp)
                    .wrapContentHeight()
                    .padding(horizontal = 8.dp)
                    .semantics(mergeDescendants = true) {
                        contentDescription = viewAllTextDescription
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                DesignSystemText(
                    text = stringResource(R.string.browse_view_all),
                    style = DesignSystemTypography.Style.Text3,
                    color = DesignSystemTypography.Color.Tertiary,
                )
                Icon(
                    painter = painterResource(R.drawable.sg_ic_chevron_right),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp),
                    tint = DesignSystemTheme.colors.iconTertiary
                )
            }
        }
    }
}

/**
 * Draws a one-line heading that falls back to the short text after it has overflowed once. With no
 * short text, the full text is kept and ends in an ellipsis.
 */
@Composable
fun SectionTitleText(text: String, shortText: String?, modifier: Modifier) {
    // Switches to the short text once the full text no longer fits
    var showTooltip by remember(text, shortText) { mutableStateOf(false) }
    // The flag never resets while text and shortText stay the same. Once the full text overflows,
    // the short text stays even if the full text would later fit.
    val displayedText = if (showTooltip && shortText != null) shortText else text

    DesignSystemText(
        text = displayedText,
        style = DesignSystemTypography.Style.Heading4,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        onTextLayout = { textLayoutResult ->
            if (textLayoutResult.hasVisualOverflow) {
                // Overflow of the short text itself sets nothing new, so the short text is then
                // ellipsized like any other.
                showTooltip = true
            }
        },
        modifier = modifier
    )
}

// Section ids taken from lazy list keys of the form "sec_<id>"
internal fun List<*>.sectionIds(): Set<String> {
    // Non-string keys, strings without the prefix and a bare "sec_" are dropped, and repeated ids
    // collapse into one. For example, ["sec_a", "sec_", 3, "hdr", "sec_a"] gives {"a"}.
    return this.mapNotNull { key ->
        (key as? String)?.let { keyString ->
            keyString
                .takeIf { it.startsWith("sec_") }
                ?.removePrefix("sec_")
                ?.takeIf { it.isNotEmpty() }
        }
    }.toSet()
}
