/*
 * Lays out an event screen's top app bar and pill bar in one column, then an animated pricing
 * tooltip below them. The two bars report their measured pixel heights into int states, and each
 * recomposition turns those heights into offsets on the hoisted toolbar state. A presentation
 * produces the props that drive the tooltip and the price pill's inner text, and the ticket
 * quantity flow is fed to it as messages. Three launched effects run the tooltip: either of two
 * triggers shows it after 100 ms, and a timer hides it after five seconds and stops it from
 * showing again.
 */
package com.galrotro.android.event.ui.listing.toolbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.event.presentation.toolbar.EventToolbarPresentation
import com.galrotro.event.presentation.toolbar.EventToolbarProvidedEffects
import com.galrotro.event.presentation.toolbar.Message
import com.galrotro.event.presentation.toolbar.Model
import com.galrotro.event.presentation.toolbar.Props
import com.galrotro.oolong.compose.presentationProps
import com.galrotro.presentation.Async
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow

@Composable
fun EventUiToolbar(
  modifier: Modifier,
  state: EventUiToolbarState,
  title: String,
  subtitle: String,
  collapseProgress: () -> Float,
  props: EventPillBarProps,
  event: Event,
  ticketQuantity: Flow<Long>,
  delayPopups: Boolean,
  onShareClick: () -> Unit,
  onSearchClick: () -> Unit,
  isSellerMode: Boolean,
) {
  val topAppBarState = remember { TopAppBarState() }

  val density = LocalDensity.current

  // Both heights are 0 until the first onSizeChanged callback, so the values written to state on
  // the first composition are based only on the collapsed bar height and the padding.
  val topBarHeight = remember { mutableIntStateOf(0) }
  val extraZoneBottomPadding = with(density) { 8.dp.toPx() }
  // This and collapseFraction below both pass collapse progress through unchanged, and each lambda
  // is rebuilt only when a different collapseProgress instance is supplied.
  val pillStrokeAlpha = remember(collapseProgress) { { collapseProgress() } }
  val overlayBottomHeight =
    remember { mutableIntStateOf(0) }

  // Heights are written to the toolbar state while composing, from the last measured sizes.
  val collapsedHeight = with(density) { topAppBarState.collapsedHeight.toPx() }.toInt()
  // Example: a 48 px pill bar plus a 56 dp collapsed bar at density 2 (112 px) gives 160.
  state.filledStateStackedHeight = overlayBottomHeight.intValue + collapsedHeight
  val totalOverlayHeight =
    overlayBottomHeight.intValue + topBarHeight.intValue - extraZoneBottomPadding.toInt()
  // Clamped at zero: on the first frame 0 + 0 − 16 px (8 dp at density 2) would be −16, so 0 is
  // stored.
  val end = if (totalOverlayHeight < 0) 0 else totalOverlayHeight
  state.overlayBottomMinusBottomPaddingPx = end

  // Keyed on the flow, so a new flow instance rebuilds the effects object. Every quantity the flow
  // emits is dispatched as a QuantitySelectionResult.
  val providedEffects = remember(ticketQuantity) {
    object : EventToolbarProvidedEffects {
      override fun observeQuantitySelection(): suspend CoroutineScope.((Message) -> Unit) -> Unit = { dispatch ->
        ticketQuantity.collect { quantity ->
          dispatch(Message.QuantitySelectionResult(quantity))
        }
      }
    }
  }

  // Nothing is saved for this model, so after restore the initial model is rebuilt from the
  // current event and seller mode. Effects are bound to the lifecycle scope, so quantity
  // collection stops when that scope is cancelled.
  val propsState = presentationProps<EventToolbarPresentation, Props, EventToolbarProvidedEffects>(
    initialInput = { _: Nothing? -> Model(event, isSellerMode, Async.Uninitialized, Async.Uninitialized) },
    mapProps = { it },
    effects = providedEffects,
  )

  val collapseFraction = remember(collapseProgress) { { collapseProgress() } }
  val backgroundPrimary = DesignSystemTheme.colors.backgroundPrimary

  // Stays null until the presentation reaches Props.Loaded, and until then the tooltip flag reads
  // as false.
  val propsLoaded = (propsState.value as? Props.Loaded)
  val showAipPopup = propsLoaded?.showAipPopup ?: false
  val shouldShowPopup = remember { mutableStateOf(false) }
  val hasShowAipPopup = remember { mutableStateOf(false) }
  val pillsAreLoaded = props is EventPillBarProps.Loaded
  // First trigger: the presentation asks for the tooltip once the pills have loaded, and it is not
  // shown if it has already been shown and hidden.
  LaunchedEffect(showAipPopup, pillsAreLoaded) {
    if (showAipPopup && pillsAreLoaded && !hasShowAipPopup.value) {
      delay(100)
      shouldShowPopup.value = true
    }
  }

  // Second trigger: keyed only on whether props are loaded, not on their content, so a later
  // change in pricingOption alone does not rerun this check.
  LaunchedEffect(propsLoaded != null, delayPopups) {
    val shouldNowShowAipPopup =
      propsLoaded != null && !delayPopups && !hasShowAipPopup.value && propsLoaded
        .pricingOption == PricingOption.AIP
    if (shouldNowShowAipPopup) {
      delay(100)
      shouldShowPopup.value = true
    }
  }

  // Once five seconds have passed, the tooltip is hidden and marked as shown, which blocks both
  // triggers from showing it again.
  LaunchedEffect(shouldShowPopup.value) {
    if (shouldShowPopup.value) {
      delay(5000L)
      shouldShowPopup.value = false
      hasShowAipPopup.value = true
    }
  }

  val showPricePillInnerText = remember { mutableStateOf(false) }
  // Example: with AIP pricing the inner text stays hidden while the tooltip has not yet run, and
  // it appears once the five-second timer sets the shown flag. Null or BASE pricing shows it at
  // once.
  LaunchedEffect(propsLoaded?.pricingOption, hasShowAipPopup.value) {
    val shouldShowPricePillInnerText = if (propsLoaded?.pricingOption == null || propsLoaded
        .pricingOption == PricingOption.BASE
    ) {
      true
    } else {
      hasShowAipPopup.value
    }
    showPricePillInnerText.value = shouldShowPricePillInnerText
  }

  Column {
    Column(
      modifier = modifier,
    ) {
      // Records the full top bar height, which is used for totalOverlayHeight above.
      Box(
        modifier = Modifier.onSizeChanged { topBarHeight.intValue = it.height },
        contentAlignment = Alignment.TopStart,
      ) {
        EventTopAppBar(
          topAppBarState,
          title,
          subtitle,
          // The title row shows with the sheet collapsed (progress 1) and fades out as the sheet
          // rises to the top (progress 0).
          { 1f - collapseProgress() },
          collapseProgress,
          onShareClick,
          onSearchClick,
          Modifier,
          isSellerMode,
        )
      }
      EventPillBar(
        props,
        collapseFraction,
        pillStrokeAlpha,
        showPricePillInnerText.value,
        Modifier
          .fillMaxWidth()
          .onSizeChanged { overlayBottomHeight.intValue = it.height }
          .drawBehind {
            drawRect(color = backgroundPrimary)
          },
      )
    }

    AnimatedVisibility(
      modifier = Modifier.align(Alignment.CenterHorizontally),
      visible = if (LocalInspectionMode.current) true else shouldShowPopup.value,
      enter = fadeIn() + slideInVertically(),
      exit = fadeOut() + slideOutVertically(),
    ) {
      UI2AIPTooltipPlacement(modifier = Modifier.padding(bottom = 16.dp))
    }
  }

}

/**
 * The state is kept across saved-instance restore through ToolbarStateSaver.
 */
@Composable
fun rememberEventUiToolbarState() =
  rememberSaveable(saver = ToolbarStateSaver) { EventUiToolbarState() }
