/*
 * Runs the transfer summary step on a presentation whose model is seeded with the chosen
 * recipient, the selected ticket ids and the event id. Until loaded props arrive it shows a blank
 * themed box, then a scaffold whose body crossfades by transfer status. System back and the
 * content's cancel actions all pass through one local close request: it finishes through the
 * loaded props' onClosed once the transfer has succeeded, and otherwise raises a confirmation
 * dialog whose confirm calls onTransferCancelled. The screen's only local state is that dialog
 * flag, and everything else is read from props.
 */
package com.galrotro.android.transfers.view.compose.summary

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.contract.TransferCreationArgs
import com.galrotro.android.dayofevent.ui.view.getFormattedLocalDatetime
import com.galrotro.android.dayofevent.ui.view.prettyPrimarySecondaryText
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.scaffold.DesignSystemScaffold
import com.galrotro.android.design.compose.component.scaffold.SystemBarsStyle
import com.galrotro.android.transfers.core.model.Recipient
import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryModel
import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryPresentation
import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryProps
import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryProvidedEffects
import com.galrotro.domain.view.extensions.createGalroTroRestrictedApiFailureDomainFormatter
import com.galrotro.oolong.compose.presentationProps
import com.galrotro.presentation.Async

/**
 * The clientHeaders list becomes the model's selectedTicketIds and transferArgs supplies only the
 * eventId, while both async fields start as Async.Uninitialized.
 */
@Composable
internal fun TransferSummaryScreen(
  recipient: Recipient,
  clientHeaders: List<String>,
  transferArgs: TransferCreationArgs,
  onChangeRecipientClicked: () -> Unit,
  onAddHostedClicked: () -> Unit,
  onTransferSuccess: () -> Unit,
  onTransferCancelled: () -> Unit,
) {
  val context = LocalContext.current
  // Only requestClose sets this to true, and each of the dialog's three callbacks sets it back to
  // false.
  var showCancelConfirmation by remember {
    mutableStateOf(false)
  }
  // The presentation's finish effect ends the flow directly, without the confirmation dialog
  // that requestClose shows.
  val effects = remember { TransferSummaryProvidedEffectsImpl(onClose = onTransferCancelled) }
  // Because mapProps is the identity, props.value is the presentation's own TransferSummaryProps,
  // or null before the first props, which the when below treats like Loading.
  val props = presentationProps<TransferSummaryPresentation, TransferSummaryProps, TransferSummaryProvidedEffects>(
    initialInput = {
      TransferSummaryModel(
        selectedRecipient = recipient,
        selectedTicketIds = clientHeaders,
        eventId = transferArgs.eventId,
        eventTicketsResponse = Async.Uninitialized,
        transferStatus = Async.Uninitialized,
      )
    },
    mapProps = { it },
    effects = effects,
  )

  // Reads props.value at call time, so the decision uses the latest state. For example, Loaded
  // with Success calls onClosed, while Loaded with Loading or Failure, Loading, or null all open
  // the dialog.
  fun requestClose() {
    val state = props.value
    // Only completed transfers don't need the confirmation dialog to be shown
    if (state is TransferSummaryProps.Loaded && state.transferStatus is Async.Success) {
      // Trigger successful flow/completion
      state.onClosed()
    } else {
      // Backed out before the transfer was complete, or while loading: show a confirmation
      showCancelConfirmation = true
    }
  }

  // Intercepts system back while this screen is composed, so back never leaves the screen without
  // going through requestClose.
  BackHandler {
    requestClose()
  }
  when (val state = props.value) {
    is TransferSummaryProps.Loaded -> {
      // Recomputed on each recomposition of the Loaded branch and passed down as a nullable string
      // to the body's startDate.
      val formattedStartDate = state.schedule.getFormattedLocalDatetime(context)
      DesignSystemScaffold(
        systemBarsStyle = SystemBarsStyle.LIGHT,
        edgeToEdge = state.shouldApplyWindowInsets,
      ) {
        // The content's cancel callback is swapped for requestClose, so the bars' cancel actions
        // follow the same confirmation rule as system back, while onTransferSuccess is passed
        // through unchanged.
        TransferSummaryScreenContent(
          props = state,
          onChangeRecipientClicked = onChangeRecipientClicked,
          onAddHostedClicked = onAddHostedClicked,
          onTransferSuccess = onTransferSuccess,
          onTransferCancelled = {
            requestClose()
          },
          formattedStartDate = formattedStartDate,
        )
      }
    }

    // Both props that are not yet produced and the Loading props draw only an empty box filled
    // with the primary background.
    null,
    TransferSummaryProps.Loading,
    -> {
      Box(
        modifier = Modifier
          .fillMaxSize()
          .background(DesignSystemTheme.colors.backgroundPrimary),
      )
    }
  }
  // Drawn after the when, so the dialog overlays whichever branch is showing, including the blank
  // loading box.
  if (showCancelConfirmation) {
    TransferSummaryComposables.TransferCancelConfirmation(
      onDismiss = {
        showCancelConfirmation = false
      },
      onConfirm = {
        showCancelConfirmation = false
        onTransferCancelled()
      },
      onDismissRequest = {
        showCancelConfirmation = false
      },
    )
  }
}

