/*
 * Lays out the ticket stack screen from state the caller hoists in: an overlapping card list, a
 * close button and, while a ticket is open, a carousel pager drawn over the list. Tapping a card
 * records it in expandedCard, focusedCardId and selectedIndex, animates positionAnimation to 1 and
 * then creates a PagerState, which makes the pager appear. Collapsing runs the same steps in
 * reverse: it fades dismissAnimation to 0, drops the pager, scrolls the list to the shown page and
 * returns positionAnimation to 0. Dismissing sets isDismissing, which blocks selection, dragging,
 * list scrolling and the close button. This function only ever sets that flag to true.
 */
package com.galrotro.android.glowupticketscarousel.view

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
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
import androidx.compose.runtime.mutableStateOf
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
import com.galrotro.android.glowupticketscarousel.presentation.DismissMethod
import com.galrotro.android.glowupticketscarousel.presentation.TicketWithMetadata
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
internal fun BoxWithConstraintsScope.ticketStackContent(
    density: Density,
    initialBarcodeVisible: Boolean,
    actions: TicketCarouselActions,
    coroutineScope: CoroutineScope,
    backdropCardListState: LazyListState,
    screenPresenceAnimation: Animatable<Float, AnimationVector1D>,
    updateBackdrop: () -> Unit,
    onClose: () -> Unit,
    onCardTap: (TicketWithMetadata) -> Unit,
    cards: ImmutableList<TicketWithMetadata>,
    positionAnimation: Animatable<Float, AnimationVector1D>,
    currentCardCount: State<Int>,
    onDismissed: (DismissMethod) -> Unit,
    dismissAnimation: Animatable<Float, AnimationVector1D>,
    cardSpreadProgress: MutableFloatState,
    dragProgress: MutableFloatState,
    isOpen: MutableState<Boolean>,
    backdropAlpha: MutableFloatState,
    focusedCardId: MutableState<String?>,
    selectedIndex: MutableIntState,
    expandedCard: MutableState<TicketWithMetadata?>,
    isDismissing: MutableState<Boolean>,
    isDismissAnimating: State<Boolean>,
    onDrag: (Float) -> Unit,
    onReturnToStack: (TicketWithMetadata, DismissMethod) -> Unit,
) {
    // The full height of the box stands in for the screen height. Pull distances are divided by it
    // to turn them into fractions of the screen.
    val cardVisibleHeight: Float = constraints.maxHeight.toFloat()
    // The first card starts below the status bar, the close button and a large vertical gap.
    val listTopPadding = WindowInsets.statusBars.asPaddingValues().calculateTopPadding() +
        CLOSE_BUTTON_SIZE + DesignSystemTheme.dimensions.contentVerticalSpacingLarge
    // This matches the 20.dp horizontal padding on each card row, so listCardWidth is the width a
    // card is drawn at. For example, 1080 px at density 3 gives 60 px per side and a 960 px card.
    val listHorizontalPaddingPx = with(density) { 20.dp.toPx() }
    val listCardWidth = constraints.maxWidth.toFloat() - 2f * listHorizontalPaddingPx
    val spacing = with(density) { DesignSystemTheme.dimensions.listItemHorizontalContentSpacing.toPx() }

    // The geometry is rebuilt only when one of these dimensions changes. The top padding is
    // converted to pixels here.
    val geometry = remember(density, cardVisibleHeight, listTopPadding, listHorizontalPaddingPx, listCardWidth, spacing) {
        DeckGeometry(
            density,
            cardVisibleHeight,
            with(density) { listTopPadding.toPx() },
            listCardWidth,
            spacing,
        )
    }
    // The pager of the expanded carousel; null while the stack shows.
    val pagerState = remember { mutableStateOf<PagerState?>(null) }
    // Set while a card is swiped down out of the carousel, so its return snaps.
    val swipeDismissing = remember { mutableStateOf(false) }
    // Index of the expanded card, or null while the stack shows.
    val expandedIndex = expandedCard.value?.let { card -> cards.indexOf(card).takeIf { it >= 0 } }

    // Fraction of the screen height the stack has been moved down by the entrance, dismissing or
    // pulling.
    val dismissProgress = remember(cardVisibleHeight) {
        { screenPresenceAnimation.value + dragProgress.floatValue / cardVisibleHeight }
    }

    // The isDismissing guard makes repeated back presses or close taps start the exit only once.
    // Scrolling the list to its top and the presence animation run concurrently. For example, a
    // 400 px pull on a 2000 px screen is 0.2, so presence animates to 0.8 and the stack ends at a
    // full screen down.
    val dismiss = remember(onClose, coroutineScope, backdropCardListState, screenPresenceAnimation, cardVisibleHeight, onDismissed) {
        { method: DismissMethod ->
            if (!isDismissing.value) {
                // The flag is set before anything is launched, so a second call in the same frame
                // is already rejected. The flag also turns off list scrolling and hides the close
                // button.
                isDismissing.value = true
                onDismissed(method)
                coroutineScope.launch {
                    backdropCardListState.animateScrollToItem(0)
                }
                coroutineScope.launch {
                    // The pulled distance stays; the presence animation covers the rest, so the
                    // stack ends one screen height down before the callback runs.
                    screenPresenceAnimation.animateTo(
                        1f - dragProgress.floatValue / cardVisibleHeight,
                        tween(300, easing = EXIT_COLLAPSE_EASING),
                    )
                    // This runs only after the animation completes. If the coroutine is cancelled
                    // first, animateTo throws and onClose is skipped.
                    onClose()
                }
            }
        }
    }

    // Taps are ignored while dismissing, while a card is already open, or for an index outside
    // cards.
    val selectTicket = remember(onCardTap, cards, coroutineScope, positionAnimation) {
        { index: Int ->
            if (!isDismissing.value && expandedCard.value == null && index in cards.indices) {
                // The focus state is set before the flight is launched, so every row's
                // graphicsLayer sees the focused index on the next frame and flies from its
                // current place.
                val card = cards[index]
                onCardTap(card)
                expandedCard.value = card
                focusedCardId.value = card.ticket.id
                selectedIndex.intValue = index
                coroutineScope.launch {
                    // Fly the card to its seat, then open the pager on it; its page count follows
                    // the current card count.
                    positionAnimation.animateTo(1f, spring(dampingRatio = 1.06f, stiffness = 200f))
                    // The pager is created only once the flight ends. Its page count is read
                    // lazily from currentCardCount, so it follows later changes to the count.
                    // Assigning it makes the pager compose and starts the fade-in effect below.
                    pagerState.value = PagerState(currentPage = index) { currentCardCount.value }
                }
            }
        }
    }

    // Collapses the expanded ticket back into the stack, at the page the pager shows.
    val collapse = remember(onReturnToStack, cards, coroutineScope, geometry, backdropCardListState, dismissAnimation, positionAnimation) {
        { method: DismissMethod, animated: Boolean ->
            val index = expandedCard.value?.let { card -> cards.indexOf(card).takeIf { it >= 0 } }
            // A null index means no ticket is open, or the open ticket is no longer in cards. In
            // that case nothing happens. A non-null index also means cards is non-empty, so the
            // range 0..lastIndex below is valid.
            if (index != null) {
                // The pager's page wins because the user may have paged to another ticket. It is
                // clamped because the pager's count comes from currentCardCount, not from cards: a
                // page of 4 with three cards becomes 2. Without a pager, such as during the
                // flight, the expanded index is used.
                val page = pagerState.value?.currentPage?.coerceIn(0, cards.lastIndex) ?: index
                onReturnToStack(cards[page], method)
                // selectedIndex now names the returned card, which is the value TicketStackFocus
                // reads.
                selectedIndex.intValue = page
                coroutineScope.launch {
                    // The carousel fades out over 150 ms before the pager is removed from
                    // composition.
                    dismissAnimation.animateTo(0f, tween(150, easing = CAROUSEL_FADE_EASING))
                    pagerState.value = null
                    // The list jumps so the returned card's row is in view before the card flies
                    // back to it.
                    backdropCardListState.scrollToItem(page)
                    // During the return, the focused card's target top is lifted by one card
                    // height. It is reset to 0 once the card has landed.
                    cardSpreadProgress.floatValue = geometry.cardHeight
                    // Clearing this re-enables list scrolling through expandedIndex and lets
                    // selectTicket accept taps again, even while the return animation runs.
                    expandedCard.value = null
                    // A swipe dismissal passes false, so the card snaps back instead of flying.
                    if (animated) {
                        positionAnimation.animateTo(0f, tween(600, easing = RETURN_EASING))
                    } else {
                        positionAnimation.snapTo(0f)
                    }
                    // Clearing the focus only after the card lands switches every row back to the
                    // unfocused transform.
                    focusedCardId.value = null
                    cardSpreadProgress.floatValue = 0f
                    swipeDismissing.value = false
                }
            }
        }
    }

    // Read when the swipe starts, so the flag reflects whether the carousel shows at that moment.
    val onSwipeStarted = remember { { swipeDismissing.value = isDismissAnimating.value; swipeDismissing.value } }
    // A swipe-down collapses without the return flight.
    val onSwipeDismissed = remember(collapse) { { collapse(DismissMethod.Swipe, false) } }

    // The swipe handler gets its own scope, which is cancelled when this content leaves
    // composition.
    val swipeScope = rememberCoroutineScope()
    val swipeThresholdPx = with(LocalDensity.current) { CARD_SWIPE_DISMISS_THRESHOLD.toPx() }
    // rememberUpdatedState lets the swipe handler, remembered only by scope and threshold, always
    // call the newest callbacks without being rebuilt.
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

    // Focus receives the swipe handler, a check that the flight has reached its seat
    // (positionAnimation at 1 or more), and the selected index, read at call time.
    val focus = remember(swipeToDismiss) {
        TicketStackFocus(swipeToDismiss, { positionAnimation.value >= 1f }, { selectedIndex.intValue })
    }

    // Back collapses an expanded ticket first. Otherwise it dismisses the stack.
    val onBack = remember(collapse, dismiss) {
        { if (expandedCard.value != null) collapse(DismissMethod.Button, true) else dismiss(DismissMethod.Button) }
    }
    // Always enabled, so back is handled here: it either collapses the open ticket or dismisses
    // the stack.
    BackHandler(enabled = true, onBack = onBack)

    val pullDismissThresholdPx = with(density) { PULL_DISMISS_THRESHOLD.toPx() }
    // The remembered scroll connection calls through this, so it always reaches the latest
    // dismiss.
    val currentDismiss by rememberUpdatedState(dismiss)
    // Pulling the list down past its top moves the stack; past the threshold a fling dismisses the screen.
    val pullToDismiss = remember(coroutineScope, pullDismissThresholdPx) {
        // The connection moves the stack itself (dragProgress) before and after the list scrolls.
        // It uses onDrag with pixel deltas.
        object : NestedScrollConnection {
            /**
             * While the stack is pulled down and the user scrolls up, the upward scroll first
             * undoes the pull. The amount taken is capped at the pull, so with a 30 px pull and
             * -50 available it takes -30 and the list scrolls the remaining -20.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                val offset = dragProgress.floatValue
                if (isDismissing.value || offset <= 0f || available.y >= 0f) return Offset.Zero
                val consumed = maxOf(available.y, -offset)
                onDrag(consumed)
                return Offset(0f, consumed)
            }

            /**
             * Only downward movement the list could not use, which happens at its top, becomes
             * pull. Fling momentum is excluded because the source must be UserInput.
             */
            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                if (isDismissing.value || available.y <= 0f || source != NestedScrollSource.UserInput) return Offset.Zero
                onDrag(available.y)
                return Offset(0f, available.y)
            }

            /**
             * With no pull, the fling is left to the list.
             */
            override suspend fun onPreFling(available: Velocity): Velocity {
                val offset = dragProgress.floatValue
                if (isDismissing.value || offset <= 0f) return Velocity.Zero
                // A pull past the threshold dismisses. A shorter pull springs back to zero.
                if (offset > pullDismissThresholdPx) {
                    // A pull past the threshold exits the same way as the close button, but is
                    // reported as a swipe.
                    currentDismiss(DismissMethod.Swipe)
                } else {
                    // Each spring frame passes onDrag the gap between the spring value and the
                    // current pull. Frames after a dismissal starts are ignored.
                    coroutineScope.launch {
                        animate(offset, 0f, animationSpec = spring(dampingRatio = 0.72f, stiffness = 300f)) { value, _ ->
                            if (!isDismissing.value) onDrag(value - dragProgress.floatValue)
                        }
                    }
                }
                // Returning all of the velocity stops the list from flinging after a pull.
                return available
            }
        }
    }

    // Extra bottom padding is derived from the card spacing plus half the screen, minus one card
    // height. For example, 100 + 1000 − 1200 = −100, which is clamped to 0 on the next line.
    val bottomSpacing = with(density) { CARD_SPACING.toPx() } + 0.5f * cardVisibleHeight - geometry.cardHeight
    val effectiveSpacerHeight = with(density) { bottomSpacing.coerceAtLeast(0f).toDp() }
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer {
                // The state is read inside the layer block, so moving the stack updates only the
                // layer and does not recompose the list.
                translationY = dismissProgress() * size.height
            }
            .nestedScroll(pullToDismiss),
        state = backdropCardListState,
        contentPadding = PaddingValues(
            top = listTopPadding,
            bottom = effectiveSpacerHeight,
        ),
        userScrollEnabled = !isDismissing.value && expandedIndex == null,
    ) {
        itemsIndexed(cards) { index, card ->
            val isLast = index == cards.lastIndex
            // The card's top in the carousel, in pixels. This is where the focused card flies to.
            val top = with(density) { ticketCarouselCardTop(card).toPx() }
            TicketStackCard(
                metadata = card,
                barcodeVisible = isLast,
                onClick = { selectTicket(index) },
                // Non-last rows are only CARD_SPACING tall, but the unbounded wrapContentHeight
                // lets each card draw at full height from the top. That overlap forms the stack.
                modifier = Modifier
                    .fillMaxWidth()
                    .then(if (!isLast) Modifier.height(CARD_SPACING) else Modifier)
                    .wrapContentHeight(align = Alignment.Top, unbounded = true)
                    .padding(horizontal = 20.dp)
                    .graphicsLayer {
                        // The focused row is looked up by ticket id on every layer update. It is
                        // null when nothing is focused or that id is no longer in cards.
                        val focused = focusedCardId.value?.let { id -> cards.indexOfFirst { it.ticket.id == id } }
                            ?.takeIf { it >= 0 }
                        if (focused == null) {
                            // With no focus, every row uses zero offsets and zero progress, which
                            // is its resting place in the stack.
                            geometry.applyFlightTransform(this, index, backdropCardListState, 0f, 0, 0f, 0f, 0f)
                        } else {
                            // The focused card flies to the carousel top; the others move by their
                            // distance from it. Only the focused card follows the swipe.
                            geometry.applyFlightTransform(
                                this,
                                index,
                                backdropCardListState,
                                0f,
                                index - focused,
                                if (index == focused) top - cardSpreadProgress.floatValue else top,
                                positionAnimation.value,
                                if (index == focused) swipeToDismiss.offset else 0f,
                            )
                        }
                        // Cards fade out once the carousel is shown over them.
                        alpha = 1f - dismissAnimation.value
                    },
            )
        }
    }

    // Same choice as back: collapse an open ticket, otherwise dismiss.
    val onCloseClick = remember(collapse, dismiss) {
        { if (expandedCard.value != null) collapse(DismissMethod.Button, true) else dismiss(DismissMethod.Button) }
    }
    // The close button sits top-end, below the status bar.
    DesignSystemNavButton(
        icon = DesignSystemNavButtonIcon.Close,
        onClick = onCloseClick,
        modifier = Modifier
            .align(Alignment.TopEnd)
            .statusBarsPadding()
            .padding(top = 8.dp, end = 20.dp)
            // Follows the backdrop while pulled, and hides at once when a dismiss starts.
            .graphicsLayer { alpha = if (isDismissing.value) 0f else backdropAlpha.floatValue },
        iconColor = DesignSystemTheme.colors.iconPrimaryAlt,
        rippleColor = DesignSystemTheme.colors.palette.blackAlpha08,
        backgroundColor = DesignSystemTheme.colors.palette.white,
    )

    // The pager shows only while a PagerState exists, that is, from the end of the flight until
    // collapse clears it.
    val activePager = pagerState.value
    if (activePager != null) {
        // Keyed by the pager instance, so fadeInCarousel runs once for each new pager. The effect
        // is cancelled when the pager is removed.
        LaunchedEffect(activePager) { fadeInCarousel(dismissAnimation) }
        // Mode 0 uses dismissAnimation as the pager's alpha, while the stack cards use 1 minus it,
        // so the two cross-fade. The pager's close action collapses with the full return flight.
        TicketCarouselPager(
            activePager,
            cards,
            initialBarcodeVisible,
            actions,
            { collapse(DismissMethod.Button, true) },
            focus,
            Modifier.graphicsLayer(remember(dismissAnimation) { GraphicsLayerAlphaOrScale(0, dismissAnimation) }),
        )
    }
}
