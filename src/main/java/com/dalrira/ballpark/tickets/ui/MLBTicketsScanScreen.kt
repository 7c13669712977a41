/*
 * Renders the ticket scan screen in Compose. The entry composable binds a TicketScanViewModel,
 * starts it with the identifier and data provider, and reads its uiState. While the screen is
 * shown, window effects lock portrait orientation, raise brightness to full and set FLAG_SECURE,
 * and each is undone on dispose. The screen switches on actionState between a spinner, an error
 * message and the main content. The main content is a snapping horizontal row of ticket cards with
 * an "n of m" label; tapping a card asks the view model for the ticket back, which slides up over
 * everything until it is closed.
 */
package com.dalrira.ballpark.tickets.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.view.WindowManager
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.collectAsState
import com.dalrira.ballpark.tickets.MLBNetworkDataProvider
import com.dalrira.ballpark.tickets.TicketsIdentifier
import com.dalrira.ballpark.tickets.domain.DisplayItem
import com.dalrira.ballpark.tickets.domain.Ticket
import com.dalrira.ballpark.tickets.domain.TicketBackResponse
import com.dalrira.ballpark.tickets.ui.components.CloseButtonHeader
import com.dalrira.ballpark.tickets.ui.components.ErrorMessage
import com.dalrira.ballpark.tickets.ui.components.LoadingSpinner
import com.dalrira.ballpark.tickets.ui.theme.MLBTicketsSDKTheme
import kotlinx.coroutines.launch

