/*
 * Turns API failures into a critical toast pinned to the bottom centre of a Box, and draws a
 * static network-error placeholder. The failure-based overload maps a domain failure to a string
 * and passes it to the message-based overload. That overload drives a remembered toast state from
 * an effect keyed on the message: a non-null message shows the toast and null dismisses it.
 * ErrorPlaceholder is independent of the toast path and takes no input.
 */
package com.galrotro.parties.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.composite.DesignSystemToast
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState
import com.galrotro.android.design.compose.component.composite.DesignSystemToastStyle
import com.galrotro.android.design.compose.component.composite.rememberDesignSystemToastState
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain

internal object PartiesErrorComposables {

    @Composable
    fun BoxScope.ApiFailureToast(
        failureMessage: String?,
        actionLabel: String,
        onActionClick: (() -> Unit)?,
        onToastDismissed: () -> Unit,
    ) {
        // The toast state is remembered across recompositions, so the effect below and the
        // DesignSystemToast call work on the same state.
        val toast = rememberDesignSystemToastState()

        // The effect restarts only when the message changes, so passing the same non-null text
        // twice in a row does not show the toast again until the message goes to null or to a
        // different value.
        LaunchedEffect(failureMessage) {
            if (failureMessage != null) {
                // The action button runs the optional callback and then dismisses the toast
                // itself, so the toast closes even when onActionClick is null.
                toast.value.showToast(
                    message = failureMessage,
                    style = DesignSystemToastStyle.Critical,
                    actionSpec = DesignSystemToastState.ActionSpec.Button(
                        label = actionLabel,
                        onActionClick = {
                            onActionClick?.invoke()
                            toast.value.dismiss()
                        },
                    ),
                    onDismissed = onToastDismissed,
                )
            } else {
                // Passing null, for example after the caller clears its failure, hides any toast
                // that is still showing.
                toast.value.dismiss()
            }
        }

        // The toast composable is always placed in the Box, and whether anything is visible
        // depends only on the toast state.
        DesignSystemToast(
            state = toast.value,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .paddingLayoutMargins(),
        )
    }

    // Maps the failure to a user-facing message and shows it with the message-based overload
    @Composable
    fun BoxScope.ApiFailureToast(
        failure: GalroTroRestrictedApiFailureDomain.Failure?,
        actionLabel: String,
        onActionClick: (() -> Unit)?,
        onToastDismissed: () -> Unit,
    ) {
        val resources = LocalResources.current

        // Failures that are not General fall through to the else branch and get the generic
        // unknown-error string.
        val errorMessage: String? = when (failure) {
            null -> null
            is GalroTroRestrictedApiFailureDomain.Failure.General -> {
                // For API-driven errors, a null error object falls back to the unknown-error
                // string. An HTTP error without its own message falls back to the network-issue
                // string. A timeout uses the short network string.
                when (val failureFailure = failure.failure) {
                    is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage -> failureFailure.error?.getVerboseMessageOrMessageIfEmpty()
                        ?: resources.getString(R.string.sg_error_unknown)

                    is GalroTroApiFailureDomain.Failure.HttpErrorCode -> {
                        failureFailure.message
                            ?: resources.getString(R.string.sg_error_network_issue)
                    }

                    is GalroTroApiFailureDomain.Failure.NetworkTimeout -> resources.getString(R.string.sg_error_network_issue_short)
                    is GalroTroApiFailureDomain.Failure.Unknown -> resources.getString(R.string.sg_error_unknown)
                }
            }

            else -> resources.getString(R.string.sg_error_unknown)
        }

        ApiFailureToast(
            failureMessage = errorMessage,
            actionLabel = actionLabel,
            onActionClick = onActionClick,
            onToastDismissed = onToastDismissed,
        )
    }

    /**
     * Shows a heading and a body line about a network problem, grouped with the theme's vertical
     * spacing, centred vertically and aligned to the start.
     */
    @Composable
    fun ErrorPlaceholder() {
        Column(
            modifier = Modifier.paddingLayoutMargins(),
            verticalArrangement = Arrangement.spacedBy(
                DesignSystemTheme.dimensions.contentVerticalSpacingGrouped,
                Alignment.CenterVertically,
            ),
            horizontalAlignment = Alignment.Start,
        ) {
            DesignSystemText(
                text = stringResource(id = R.string.sg_error_network_issue_very_short),
                style = DesignSystemTypography.Style.Heading3,
            )

            DesignSystemText(
                text = stringResource(id = R.string.sg_error_network_issue),
                style = DesignSystemTypography.Style.Text2,
            )
        }
    }
}
