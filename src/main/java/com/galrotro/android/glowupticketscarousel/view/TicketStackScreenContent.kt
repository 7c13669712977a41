package com.galrotro.android.glowupticketscarousel.view

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animate
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.control.button.DesignSystemNavButton
import com.galrotro.android.design.compose.component.control.button.DesignSystemNavButtonIcon

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Content of the ticket stack screen: the stacked ticket list, the close button and,
 * while a ticket is expanded, the ticket carousel pager.
 */
@Composable
internal fun BoxWithConstraintsScope.TicketStackScreenContent(
    density: Density,
    onClose: () -> Unit,
    scope: CoroutineScope,
    listState: LazyListState,
    dismissAnimatable: Animatable<Float, AnimationVector1D>,
    onDismissStart: () -> Unit,
    onDismissEnd: () -> Unit,
    onSelect: (Int) -> Unit,
    tickets: ImmutableList<SGTicket>,
    expandProgress: Animatable<Float, AnimationVector1D>,
    isExpanding: MutableState<Boolean>,
    onCollapse: (Int, Int) -> Unit,
    carouselAlpha: Animatable<Float, AnimationVector1D>,
    pullOffset: MutableFloatState,
    isDismissing: MutableState<Boolean>,
    closeButtonAlpha: MutableFloatState,
    expandedIndex: MutableState<Int?>,
    selectedIndex: MutableIntState,
    pagerState: MutableState<PagerState?>,
    swipeDismissing: MutableState<Boolean>,
    collapseOffset: MutableFloatState,
    visibleState: State<Boolean>,
    onPullProgress: (Float) -> Unit,
    isInteractive: Boolean,
    actions: TicketCarouselActions,
) {
    val cardVisibleHeight: Float = constraints.maxHeight.toFloat()
    val listTopPadding = WindowInsets.statusBars.asPaddingValues().calculateTopPadding() +
        CLOSE_BUTTON_SIZE + DesignSystemTheme.dimensions.contentVerticalSpacingLarge
    val listHorizontalPaddingPx = with(density) { 20.dp.toPx() }
    val listCardWidth = constraints.maxWidth.toFloat() - 2f * listHorizontalPaddingPx
    val spacing = with(density) { DesignSystemTheme.dimensions.listItemHorizontalContentSpacing.toPx() }

    val geometry = remember(density, cardVisibleHeight, listTopPadding, listHorizontalPaddingPx, listCardWidth, spacing) {
        DeckGeometry(
            density,
            cardVisibleHeight,
            with(density) { listTopPadding.toPx() },
            listCardWidth,
            spacing,
        )
    }

    // Fraction of the screen height the stack has been moved down by dismissing or pulling.
    val dismissProgress = remember(cardVisibleHeight) {
        { (dismissAnimatable.value + pullOffset.floatValue) / cardVisibleHeight }
    }

    val dismiss = remember(onClose, scope, listState, dismissAnimatable, cardVisibleHeight, onDismissStart, onDismissEnd) {
        { velocity: Float ->
            if (!isDismissing.value) {
                // Set before anything suspends, so a second back press, tap or fling during the
                // animation cannot start another dismiss.
                isDismissing.value = true
                onDismissStart()
                scope.launch {
                    // The close button is hidden at once so it cannot be tapped again while the
                    // stack slides away.
                    closeButtonAlpha.floatValue = 0f
                    // Hand the pulled distance over to the animatable before clearing it, so their
                    // sum in dismissProgress stays the same and the stack does not jump.
                    dismissAnimatable.snapTo(pullOffset.floatValue)
                    pullOffset.floatValue = 0f
                    // Animating to the full height brings dismissProgress to 1, so the stack ends
                    // one screen height down before the callbacks run.
                    dismissAnimatable.animateTo(cardVisibleHeight, initialVelocity = velocity)
                    onDismissEnd()
                    onClose()
                }
            }
        }
    }

    val selectTicket = remember(onSelect, tickets, scope, expandProgress, isExpanding) {
        { index: Int ->
            if (!isDismissing.value && expandedIndex.value == null && index in tickets.indices) {
                // Taps are ignored while dismissing, while a ticket is already expanded, or for an
                // index outside the list.
                onSelect(index)
                isExpanding.value = true
                expandedIndex.value = index
                selectedIndex.intValue = index
                // The pager opens on the tapped ticket, and its page count follows tickets.size.
                pagerState.value = PagerState(currentPage = index) { tickets.size }
                scope.launch {
                    expandProgress.animateTo(1f)
                    isExpanding.value = false
                }
            }
        }
    }

    // Collapses the expanded ticket back into the stack, at the page the pager shows.
    val collapse = remember(onCollapse, tickets, scope, geometry, listState, carouselAlpha, expandProgress) {
        { animated: Boolean ->
            val index = expandedIndex.value
            if (index != null) {
                // The pager's current page wins, so the stack returns to the ticket the user
                // swiped to, not the one first tapped.
                val page = pagerState.value?.currentPage ?: index
                onCollapse(index, page)
                selectedIndex.intValue = page
                scope.launch {
                    // Hide the carousel before dropping the pager, so its removal is never
                    // visible.
                    carouselAlpha.snapTo(0f)
                    pagerState.value = null
                    if (page in tickets.indices) {
                        // Brings the card for the page shown to the top of the list, under the
                        // collapsing carousel.
                        listState.scrollToItem(page)
                    }
                    collapseOffset.floatValue = geometry.cardHeight
                    expandedIndex.value = null
                    // Back and close animate the collapse. A finished swipe-to-dismiss passes
                    // false and snaps.
                    if (animated) expandProgress.animateTo(0f) else expandProgress.snapTo(0f)
                    collapseOffset.floatValue = 0f
                    swipeDismissing.value = false
                }
            }
        }
    }

    // Read when the swipe starts, so the flag reflects visibility at that moment.
    val onSwipeStarted = remember { { swipeDismissing.value = visibleState.value } }
    val onSwipeDismissed = remember(collapse) { { collapse(false) } }

    val swipeScope = rememberCoroutineScope()
    val swipeThresholdPx = with(LocalDensity.current) { CARD_SWIPE_DISMISS_THRESHOLD.toPx() }
    // The swipe handler is remembered only by scope and threshold, so these wrappers let it call
    // the latest callbacks.
    val currentOnSwipeStarted by rememberUpdatedState(onSwipeStarted)
    val currentOnSwipeDismissed by rememberUpdatedState(onSwipeDismissed)
    val swipeToDismiss = remember(swipeScope, swipeThresholdPx) {
        CardSwipeToDismiss(
            swipeScope,
            swipeThresholdPx,
            { currentOnSwipeStarted() },
            { currentOnSwipeDismissed() },
        )
    }

    val focus = remember(swipeToDismiss) {
        TicketStackFocus(swipeToDismiss, { visibleState.value }, { selectedIndex.intValue })
    }

    // Back collapses an expanded ticket first. Otherwise it dismisses with zero velocity.
    val onBack = remember(collapse, dismiss) {
        { if (expandedIndex.value != null) collapse(true) else dismiss(0f) }
    }
    // Always enabled, so back on this screen always runs onBack.
    BackHandler(enabled = true, onBack = onBack)

    val pullDismissThresholdPx = with(density) { PULL_DISMISS_THRESHOLD.toPx() }
    val currentDismiss by rememberUpdatedState(dismiss)
    // Pulling the list down past its top moves the stack; past the threshold a fling dismisses the screen.
    val pullToDismiss = remember(scope, pullDismissThresholdPx) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                val offset = pullOffset.floatValue
                // Only an upward move while the stack is pulled down is taken here. The stack
                // returns toward zero before the list scrolls.
                if (isDismissing.value || offset <= 0f || available.y >= 0f) return Offset.Zero
                // At most the current offset is used. For example, offset 30 and available -50
                // consume -30, and the other -20 scrolls the list.
                val consumed = maxOf(available.y, -offset)
                pullOffset.floatValue = offset + consumed
                // Progress is the pull over the threshold and goes above 1 once past it.
                onPullProgress(pullOffset.floatValue / pullDismissThresholdPx)
                return Offset(0f, consumed)
            }

            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                // Takes only downward movement the list could not use, once it is at its top.
                // Fling-driven leftovers are ignored.
                if (isDismissing.value || available.y <= 0f || source != NestedScrollSource.UserInput) return Offset.Zero
                pullOffset.floatValue += available.y
                onPullProgress(pullOffset.floatValue / pullDismissThresholdPx)
                return Offset(0f, available.y)
            }

            override suspend fun onPreFling(available: Velocity): Velocity {
                val offset = pullOffset.floatValue
                if (isDismissing.value || offset <= 0f) return Velocity.Zero
                // A fling past the threshold dismisses with the fling's speed. A shorter pull
                // springs back to zero.
                if (offset >= pullDismissThresholdPx) {
                    currentDismiss(available.y)
                } else {
                    scope.launch {
                        animate(offset, 0f) { value, _ ->
                            pullOffset.floatValue = value
                            onPullProgress(value / pullDismissThresholdPx)
                        }
                    }
                }
                // The whole velocity is consumed, so the list does not fling as well.
                return available
            }
        }
    }

    // For example, CARD_SPACING of 32px, a 2000px screen and 600px cards give 32 + 1000 − 600 =
    // 432px of bottom padding.
    val bottomSpacing = with(density) { CARD_SPACING.toPx() } + 0.5f * cardVisibleHeight - geometry.cardHeight
    // Padding cannot be negative, so tall cards get none.
    val effectiveSpacerHeight = with(density) { bottomSpacing.coerceAtLeast(0f).toDp() }
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer {
                // The whole list moves by the same screen fraction as each card.
                translationY = dismissProgress() * size.height
                // Hidden with alpha, not removed, so list state and scroll position are kept.
                alpha = if (visibleState.value) 1f else 0f
            }
            .nestedScroll(pullToDismiss),
        state = listState,
        contentPadding = PaddingValues(
            top = listTopPadding,
            bottom = effectiveSpacerHeight,
        ),
        userScrollEnabled = !isDismissing.value && expandedIndex.value == null,
    ) {
        itemsIndexed(tickets) { index, ticket ->
            TicketStackCard(
                ticket = ticket,
                onClick = { selectTicket(index) },
                swipeToDismiss = swipeToDismiss.takeIf { expandedIndex.value == index },
                modifier = Modifier
                    .graphicsLayer {
                        // Cards fade out as the expansion runs from 0 to 1.
                        alpha = 1f - expandProgress.value
                        translationY = dismissProgress() * size.height +
                            if (expandedIndex.value == index) collapseOffset.floatValue else 0f
                    }
                    .height(with(density) { geometry.cardHeight.toDp() }),
            )
        }
    }

    val onCloseClick = remember(collapse, dismiss) {
        { if (expandedIndex.value != null) collapse(true) else dismiss(0f) }
    }
    DesignSystemNavButton(
        DesignSystemNavButtonIcon.Close,
        onCloseClick,
        modifier = Modifier
            .align(Alignment.TopEnd)
            .statusBarsPadding()
            .padding(top = 8.dp, end = 20.dp)
            .graphicsLayer { alpha = closeButtonAlpha.floatValue },
        containerColor = DesignSystemTheme.colors.palette.white,
        contentColor = DesignSystemTheme.colors.iconPrimaryAlt,
        pressedContainerColor = DesignSystemTheme.colors.palette.blackAlpha08,
    )

    val activePager = pagerState.value
    if (activePager != null) {
        // Keyed to the pager instance, so each new expansion fades the carousel in from the 0 set
        // by collapse.
        LaunchedEffect(activePager) { carouselAlpha.animateTo(1f) }
        TicketCarouselPager(
            activePager,
            tickets,
            isInteractive,
            actions,
            { collapse(true) },
            focus,
            Modifier.graphicsLayer(remember(carouselAlpha) { GraphicsLayerAlphaOrScale(0, carouselAlpha) }),
        )
    }
}