@Composable
internal fun MLBTicketsScanScreen(
    identifier: TicketsIdentifier,
    networkDataProvider: MLBNetworkDataProvider,
    onBack: () -> Unit,
) {
    MLBTicketsSDKTheme {
        // viewModel() scopes the instance to the nearest ViewModelStoreOwner, so recomposition
        // reuses the same view model and its state.
        val viewModel: TicketScanViewModel = viewModel()
        val state by viewModel.uiState.collectAsState()
        LockScreenOrientation()
        ScreenBrightness()
        // findActivity can return null, in which case the ?. calls below leave the window
        // untouched.
        val activity = LocalContext.current.findActivity()
        // Block screenshots while this screen is shown
        DisposableEffect(Unit) {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            onDispose {
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
        // Keyed on both inputs, initialize runs on first composition and runs again only if the
        // identifier or provider instance changes.
        LaunchedEffect(identifier, networkDataProvider) {
            viewModel.initialize(networkDataProvider, identifier)
        }
        var shouldShowContent by remember { mutableStateOf(true) }
        val configuration = state.configuration
        if (shouldShowContent) {
            Surface(
                color = MaterialTheme.colors.background,
                modifier = Modifier
                    .fillMaxSize()
                    .semantics(properties = ScanScreenTestTagSemantics)
            ) {
                TicketScanScreen(viewModel) {
                    onBack()
                }
            }
        }
        // Back closes an open ticket back first; only when none is shown does it leave through
        // onBack.
        BackHandler {
            if (state.ticketBack != null) viewModel.closeTicketBack() else onBack()
        }
    }
}


/**
 * Keeps the horizontal ticket row aligned to a whole item once a drag or fling ends. It settles on
 * the item the user was moving toward, judged from the change in first visible index and offset
 * since the last read.
 */
@Composable
private fun Snap(state: LazyListState) {
    val coroutineScope = rememberCoroutineScope()
    // Previous index and offset are remembered per LazyListState, so a new list state starts its
    // direction tracking fresh.
    val previousIndex = remember(state) {
        mutableStateOf(state.firstVisibleItemIndex)
    }
    val previousScrollOffset = remember(state) {
        mutableStateOf(state.firstVisibleItemScrollOffset)
    }
    // Compares the current position with the last one to tell the scroll direction and pick the item to settle on
    val scroll = remember(state) {
        // The derived block records the new position as "previous" each time it recomputes, so
        // direction is always relative to the last observed frame.
        derivedStateOf {
            val index = state.firstVisibleItemIndex
            val scrollOffset = state.firstVisibleItemScrollOffset
            val isScrollingBack = if (previousIndex.value != index) {
                previousIndex.value > index
            } else {
                previousScrollOffset.value >= scrollOffset
            }
            // Backward keeps the partly visible item and forward picks the next one. For example,
            // at index 2, an offset going from 80 to 120 is forward, so the target is 3. An offset
            // going from 80 to 40 is backward, so the target stays 2.
            Triple(previousIndex.value, index + if (isScrollingBack) 0 else 1, scrollOffset)
                .also {
                    previousIndex.value = index
                    previousScrollOffset.value = scrollOffset
                }
        }
    }
    // Skipping while a scroll is in progress avoids fighting the user's gesture. Once the row
    // lands with offset 0, the condition fails and no further animation is launched.
    if (!state.isScrollInProgress && scroll.value.third != 0) {
        val targetIndex = scroll.value.second
        // A composition-bound scope is used because suspend calls can't run directly in a
        // composable body; animateScrollToItem brings the target to the row's start.
        coroutineScope.launch {
            state.animateScrollToItem(targetIndex)
        }
    }
}

@Composable
private fun TicketBackView(
    ticketBackResponse: TicketBackResponse?,
    ticketBackCloseCallback: () -> Unit,
) {
    // The sheet is shown exactly while a response exists; the offset lambdas use the full height,
    // so it slides in from and out to the bottom edge.
    AnimatedVisibility(
        visible = ticketBackResponse != null,
        enter = slideInVertically(initialOffsetY = { it }),
        exit = slideOutVertically(targetOffsetY = { it }),
    ) {
        Column(
            modifier = Modifier
                .background(Color.White)
        ) {
            CloseButtonHeader(Color.Black, Icons.Rounded.Close, ticketBackCloseCallback)
            LazyColumn(Modifier.padding(10.dp)) {
                // A null response yields an empty list, so during the exit animation the column
                // renders no rows.
                items(ticketBackResponse?.ticketBack.orEmpty(), key = { it.hashCode() }) { item: DisplayItem ->
                    Text(text = item.label, color = Color.Black, style = MaterialTheme.typography.h6)
                    Text(text = item.value, color = Color.Black, style = MaterialTheme.typography.body2)
                    Spacer(
                        modifier = Modifier
                            .padding(10.dp)
                            .fillMaxWidth()
                    )
                }
            }
        }
    }
}

@Composable
internal fun TicketScanScreen(
    viewModel: TicketScanViewModel,
    onBackClicked: () -> Unit,
) {
    val state by viewModel.uiState.collectAsState()
    // The surface lays the column and TicketBackView in one box, and the later child is drawn on
    // top.
    Surface(
        color = state.primaryColor,
        modifier = Modifier
            .fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .semantics(properties = TicketScanScreenTestTagSemantics)
                .background(
                    Brush.verticalGradient(state.backgroundGradientColorList.filterIsInstance<Color>())
                ),
            horizontalAlignment = Alignment.Start,
        ) {
            MLBTicketsTopAppBar(
                titleColor = Color.White,
                navigationIcon = Icons.Rounded.ArrowBack,
                title = state.title,
                subtitle = state.dateTime,
                navigationIconContentDescription = state.homeTeamLogoUrl,
                actionIconContentDescription = state.awayTeamLogoUrl,
                onNavigationIconClick = onBackClicked,
            )
            when (state.actionState) {
                TicketScanStateActionType.INITIAL -> LoadingSpinner()
                TicketScanStateActionType.ERROR -> {
                    Spacer(modifier = Modifier.height(24.dp))
                    ErrorMessage(state.actionMsg)
                }
                // LOADING differs from INITIAL only in passing actionMsg to the spinner.
                TicketScanStateActionType.LOADING -> LoadingSpinner(message = state.actionMsg)
                else -> {
                    // Every other action type shows the tickets, and the spinner is layered over
                    // them while the ticket back is being fetched.
                    Box(contentAlignment = Alignment.TopStart) {
                        TicketMainContent(state, viewModel::fetchTicketBackContent)
                        if (state.isLoadingTicketBack) {
                            LoadingSpinner()
                        }
                    }
                }
            }
        }
        // Drawn after the column, so when visible it covers the header and tickets.
        TicketBackView(
            state.ticketBack,
            viewModel::closeTicketBack
        )
    }
}

@Composable
internal fun Tickets(
    tickets: List<Ticket>,
    backgroundColor: Color,
    contentColor: Color,
    listState: LazyListState,
    onTicketClick: (ticket: Ticket) -> Unit,
) {
    // An empty list shows a "No tickets found." message instead of the row, and Snap is not
    // installed.
    when (tickets.isNotEmpty()) {
        true -> {
            // Snap and the row share listState, so Snap observes and drives the same scroll
            // position the row renders.
            Snap(listState)
            LazyRow(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                state = listState,
                contentPadding = PaddingValues(horizontal = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // fillParentMaxWidth makes each card as wide as the row viewport, so snapping to
                // an index shows one card at a time.
                items(tickets, key = { it.hashCode() }) { ticket ->
                    Column(
                        modifier = Modifier.fillParentMaxWidth()
                    ) {
                        TicketCardView(
                            ticket = ticket,
                            backgroundColor,
                            contentColor
                        ) {
                            onTicketClick(ticket)
                        }
                    }
                }
            }
        }

        false -> {
            Spacer(modifier = Modifier.height(12.dp))
            ErrorMessage(message = "No tickets found.")
        }
    }
}

@Composable
private fun TicketMainContent(
    state: TicketScanState,
    onTicketClick: (Ticket) -> Unit,
) {
    // The same list state feeds both the ticket row and the position label, keeping the "n of m"
    // text in step with the visible card.
    val listState = rememberLazyListState()
    val listPosition = rememberListPosition(listState)
    // Entries that are not Ticket instances are dropped, and the count shown in the label uses
    // this filtered list.
    val tickets = state.tickets.filterIsInstance<Ticket>()
    val screenHeightDp = LocalConfiguration.current.screenHeightDp
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .semantics(properties = MainContentTagSetter)
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth(1f)
                .fillMaxHeight(.90f)
                .semantics(properties = TicketsTestTagSemantics),
            content = {
                item {
                    // The row sits inside a vertically scrolling list, so its height is capped at
                    // the screen height rather than left unbounded.
                    Box(modifier = Modifier.heightIn(max = screenHeightDp.dp)) {
                        Tickets(
                            tickets = tickets,
                            backgroundColor = state.primaryColor,
                            contentColor = state.ticketTextColor,
                            listState = listState,
                            onTicketClick = onTicketClick,
                        )
                    }
                }
                item {
                    // The label is a second list item below the row, so it scrolls together with
                    // the tickets vertically.
                    CurrentTicketIndex(currentIndex = listPosition, currentCount = tickets.size)
                }
            },
        )
    }
}

