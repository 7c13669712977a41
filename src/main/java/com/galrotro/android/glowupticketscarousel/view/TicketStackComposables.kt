package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.glowupticketscarousel.presentation.DismissMethod
import com.galrotro.android.glowupticketscarousel.presentation.TicketWithMetadata
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

internal val CAROUSEL_FADE_EASING = CubicBezierEasing(0f, 0f, 0.58f, 1f)
internal val RETURN_EASING = CubicBezierEasing(0.08f, 0.7f, 0.02f, 1f)
internal val CARD_SWIPE_DISMISS_THRESHOLD = 75.dp
internal val CARD_SPACING = 195.dp
internal val PERSPECTIVE_DISTANCE = 1000.dp
internal val CLOSE_BUTTON_SIZE = 36.dp
internal val ENTRANCE_EASING = CubicBezierEasing(0.44f, 0f, 0.1f, 1f)
internal val EXIT_COLLAPSE_EASING = CubicBezierEasing(0.3f, 0.1f, 0.1f, 1f)
/**
 * Same curve as CAROUSEL_FADE_EASING, an ease-out that starts fast and slows toward the end.
 */
internal val EXIT_FADE_EASING = CubicBezierEasing(0f, 0f, 0.58f, 1f)
internal val PULL_DISMISS_THRESHOLD = 150.dp
internal val BACKDROP_FADE_DISTANCE = 300.dp

/**
 * A single ticket card of the stack. Tapping the card invokes [onClick].
 */
@Composable
internal fun TicketStackCard(
    metadata: TicketWithMetadata,
    barcodeVisible: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
  val ticket = metadata.ticket
  val interactionSource = remember { MutableInteractionSource() }
  val isPressed by interactionSource.collectIsPressedAsState()
  // Seat locations read out as "label value", joined by commas.
  val seatDescription =
      remember(ticket) {
        // Recomputed only when ticket changes. A null label or value is dropped, and a location
        // with neither becomes empty and is filtered out. Example: label "Sec" and value "101"
        // give "Sec 101".
        seatLocations(ticket)
            .map { location -> listOfNotNull(location.label, location.value).joinToString(" ") }
            .filter { it.isNotEmpty() }
            .joinToString(", ")
      }
  // Held through rememberUpdatedState so the semantics action always calls the latest onClick
  // passed in.
  val currentOnClick by rememberUpdatedState(onClick)
  val cardModifier =
      modifier
          // Flatten the subtree into one semantics node so TalkBack reads the whole
          // card as a single unit instead of traversing individual child texts.
          .clearAndSetSemantics {
            role = Role.Button
            this.contentDescription = seatDescription
            onClick {
              currentOnClick()
              // Returning true reports the accessibility click as handled.
              true
            }
          }

  Box(modifier = cardModifier) {
    // Force the barcode in the ticket face to the carousel's visibility.
    CompositionLocalProvider(LocalTicketFaceBarcodeVisible provides barcodeVisible) {
      // The card face takes no taps of its own; the overlay below handles the click.
      TicketFace(
          modifier = Modifier,
          metadata = metadata,
          onClick = {},
          onSeatAttributesClick = {},
          onNotesClick = {},
          onMapClick = {},
          onFooterClick = {},
      )
    }

    // Translucent white wash laid over the whole card while pressed; the click is
    // handled here, without an indication of its own.
    Box(
        modifier =
            Modifier
                .matchParentSize()
                .then(
                    if (isPressed) {
                      // Drawn in TicketShape so the wash follows the card outline rather than its
                      // rectangular bounds.
                      Modifier.background(DesignSystemTheme.colors.palette.whiteAlpha16, TicketShape)
                    } else {
                      Modifier
                    },
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    role = Role.Button,
                    onClick = onClick,
                ),
    )
  }
}

/**
 * Entrance of the stack: after a short delay the presence animation settles at rest, then the
 * stack counts as open.
 */
private suspend fun ticketStackEntrance(
    screenPresenceAnimation: Animatable<Float, *>,
    isOpen: MutableState<Boolean>,
) {
  // Together with the 750 ms tween below, the whole entrance lasts 900 ms.
  delay(150.milliseconds)
  screenPresenceAnimation.animateTo(0f, tween(750, easing = ENTRANCE_EASING))
  isOpen.value = true
}

/**
 * Full-screen stack of ticket cards. Renders nothing when [cards] is empty.
 */
