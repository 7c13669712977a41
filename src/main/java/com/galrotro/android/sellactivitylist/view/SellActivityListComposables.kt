/*
 * Draws the seller's activity screen: a top bar, three filter tabs, the selected tab's paged
 * listing cards, and a fixed sell-tickets button at the bottom. Screen obtains the screen props
 * from the presentation and, once they exist, hands them to Content. Content collects each tab's
 * paging flow, reloads after the screen has been stopped and resumed, and reports load and error
 * outcomes back through the props' callbacks. SellActivityListBody then chooses between a spinner,
 * Error, EmptyState or the card list, based on the tab's refresh state and item count. Content
 * measures the bottom button bar and passes its height down, so the list ends with matching space.
 */
package com.galrotro.android.sellactivitylist.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TabRow
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Tab
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.ui.unit.Dp
import androidx.paging.compose.LazyPagingItems
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.galrotro.android.R
import com.galrotro.android.compose.extensions.consumeClicks
import com.galrotro.android.compose.lifecycle.OnLifecycleEvent
import com.galrotro.android.dayofevent.ui.DayOfEventNavRoute
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.scaffold.DesignSystemScaffold
import com.galrotro.android.design.compose.component.scaffold.SystemBarsStyle
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.sellactivitylist.core.model.ActivityListingFilter
import com.galrotro.android.sellactivitylist.core.model.BottomState
import com.galrotro.android.sellactivitylist.presentation.SellActivityListPresentation
import com.galrotro.android.sellactivitylist.presentation.SellActivityListProvidedEffects
import com.galrotro.android.sellactivitylist.presentation.props.ListingCardProps
import com.galrotro.android.sellactivitylist.presentation.props.SellActivityListProps
import com.galrotro.oolong.compose.presentationProps
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.presentation.props.successOrNull
import kotlinx.coroutines.flow.Flow

/**
 * Holds, under a fixed key and with tracked set to false, a composable that draws one skeleton row
 * from SellActivityListRows.
 */
val sellActivityListLambda1 = composableLambdaInstance(
  key = -936532340,
  tracked = false,
  block = @Composable {
    SellActivityListRows.RowSkeleton()
  },
)

/**
 * Holds a composable that draws one primary row for a sample sellable listing that has not
 * expired. Every callback is a no-op, and expansion, selection and the up-to-date section are all
 * off.
 */
val sellActivityListLambda2 = composableLambdaInstance(
  key = -1506639826,
  tracked = false,
  block = @Composable {
    SellActivityListRows.RowPrimary(
      listing = SellActivityListRows.sellablePreviewListing(isExpired = false),
      onClick = {},
      onExpiredClick = {},
      onListingUploadedToEvent = {},
      onDeleteListing = {},
      onTooltipClick = {},
      onTooltipDismiss = {},
      onPromoCodeTooltipClick = {},
      onPromoCodeTooltipDismiss = {},
      isExpanded = false,
      isSelected = false,
      onToggleSelect = {},
      enableSelection = false,
      isUpToDatesectionEnabled = false,
      onOpenPromoCodeShareMenu = {},
      onPromoCodeImpression = {_,_,_,_ ->},
      onDisplayPromoConnectTooltip = {},
    )
  },
)

/**
 * Same as the lambda above, except that the sample listing is expired, so the two differ only in
 * that flag.
 */
val sellActivityListLambda3 = composableLambdaInstance(
  key = -1294558516,
  tracked = false,
  block = @Composable {
    SellActivityListRows.RowPrimary(
      listing = SellActivityListRows.sellablePreviewListing(isExpired = true),
      onClick = {},
      onExpiredClick = {},
      onListingUploadedToEvent = {},
      onDeleteListing = {},
      onTooltipClick = {},
      onTooltipDismiss = {},
      onPromoCodeTooltipClick = {},
      onPromoCodeTooltipDismiss = {},
      isExpanded = false,
      isSelected = false,
      onToggleSelect = {},
      enableSelection = false,
      isUpToDatesectionEnabled = false,
      onOpenPromoCodeShareMenu = {},
      onPromoCodeImpression = {_,_,_,_ ->},
      onDisplayPromoConnectTooltip = {},
    )
  },
)