@Composable
private inline fun rememberListPosition(listState: LazyListState): Int {
    // derivedStateOf makes callers recompose only when the first visible index changes, not on
    // every pixel of scroll offset.
    return remember { derivedStateOf { listState.firstVisibleItemIndex } }.value
}


@Composable
internal fun CurrentTicketIndex(
    currentIndex: Int,
    currentCount: Int,
) {
    // A count of zero renders nothing, which matches the empty-list message shown by Tickets.
    if (currentCount > 0) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(4.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "${currentIndex + 1} of $currentCount",
                color = Color.White,
                style = MaterialTheme.typography.body2,
            )
        }
    }
}


@Composable
internal fun ScreenBrightness() {
    val context = LocalContext.current
    // Disposable effect, so we can pop the logic when we leave
    DisposableEffect(Unit) {
        // Without an activity there is no window to change, so an empty dispose is returned and
        // nothing is altered.
        val activity = context.findActivity() ?: return@DisposableEffect onDispose { }
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // The attributes are reassigned rather than only mutated, because the window applies new
        // layout params on assignment. BRIGHTNESS_OVERRIDE_FULL sets the maximum.
        window.attributes = window.attributes.apply {
            screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
        }
        onDispose {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
            activity.window.attributes = activity.window.attributes.apply {
                // BRIGHTNESS_OVERRIDE_NONE hands brightness back to the user's system setting.
                screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            }
        }
    }
}

/**
 * Walks the ContextWrapper chain through baseContext and returns the first Activity. For example,
 * a ContextThemeWrapper around an Activity yields that Activity. It returns null when the chain
 * ends at a context that is not a wrapper.
 */
internal fun Context.findActivity(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

@SuppressLint("SourceLockedOrientationActivity")
@Composable
private fun LockScreenOrientation() {
    val context = LocalContext.current
    // The key is a constant, so this runs once per entry into composition.
    DisposableEffect(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
        val activity = context.findActivity() ?: return@DisposableEffect onDispose { }
        // The orientation requested before this screen is captured here so that leaving the screen
        // puts it back exactly.
        val originalOrientation = activity.requestedOrientation
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        onDispose {
            // restore original orientation when view disappears
            activity.requestedOrientation = originalOrientation
        }
    }
}


/**
 * Stacks title, subtitle and the two description strings as four text lines on a surface of
 * titleColor inside its own theme, with null strings shown as empty text.
 */
@Composable
internal fun MLBTicketsTopAppBar(
    titleColor: Color,
    navigationIcon: ImageVector,
    title: String,
    subtitle: String,
    navigationIconContentDescription: String?,
    actionIconContentDescription: String?,
    onNavigationIconClick: () -> Unit,
) {
    MLBTicketsSDKTheme {
        Surface(
            color = titleColor,
            modifier = Modifier
        ) {
            Column {
                Text(text = title)
                Text(text = subtitle)
                Text(text = navigationIconContentDescription ?: "")
                Text(text = actionIconContentDescription ?: "")
            }
        }
    }
}