@Composable
internal fun TicketStackScreen(
    cards: ImmutableList<TicketWithMetadata>,
    initialBarcodeVisible: Boolean,
    actions: TicketCarouselActions,
    onCardTap: (TicketWithMetadata) -> Unit,
    onDismissed: (DismissMethod) -> Unit,
    onReturnToStack: (TicketWithMetadata, DismissMethod) -> Unit,
    onClose: () -> Unit,
    onBackdropAlphaChange: (Float) -> Unit,
    modifier: Modifier,
) {
  // Returns before any state is remembered, so an empty list composes nothing and no entrance is
  // launched.
  if (cards.isEmpty()) {
    return
  }
  val density = LocalDensity.current
  val coroutineScope = rememberCoroutineScope()
  val backdropCardListState = androidx.compose.foundation.lazy.rememberLazyListState()
  // Current drag offset, in px.
  val dragProgress = remember { mutableFloatStateOf(0f) }
  // Backdrop opacity (0f..1f); 1f means fully visible.
  val backdropAlpha = remember { mutableFloatStateOf(1f) }
  // Lets the remembered updateBackdrop lambda, keyed only on fadeDistancePx, always call the
  // latest callback.
  val currentOnBackdropAlphaChange = androidx.compose.runtime.rememberUpdatedState(onBackdropAlphaChange)
  // Drag distance for the backdrop fade — [BACKDROP_FADE_DISTANCE] in px.
  val fadeDistancePx = with(density) { BACKDROP_FADE_DISTANCE.toPx() }
  // Recomputes the backdrop opacity from the current drag.
  val updateBackdrop: () -> Unit =
      remember(fadeDistancePx) {
        {
          // Example: at density 3, fadeDistancePx is 900. A drag of 450 gives 0.5, a drag of 900
          // or more gives 0, and a negative drag clamps to 1.
          val alpha = (1f - dragProgress.floatValue / fadeDistancePx).coerceIn(0f, 1f)
          backdropAlpha.floatValue = alpha
          currentOnBackdropAlphaChange.value(alpha)
        }
      }
  // Applies a drag delta and refreshes the backdrop.
  val onDrag: (Float) -> Unit =
      remember(updateBackdrop) {
        { delta ->
          dragProgress.floatValue += delta
          // The backdrop is refreshed on every delta, so the alpha and the callback track the drag
          // frame by frame.
          updateBackdrop()
        }
      }
  // Whether the stack is open.
  val isOpen = remember { mutableStateOf(false) }
  val focusedCardId = remember { mutableStateOf<String?>(null) }
  val positionAnimation = remember { Animatable(0f) }
  val expandedCard = remember { mutableStateOf<TicketWithMetadata?>(null) }
  val dismissAnimation = remember { Animatable(0f) }
  // derivedStateOf makes readers recompose only when the flag flips, not on every animation frame.
  val isDismissAnimating = remember { derivedStateOf { dismissAnimation.value != 0f } }
  val selectedIndex = remember { mutableIntStateOf(0) }
  val cardSpreadProgress = remember { mutableFloatStateOf(0f) }
  // Whether a dismiss is in progress.
  val isDismissing = remember { mutableStateOf(false) }
  // Lets running coroutines read the current card count instead of the size captured when they
  // started.
  val currentCardCount = androidx.compose.runtime.rememberUpdatedState(cards.size)
  // Entrance progress; starts settled at 0f under inspection so previews skip the entrance.
  val inspectionMode = androidx.compose.ui.platform.LocalInspectionMode.current
  val screenPresenceAnimation = remember {
    // Outside inspection mode it starts at 1f and is driven by ticketStackEntrance, launched
    // below.
    Animatable(if (inspectionMode) 0f else 1f)
  }
  // Keyed on Unit, so the entrance runs once per entry into composition and is not restarted when
  // cards or callbacks change.
  androidx.compose.runtime.LaunchedEffect(Unit) {
    ticketStackEntrance(screenPresenceAnimation = screenPresenceAnimation, isOpen = isOpen)
  }
  BoxWithConstraints(modifier = modifier.fillMaxSize()) {
    ticketStackContent(
        density = density,
        initialBarcodeVisible = initialBarcodeVisible,
        actions = actions,
        coroutineScope = coroutineScope,
        backdropCardListState = backdropCardListState,
        screenPresenceAnimation = screenPresenceAnimation,
        updateBackdrop = updateBackdrop,
        onClose = onClose,
        onCardTap = onCardTap,
        cards = cards,
        positionAnimation = positionAnimation,
        currentCardCount = currentCardCount,
        onDismissed = onDismissed,
        dismissAnimation = dismissAnimation,
        cardSpreadProgress = cardSpreadProgress,
        dragProgress = dragProgress,
        isOpen = isOpen,
        backdropAlpha = backdropAlpha,
        focusedCardId = focusedCardId,
        selectedIndex = selectedIndex,
        expandedCard = expandedCard,
        isDismissing = isDismissing,
        isDismissAnimating = isDismissAnimating,
        onDrag = onDrag,
        onReturnToStack = onReturnToStack,
    )
  }
}