@Composable
internal fun TransferSummaryScreenContent(
  props: TransferSummaryProps.Loaded,
  onChangeRecipientClicked: () -> Unit,
  onAddHostedClicked: () -> Unit,
  onTransferSuccess: () -> Unit,
  onTransferCancelled: () -> Unit,
  formattedStartDate: String?,
) {
  // Built with the short network error and the unknown error strings, and not remembered, so it is
  // created again on every recomposition.
  val errorFormatter = createGalroTroRestrictedApiFailureDomainFormatter(
    context = LocalContext.current,
    R.string.sg_error_network_issue_short,
    R.string.sg_error_unknown,
  )
  val context = LocalContext.current
  val resources = LocalResources.current
  // Keyed on transferStatus, so a failure toast is shown once per status change and not on
  // every recomposition.
  LaunchedEffect(props.transferStatus) {
    restrictedApiFailureToast(props, errorFormatter, resources, context)
  }

  // Keyed on their sources, so the performer fallback lookup and the title formatting rerun only
  // when performerImages or eventTitle change. Each value stays null when its source is null.
  val eventImage = remember(props.performerImages) { props.performerImages?.performerWithFallback() }
  val eventTitle = remember(props.eventTitle) {
    props.eventTitle?.prettyPrimarySecondaryText(context.resources)
  }

  // True only for Async.Loading, and this one flag locks the body and is handed to both bars.
  val isTransferLoading = remember(props.transferStatus) { props.transferStatus is Async.Loading }
  Scaffold(
    modifier = Modifier
      .background(color = DesignSystemTheme.colors.backgroundPrimary)
      .statusBarsPadding()
      .navigationBarsPadding(),
    topBar = {
      TransferSummaryComposables.TopBar(
        props = props,
        showTransferLoading = isTransferLoading,
        onBack = {
          if (!isTransferLoading) {
            // The top bar's back action does nothing while the request is loading. The bottom bar
            // gets onTransferCancelled without this guard, so any gating there is up to the bar.
            onTransferCancelled.invoke()
          }
        },
      )
    },
    bottomBar = {
      TransferSummaryComposables.BottomBar(
        props = props,
        showTransferLoading = isTransferLoading,
        onTransferCancelled = onTransferCancelled,
      )
    },
    content = {
      TransferSummaryBody(
        modifier = Modifier.padding(it),
        props = props,
        onChangeRecipientClicked = onChangeRecipientClicked,
        onAddHostedClicked = onAddHostedClicked,
        onTransferSuccess = onTransferSuccess,
        showTransferLoading = isTransferLoading,
        eventImage = eventImage,
        eventTitle = eventTitle,
        startDate = formattedStartDate,
      )
    },
  )
}

/**
 * Crossfades between the summary, failure and success content as the transfer status changes.
 * Uninitialized to Loading swaps without animation, so the summary stays in place while the
 * request is in flight.
 */
@Composable
internal fun TransferSummaryBody(
  modifier: Modifier,
  props: TransferSummaryProps.Loaded,
  onChangeRecipientClicked: () -> Unit,
  onAddHostedClicked: () -> Unit,
  onTransferSuccess: () -> Unit,
  showTransferLoading: Boolean,
  eventImage: String?,
  eventTitle: String?,
  startDate: String?,
) {
  // Each new Async value starts a transition: Uninitialized to Loading swaps instantly, while
  // Loading to Success or Loading to Failure fades. The content lambda renders from the
  // transferStatus it receives rather than props.transferStatus, so outgoing content keeps its old
  // status while it fades out.
  AnimatedContent(
    targetState = props.transferStatus,
    modifier = modifier,
    transitionSpec = {
      if (initialState is Async.Uninitialized && targetState is Async.Loading) {
        // No animation here, so the summary is not redrawn through a fade at the moment the
        // request starts.
        EnterTransition.None togetherWith ExitTransition.None
      } else {
        // Every other pair of states, including a return from Failure, uses a plain fade in and
        // fade out.
        fadeIn() togetherWith fadeOut()
      }
    },
    label = "transfer_status_transition",
  ) { transferStatus ->
    TransferSummaryScreenAnimatedContent(
      loaded = props,
      onBack = onTransferSuccess,
      onRecipientClick = onChangeRecipientClicked,
      isLocked = showTransferLoading,
      onTicketCountClick = onAddHostedClicked,
      imageUrl = eventImage,
      title = eventTitle,
      body = startDate,
    )(this, transferStatus)
  }
}

/**
 * A rounded shape with 28.dp corners on every side.
 */
val SUCCESS_IMAGE_SIZE = RoundedCornerShape(28.dp)
