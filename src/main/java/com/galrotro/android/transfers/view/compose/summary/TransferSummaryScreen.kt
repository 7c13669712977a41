package com.galrotro.android.transfers.view.compose.summary

import androidx.activity.compose.BackHandler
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
import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryPresentation
import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryProps
import com.galrotro.domain.view.extensions.createGalroTroRestrictedApiFailureDomainFormatter
import com.galrotro.oolong.compose.presentationProps
import com.galrotro.presentation.Async

@Composable
internal fun TransferSummaryScreen(
  recipient: Recipient,
  clientHeaders: List<ClientHeader>,
  transferArgs: TransferCreationArgs,
  onAddHostedClicked: () -> Unit,
  onTransferSuccess: () -> Unit,
  onTransferCancelled: () -> Unit,
) {
  val context = LocalContext.current
  var showCancelConfirmation by remember {
    mutableStateOf(false)
  }
  val props = presentationProps<TransferSummaryPresentation, _>(
    initialState = {
      TransferSummaryPresentation.State(
        recipient = recipient,
        clientHeaders = clientHeaders,
        transferArgs = transferArgs,
      )
    },
    restoreState = { it },
    effects = object : TransferSummaryPresentation.Effects {
      // The presentation's cancel effect ends the flow directly, without the confirmation dialog
      // that requestClose shows.
      override fun onCancelTransfer() {
        onTransferCancelled()
      }
    },
  )

  // Closing is allowed without asking only once the screen is Loaded and the transfer status is
  // Async.Success. Any other state, including null or Loading, opens the confirmation instead.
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

  // System back goes through the same check, so it never cancels an unfinished transfer without
  // confirmation.
  BackHandler {
    requestClose()
  }
  when (val state = props.value) {
    is TransferSummaryProps.Loaded -> {
      val formattedStartDate = state.schedule.getFormattedLocalDatetime(context)
      DesignSystemScaffold(
        statusBarStyle = SystemBarsStyle.LIGHT,
        applySystemBarsPadding = state.shouldApplyWindowInsets,
      ) {
        // In-content cancel actions are routed through requestClose rather than
        // onTransferCancelled, so they get the same confirmation as system back.
        TransferSummaryScreenContent(
          props = state,
          onAddHostedClicked = onAddHostedClicked,
          onTransferSuccess = onTransferSuccess,
          onTransferCancelled = {
            requestClose()
          },
          formattedStartDate = formattedStartDate,
        )
      }
    }

    // A null state and Loading both show only a blank background-colored box. Back still opens the
    // confirmation here, because the state is not Loaded.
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
  // Dismiss and cancel only hide the dialog. Only confirm calls onTransferCancelled.
  if (showCancelConfirmation) {
    TransferSummaryComposables.TransferCancelConfirmation(
      onDismissClicked = {
        showCancelConfirmation = false
      },
      onConfirmClicked = {
        showCancelConfirmation = false
        onTransferCancelled()
      },
      onCancelClicked = {
        showCancelConfirmation = false
      },
    )
  }
}

@Composable
internal fun TransferSummaryScreenContent(
  props: TransferSummaryProps.Loaded,
  onAddHostedClicked: () -> Unit,
  onTransferSuccess: () -> Unit,
  onTransferCancelled: () -> Unit,
  formattedStartDate: String?,
) {
  val errorFormatter = createGalroTroRestrictedApiFailureDomainFormatter(
    context = LocalContext.current,
    R.string.sg_error_network_issue_short,
    R.string.sg_error_unknown,
  )
  val context = LocalContext.current
  val resources = LocalResources.current
  // Keyed on transferStatus, so a failure snackbar is posted once per status change and not on
  // every recomposition.
  LaunchedEffect(props.transferStatus) {
    val transferFailed = props.transferStatus as? Async.Fail

    when {
      transferFailed == null -> {
        // There are no errors to map
      }

      // This failure is shown in the UI itself, so no snackbar is posted for it.
      transferFailed.throwable is GetTransferStatusDomainFailure.TransferFailed -> {
        // The transfer itself failed, additional errors will be shown in the ui instead
      }

      transferFailed.throwable is GalroTroRestrictedApiFailure -> {
        // If there is a GalroTroRestrictedApiFailure message, parse it with the error formatter
        // and then flatten it to a single String to be shown via snackbar
        val failureMessage = (transferFailed.throwable as GalroTroRestrictedApiFailure).message
        val failureTitleRes = failureMessage.titleRes
        val resolver =
          DomainFailureMessageResolver(success = { MessageModel.to(resources::getString) })
        val localFailureMessage = errorFormatter(
          failureMessage,
        ).getOrHandle(resolver)
        val failureBodyRes = failureMessage.messageRes
        val failureTitleText = if (failureTitleRes != null) {
          context.getString(failureTitleRes)
        } else {
          null
        }
        val localFailureTitleText = if (localFailureMessage.body != null) {
          localFailureMessage.body
        } else {
          failureTitleText
        }
        val failureBodyText = if (failureBodyRes != null) {
          context.getString(failureBodyRes)
        } else {
          null
        }
        // Null parts are dropped and the rest are joined one per line. For example, title "A", no
        // local body and body "B" give "A\nB".
        val flattenedBody =
          listOf(localFailureTitleText, localFailureMessage.body, failureBodyText)
            .filterNotNull()
            .joinToString(separator = "\n")
        // Nothing is shown if every part was null or blank.
        if (flattenedBody.isNotBlank()) {
          props.showSnackbarText(flattenedBody)
        }
      }
    }
  }

  // Recomputed only when performerImages changes.
  val eventImage = remember(props.performerImages) { props.performerImages?.performerWithFallback() }
  val eventTitle = remember(props.eventTitle) {
    props.eventTitle?.prettyPrimarySecondaryText(context.resources)
  }

  // While the transfer request is in flight, the top-bar back does nothing. The BackHandler in
  // TransferSummaryScreen still opens the confirmation.
  val isTransferLoading = remember(props.transferStatus) { props.transferStatus is Async.Loading }
  Scaffold(
    modifier = Modifier
      .background(color = DesignSystemTheme.colors.backgroundPrimary)
      .statusBarsPadding()
      .navigationBarsPadding(),
    topBar = {
      TransferSummaryComposables.TopBar(
        titleMetadata = props.eventTitle,
        onBack = {
          if (!isTransferLoading) {
            // This is the cancel callback passed in. From TransferSummaryScreen it is
            // requestClose, so the confirmation rule still applies.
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
        transferArgs = props.transferArgs,
        onAddHostedClicked = onAddHostedClicked,
        onTransferSuccess = onTransferSuccess,
        showTransferLoading = isTransferLoading,
        onTransferCancelled = onTransferCancelled,
        eventImage = eventImage,
        eventTitle = eventTitle,
        startDate = formattedStartDate,
      )
    },
  )
}

val SUCCESS_IMAGE_SIZE = RoundedCornerShape(28.dp)
