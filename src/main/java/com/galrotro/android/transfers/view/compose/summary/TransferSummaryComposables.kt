/*
 * Stateless Compose building blocks for the transfer summary screen: a centered failure message, a
 * ticket-count row, a confirmation dialog for cancelling the transfer, and the top and bottom bars
 * of the loaded summary. The two bars each read props.transferStatus to pick their title, label
 * and click target, and take a caller-computed showTransferLoading flag that disables their
 * buttons. Nothing here holds state; every action is a callback from the props or the caller.
 */
package com.galrotro.android.transfers.view.compose.summary

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.dialog.DesignSystemConfirmationDialog
import com.galrotro.android.design.compose.component.dialog.DesignSystemConfirmationDialogButton
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryProps
import com.galrotro.android.transfers.view.compose.TransferCreationComposables
import com.galrotro.presentation.Async

public object TransferSummaryComposables {
    @Composable
    public fun TransferSummaryFailureContent(modifier: Modifier) {
        // fillMaxSize with centered arrangement places the icon and both texts in the middle of
        // the available area, inset by the layout margins.
        Column(modifier = modifier.fillMaxSize().paddingLayoutMargins(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            // Because padding comes after size, the bottom margin is taken from inside the 100dp
            // box, so the drawn icon is shorter than 100dp rather than the whole block growing.
            Image(
                painter = painterResource(R.drawable.sg_ic_error_white_24dp),
                contentDescription = null,
                modifier = Modifier
                    .size(100.dp)
                    .padding(bottom = DesignSystemTheme.dimensions.contentVerticalMargin),
                colorFilter = ColorFilter.tint(DesignSystemTheme.colors.iconCritical)
            )

            DesignSystemText(text = stringResource(R.string.sg_transfer_failure_title), style = DesignSystemTypography.Style.Heading3, textAlign = TextAlign.Center)
            DesignSystemText(text = stringResource(R.string.sg_transfers_failure_body), style = DesignSystemTypography.Style.Text2, textAlign = TextAlign.Center)
        }
    }

    @Composable
    public fun TransferSummaryTicketCount(
        onClick: (() -> Unit)?,
        count: Int
    ) {
        // The row spans the full width, so the label weight pushes the count and chevron to the
        // end, with 8dp between the children.
        Row(
            modifier = Modifier
                .clickable(enabled = onClick != null, onClick = { onClick?.invoke() })
                .fillMaxWidth(fraction = 1f)
                .paddingLayoutMargins(),
            horizontalArrangement = Arrangement.Absolute.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DesignSystemText(
                text = stringResource(R.string.sg_tickets),
                modifier = Modifier.weight(1f),
                style = DesignSystemTypography.Style.Text2Strong
            )

            // count is passed twice: first to choose the plural form, then as the format argument,
            // so for example 1 picks the singular form and inserts "1" into it.
            DesignSystemText(
                text = pluralStringResource(id = R.plurals.sg_tickets_count, count, count),
                style = DesignSystemTypography.Style.Text2
            )

            Image(painter = painterResource(R.drawable.sg_ic_more_chevron), contentDescription = null)
        }
    }

    @Composable
    public fun TransferCancelConfirmation(
        onDismiss: () -> Unit,
        onConfirm: () -> Unit,
        onDismissRequest: () -> Unit
    ) {
        // onCancelled goes to onDismissRequest, which is kept separate from onDismiss on the
        // dismiss button, so a caller can treat the two ways of leaving the dialog differently.
        DesignSystemConfirmationDialog(
            title = stringResource(R.string.sg_cancel_transfer_creation_title),
            message = stringResource(R.string.sg_cancel_transfer_creation_body),
            onCancelled = onDismissRequest,
            cancel = DesignSystemConfirmationDialogButton.Cancel(
                text = stringResource(R.string.sg_dismiss),
                isEnabled = true,
                onClick = onDismiss,
            ),
            confirm = DesignSystemConfirmationDialogButton.Confirm(
                text = stringResource(R.string.sg_cancel_transfer),
                onClick = onConfirm,
                isEnabled = true,
                style = DesignSystemButtonStyle.Critical
            )
        )
    }

    /**
     * Header of the loaded summary. Loading and Uninitialized show the summary title; Failure and
     * Success show none, because their own content carries the message. Only a failed transfer
     * offers a back button, which resets the status; the close button and the back button are
     * disabled while the transfer request is in flight.
     */
    @Composable
    internal fun TopBar(
        props: TransferSummaryProps.Loaded,
        showTransferLoading: Boolean,
        onBack: () -> Unit,
    ) {
        val transferStatus = props.transferStatus
        // This when is an expression with no else branch, so any new Async case must be given a
        // title here before it compiles.
        val title = when (transferStatus) {
            Async.Loading,
            Async.Uninitialized,
            -> stringResource(R.string.sg_transfers_summary_title)

            is Async.Failure,
            is Async.Success,
            -> ""
        }
        // The back action exists only for a failed status and is null otherwise, while the close
        // action is always onBack.
        TransferCreationComposables.TransferCreationHeader(
            title = title,
            onBackClicked = if (transferStatus is Async.Failure) props.onResetTransferStatus else null,
            onCloseClicked = onBack,
            backButtonEnabled = !showTransferLoading,
        )
    }

    /**
     * Footer of the loaded summary: "transfer now" before the first submit, retry after a failure
     * (both submit the transfer again) and done after a success (closes the screen). While the
     * request is in flight the button is disabled, its label is blank and a progress indicator is
     * drawn over it.
     */
    @Composable
    internal fun BottomBar(
        props: TransferSummaryProps.Loaded,
        showTransferLoading: Boolean,
        onTransferCancelled: () -> Unit,
    ) {
        val transferStatus = props.transferStatus
        // The Box centers its children, so the progress indicator is drawn over the middle of the
        // footer button.
        Box(contentAlignment = Alignment.Center) {
            // Loading maps to a single space rather than a real label.
            val buttonText = when (transferStatus) {
                Async.Loading -> " "
                Async.Uninitialized -> stringResource(R.string.sg_transfers_transfer_now_button)
                is Async.Failure -> stringResource(R.string.sg_retry)
                is Async.Success -> stringResource(R.string.sg_done)
            }
            // Only Success routes the click to onTransferCancelled. Every other status, Loading
            // included, submits, and whether the click can fire at all depends on
            // showTransferLoading, not on the status.
            val onClick = if (transferStatus is Async.Success) onTransferCancelled else props.onSubmitTransfer
            TransferCreationComposables.TransferCreationFooter(
                continueButtonTitle = buttonText,
                continueButtonClickListener = onClick,
                continueButtonEnabled = !showTransferLoading,
            )
            // Visibility follows showTransferLoading, the same flag that disables the button, so
            // the indicator and the disabled state appear and disappear together.
            AnimatedVisibility(visible = showTransferLoading) {
                DesignSystemCircularProgressIndicator(modifier = Modifier.size(24.dp))
            }
        }
    }
}