object SellActivityListComposables {

    // Shows a centred failure view with a decorative illustration, a title, a secondary-coloured
    // description and a small retry button that only calls onRetryClick. The null
    // contentDescription keeps the illustration from accessibility services, and the test tag lets
    // UI tests find the view.
    @Composable
    internal fun Error(
        onRetryClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp, vertical = 8.dp)
                .testTag("sell_activity_list_error"),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_error_illustration),
                contentDescription = null,
                modifier = Modifier.size(width = 160.dp, height = 120.dp),
            )

            DesignSystemSpacer(Spacing.Vertical.Standard)

            DesignSystemText(
                text = stringResource(R.string.sell_activity_list_error_title),
                style = DesignSystemTypography.Style.Text2Strong,
                textAlign = TextAlign.Center,
            )

            DesignSystemText(
                text = stringResource(R.string.sell_activity_list_error_description),
                modifier = Modifier.fillMaxWidth(),
                style = DesignSystemTypography.Style.Text4,
                color = DesignSystemTypography.Color.Secondary,
                textAlign = TextAlign.Center,
            )

            DesignSystemSpacer(Spacing.Vertical.Standard)

            DesignSystemTextButton(
                text = stringResource(R.string.sell_activity_list_error_retry),
                style = DesignSystemButtonStyle.Secondary,
                size = DesignSystemButtonSize.Small,
                onClick = onRetryClick,
            )
        }
    }

    // Centred empty view for a loaded tab with no listings: a search icon inside a 56 dp tertiary
    // circle, then the filter's own title and description.
    @Composable
    internal fun EmptyState(
        filter: ActivityListingFilter,
        modifier: Modifier = Modifier,
    ) {
        // Both lookups are exhaustive when expressions over the enum, so adding a filter fails to
        // compile until it gets its own title and description strings here.
        val titleRes = when (filter) {
            ActivityListingFilter.ACTIVE -> R.string.sell_activity_list_empty_state_active_title
            ActivityListingFilter.SOLD -> R.string.sell_activity_list_empty_state_sold_title
            ActivityListingFilter.INACTIVE -> R.string.sell_activity_list_empty_state_inactive_title
        }
        val descriptionRes = when (filter) {
            ActivityListingFilter.ACTIVE -> R.string.sell_activity_list_empty_state_active_description
            ActivityListingFilter.SOLD -> R.string.sell_activity_list_empty_state_sold_description
            ActivityListingFilter.INACTIVE -> R.string.sell_activity_list_empty_state_inactive_description
        }

        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(DesignSystemTheme.dimensions.contentVerticalSpacingStandard)
                .testTag("sell_activity_list_empty_state"),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier
                    .size(56.dp)
                    .background(
                        DesignSystemTheme.colors.backgroundTertiary,
                        CircleShape,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_sg_search),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )
            }

            DesignSystemSpacer(Spacing.Vertical.Standard)

            DesignSystemText(
                text = stringResource(titleRes),
                style = DesignSystemTypography.Style.Text2Strong,
                textAlign = TextAlign.Center,
            )

            DesignSystemText(
                text = stringResource(descriptionRes),
                style = DesignSystemTypography.Style.Text4,
                color = DesignSystemTypography.Color.Secondary,
                textAlign = TextAlign.Center,
            )
        }
    }

    // Lays out the screen body from the three tabs' async props. It keeps the state that must
    // outlive a tab switch: the paging items, one scroll state per tab, the bottom bar's measured
    // height and the analytics trackers. It derives the selected tab's outcome and reports it, and
    // lets SellActivityListBody draw whichever tab AnimatedContent is showing.
    @Composable
    internal fun Content(
        modifier: Modifier,
        selectedFilter: ActivityListingFilter,
        activeListings: AsyncProps<*, *>,
        soldListings: AsyncProps<*, *>,
        inactiveListings: AsyncProps<*, *>,
        onTabSelected: (ActivityListingFilter) -> Unit,
        onListLoaded: (ActivityListingFilter, Int) -> Unit,
        onErrorShown: (ActivityListingFilter) -> Unit,
        onBackClick: () -> Unit,
        navigateToChoosePhysicalTickets: () -> Unit,
    ) {
        // Used only to turn the bottom bar's measured pixel height into Dp.
        val density = LocalDensity.current
        // Starts at 0.dp, so the list's trailing spacer has no height until the bar is first
        // measured. It is not saved, so it is re-measured after recreation.
        var bottomBarHeight by remember { mutableStateOf(0.dp) }

        // Each tab is collected only after its props are a success. Until then its items stay null
        // and its body shows a spinner.
        val activeListingsPagingItems = activeListings.pagingFlowOrNull()?.collectAsLazyPagingItems()
        val soldListingsPagingItems = soldListings.pagingFlowOrNull()?.collectAsLazyPagingItems()
        val inactiveListingsPagingItems = inactiveListings.pagingFlowOrNull()?.collectAsLazyPagingItems()

        // Saveable, so a stop recorded before the activity is recreated still triggers the reload
        // on the next resume.
        var refreshOnResume by rememberSaveable { mutableStateOf(false) }

        // Reload every tab when the screen comes back to the foreground
        OnLifecycleEvent { _, event ->
            when (event) {
                // Arming on ON_STOP rather than ON_PAUSE means a resume that follows only a pause
                // reloads nothing.
                Lifecycle.Event.ON_STOP -> refreshOnResume = true
                Lifecycle.Event.ON_RESUME -> if (refreshOnResume) {
                    // Cleared before refreshing, so only the first resume after a stop reloads.
                    // Tabs whose items are still null are skipped by the safe calls.
                    refreshOnResume = false
                    activeListingsPagingItems?.refresh()
                    soldListingsPagingItems?.refresh()
                    inactiveListingsPagingItems?.refresh()
                }
                else -> Unit
            }
        }

        // Whether any sold listing still needs fulfillment
        val needsFulfillment = remember(soldListingsPagingItems?.itemSnapshotList) {
            // Keyed on the snapshot list, so this reruns whenever the sold tab's loaded items
            // change. The items list holds only loaded entries, so pages not fetched yet never
            // count, and a null sold tab gives false.
            soldListingsPagingItems?.itemSnapshotList?.items?.any {
                it.bottomState == BottomState.FULFILLMENT_REQUIRED
            } ?: false
        }

        // One scroll state per tab, kept here above AnimatedContent, so each tab's position
        // survives while its body leaves composition during a switch.
        val activeListState = rememberLazyListState()
        val soldListState = rememberLazyListState()
        val inactiveListState = rememberLazyListState()

        // Built once per set of states. SellActivityListBody calls getValue on this map, which
        // throws for a missing key, so it must hold every filter.
        val listStateMap = remember(activeListState, soldListState, inactiveListState) {
            mapOf(
                ActivityListingFilter.ACTIVE to activeListState,
                ActivityListingFilter.SOLD to soldListState,
                ActivityListingFilter.INACTIVE to inactiveListState,
            )
        }

        // Only the selected tab drives the tracking below; the other tabs' states are ignored
        // here.
        val selectedListings = when (selectedFilter) {
            ActivityListingFilter.ACTIVE -> activeListingsPagingItems
            ActivityListingFilter.SOLD -> soldListingsPagingItems
            ActivityListingFilter.INACTIVE -> inactiveListingsPagingItems
        }
        // A null tab counts as zero items.
        val listCount = selectedListings?.itemCount ?: 0
        // Each tracker holds only the last tab it reported, saved across recreation. Going ACTIVE,
        // then SOLD, then ACTIVE again reports ACTIVE twice, because the tracker holds SOLD by
        // then.
        var loadedTrackedFilter by rememberSaveable { mutableStateOf<ActivityListingFilter?>(null) }
        var errorTrackedFilter by rememberSaveable { mutableStateOf<ActivityListingFilter?>(null) }

        val loadState = selectedListings?.loadState?.refresh
        // A failed refresh counts only when nothing is on screen, so an error while earlier items
        // are still shown is not reported.
        val isError = loadState is LoadState.Error && listCount == 0
        // Also true for an empty result, so a loaded empty tab is reported with a count of 0.
        val isNotLoading = loadState is LoadState.NotLoading

        // Report each outcome once per tab
        LaunchedEffect(selectedFilter, isError, isNotLoading, listCount) {
            // Error and loaded use separate trackers, so a tab that fails and then loads on retry
            // reports both.
            if (isError && errorTrackedFilter != selectedFilter) {
                errorTrackedFilter = selectedFilter
                onErrorShown(selectedFilter)
            }
            // Because listCount is an effect key, later page loads rerun this block, but the
            // tracker blocks a second report. The count sent is the one seen on the first run
            // where refresh was NotLoading.
            if (isNotLoading && loadedTrackedFilter != selectedFilter) {
                loadedTrackedFilter = selectedFilter
                onListLoaded(selectedFilter, listCount)
            }
        }

        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Zero elevation and the same primary background as the tab row below, so no shadow
            // separates the two.
            TopAppBar(
                title = { TopBar() },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
                elevation = 0.dp,
            )
            TabRow(
                selectedTabIndex = selectedFilter.ordinal,
                modifier = Modifier.fillMaxWidth(),
                backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
                contentColor = DesignSystemTheme.colors.textPrimary,
            ) {
                // The sold tab's dot follows needsFulfillment. It appears only once the sold tab
                // has loaded a listing that needs fulfillment, whichever tab is selected.
                Tabs(
                    selectedFilter = selectedFilter,
                    onTabSelected = onTabSelected,
                    isSoldTabCallOutVisible = needsFulfillment,
                )
            }
            // Weighted to take all the height left under the tabs. The list and the bottom bar
            // share this box, with the bar drawn over the list's lower edge.
            Box(
                modifier = Modifier.weight(1f, true),
                contentAlignment = Alignment.TopStart,
            ) {
                // While a switch animates, both the outgoing and the incoming tab bodies are
                // composed, each with its own filter, so each keeps its own list state.
                AnimatedContent(
                    targetState = selectedFilter,
                    transitionSpec = {
                        // Slide the new tab in from the navigation direction
                        if (targetState.ordinal > initialState.ordinal) {
                            slideInHorizontally(
                                animationSpec = tween(300),
                                initialOffsetX = { it / 4 }, // From right
                            ) + fadeIn(animationSpec = tween(300)) togetherWith
                                slideOutHorizontally(
                                    animationSpec = tween(300),
                                    targetOffsetX = { -it / 8 }, // To left (slightly)
                                ) + fadeOut(animationSpec = tween(150))
                        } else {
                            // Moving to a lower ordinal mirrors this: the new body enters from a
                            // quarter width to the left, and the old one drifts an eighth to the
                            // right.
                            slideInHorizontally(
                                animationSpec = tween(300),
                                initialOffsetX = { -it / 4 }, // From left
                            ) + fadeIn(animationSpec = tween(300)) togetherWith
                                slideOutHorizontally(
                                    animationSpec = tween(300),
                                    targetOffsetX = { it / 8 }, // To right (slightly)
                                ) + fadeOut(animationSpec = tween(150))
                        }
                    },
                    label = "tab_content_animation",
                ) { targetFilter ->
                    SellActivityListBody(
                        filter = targetFilter,
                        activeListings = activeListingsPagingItems,
                        soldListings = soldListingsPagingItems,
                        inactiveListings = inactiveListingsPagingItems,
                        listStateMap = listStateMap,
                        bottomPadding = bottomBarHeight,
                    )
                }
                // Bottom-aligned over the list with an opaque background, so cards scroll out of
                // sight behind it. Its measured height becomes bottomBarHeight.
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .onSizeChanged { bottomBarHeight = with(density) { it.height.toDp() } }
                        .background(
                            DesignSystemTheme.colors.backgroundPrimary,
                            RectangleShape,
                        ),
                ) {
                    DesignSystemDivider()
                    // Always shown, whatever the selected tab or load state, and navigates through
                    // the callback that Screen passes in.
                    DesignSystemTextButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = 20.dp,
                                vertical = DesignSystemTheme.dimensions.contentVerticalMargin,
                            ),
                        text = stringResource(R.string.sell_activity_list_sell_tickets_button),
                        style = DesignSystemButtonStyle.Primary,
                        size = DesignSystemButtonSize.Large,
                        onClick = navigateToChoosePhysicalTickets,
                    )
                }
            }
        }
    }

    /**
     * Title of the top bar.
     */
    @Composable
    internal fun TopBar() {
        DesignSystemText(
            text = stringResource(R.string.sell_activity_list_title),
            style = DesignSystemTypography.Style.Text1Strong,
        )
    }

    /**
     * One tab per filter, in the enum's order, so a tab's index is its filter's ordinal. The sold
     * tab carries a small call-out dot while a sold listing still needs fulfillment.
     */
    @Composable
    internal fun Tabs(
        selectedFilter: ActivityListingFilter,
        onTabSelected: (ActivityListingFilter) -> Unit,
        isSoldTabCallOutVisible: Boolean,
    ) {
        // The text colour marks the selected tab. Selection itself is not changed here: it is only
        // reported through onTabSelected, and the parent passes the new filter back in.
        ActivityListingFilter.entries.forEach { filter ->
            Tab(
                selected = filter == selectedFilter,
                onClick = { onTabSelected(filter) },
                modifier = Modifier.testTag("sell_activity_list_tab_${filter.queryParamValue}"),
            ) {
                Row(
                    modifier = Modifier.padding(vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    DesignSystemText(
                        text = stringResource(
                            when (filter) {
                                ActivityListingFilter.ACTIVE -> R.string.sell_activity_list_tab_active
                                ActivityListingFilter.SOLD -> R.string.sell_activity_list_tab_sold
                                ActivityListingFilter.INACTIVE -> R.string.sell_activity_list_tab_inactive
                            },
                        ),
                        style = DesignSystemTypography.Style.Text3Strong,
                        color = if (filter == selectedFilter) {
                            DesignSystemTypography.Color.Primary
                        } else {
                            DesignSystemTypography.Color.Secondary
                        },
                    )
                    if (filter == ActivityListingFilter.SOLD && isSoldTabCallOutVisible) {
                        Box(
                            modifier = Modifier
                                .size(8.dp)
                                .background(DesignSystemTheme.colors.palette.orangeLight24, CircleShape),
                        )
                    }
                }
            }
        }
    }

    /**
     * The list of one tab. Null paging items (the tab's props are not loaded yet) and a first
     * load show a spinner; a failed first load shows the error with a retry of every tab; a loaded
     * empty tab shows its empty state. Pulling down refreshes all three tabs. The last item is a
     * spacer as tall as the bottom bar, so the last card can scroll clear of it.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    internal fun SellActivityListBody(
        filter: ActivityListingFilter,
        activeListings: LazyPagingItems<ListingCardProps>?,
        soldListings: LazyPagingItems<ListingCardProps>?,
        inactiveListings: LazyPagingItems<ListingCardProps>?,
        listStateMap: Map<ActivityListingFilter, LazyListState>,
        bottomPadding: Dp,
    ) {
        // Picks the tab this body draws, which during an animation can differ from the selected
        // one.
        val listings = when (filter) {
            ActivityListingFilter.ACTIVE -> activeListings
            ActivityListingFilter.SOLD -> soldListings
            ActivityListingFilter.INACTIVE -> inactiveListings
        }
        // Null while the tab's props are not a success.
        val refreshState = listings?.loadState?.refresh
        // The pull indicator spins only for a reload over existing items. A first load, with zero
        // items, gets the centred spinner instead.
        val isRefreshing = refreshState is LoadState.Loading && (listings?.itemCount ?: 0) > 0
        // Its refresh handler is built from all three tabs' paging items with 0 as the last
        // argument; the error retry below passes 1 instead.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = isRefreshing,
            onRefresh = SellActivityListComposablesLambda22(activeListings, soldListings, inactiveListings, 0),
        )

        // Branch order matters. The null test comes first so the later branches can use listings
        // without a null check. Error is tested before the empty state, so a failed first load
        // never reads as an empty tab.
        when {
            listings == null || (refreshState is LoadState.Loading && listings.itemCount == 0) -> Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                DesignSystemCircularProgressIndicator(modifier = Modifier.size(24.dp))
            }

            refreshState is LoadState.Error && listings.itemCount == 0 -> Error(
                onRetryClick = SellActivityListComposablesLambda22(activeListings, soldListings, inactiveListings, 1),
            )

            // Every zero-item case is caught by these three branches. The list below therefore
            // always has at least one item, whatever the refresh state, and a failed reload keeps
            // its old cards.
            refreshState is LoadState.NotLoading && listings.itemCount == 0 -> EmptyState(filter = filter)

            else -> Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pullRefresh(pullRefreshState),
            ) {
                // Each tab scrolls with its own state from listStateMap, so switching back to a
                // tab restores its earlier position.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listStateMap.getValue(filter),
                    contentPadding = PaddingValues(horizontal = 20.dp, vertical = DesignSystemTheme.dimensions.contentVerticalMargin),
                    verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
                ) {
                    // Reading listings[index] also tells paging which item is being accessed, so
                    // scrolling near the end fetches the next page. A null placeholder draws
                    // nothing.
                    items(count = listings.itemCount) { index ->
                        listings[index]?.let { listing ->
                            SellActivityListingCardComposables.ListingCard(
                                props = listing,
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                    }
                    item {
                        Spacer(Modifier.height(bottomPadding))
                    }
                }

                // Drawn after the list so it sits on top, at the top centre, while a pull or a
                // reload is under way.
                PullRefreshIndicator(
                    refreshing = isRefreshing,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                )
            }
        }
    }

    // Entry composable for the route. It obtains the props from the presentation and passes
    // shouldApplyWindowInsets as edgeToEdge, using true while the props are still null.
    @Composable
    fun Screen(
        navController: NavHostController,
        navArgs: DayOfEventNavRoute.SellActivityList,
    ) {
        // Passed only to the effects, and part of their remember key.
        val context = LocalContext.current
        // Every tab starts loading on the route's selected tab, and nothing is kept in saved state.
        // The effects turn presentation requests into navigation on navController.
        val stateFlow = presentationProps<SellActivityListPresentation, SellActivityListProps, SellActivityListProvidedEffects>(
            remember(navArgs) { SellActivityListScreenProps2Lambda(navArgs) },
            { it },
            remember(navController, navArgs, context) { SellActivityListEffects(navController, navArgs, context) },
        )

        // Read here only for the scaffold's insets flag.
        val props = stateFlow.value

        DesignSystemScaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    DesignSystemTheme.colors.backgroundPrimary,
                    shape = RectangleShape,
                )
                .consumeClicks()
                .testTag("sell_activity_list_screen"),
            edgeToEdge = props?.shouldApplyWindowInsets ?: true,
            systemBarsStyle = SystemBarsStyle.LIGHT,
        ) {
            // Content is composed only once props exist; before that, the scaffold shows only its
            // background. Back pops this screen, and the sell button navigates straight to the
            // bulk event selection route rather than through the effects.
            stateFlow.value?.let { screenState ->
                Content(
                    modifier = Modifier,
                    selectedFilter = screenState.selectedFilter,
                    activeListings = screenState.activeListingsPagingFlow,
                    soldListings = screenState.soldListingsPagingFlow,
                    inactiveListings = screenState.inactiveListingsPagingFlow,
                    onTabSelected = screenState.onTabSelected,
                    onListLoaded = screenState.onScreenShown,
                    onErrorShown = screenState.onScreenError,
                    onBackClick = { navController.popBackStack() },
                    navigateToChoosePhysicalTickets = { navController.navigate(DayOfEventNavRoute.BulkEventSelection) },
                )
            }
        }
    }
}

/** The tab's paging flow once its props are a success, else null. */
@Suppress("UNCHECKED_CAST")
private fun AsyncProps<*, *>.pagingFlowOrNull(): Flow<PagingData<ListingCardProps>>? =
    successOrNull() as? Flow<PagingData<ListingCardProps>>
