/*
 * Shows a full-width error state for a bulk ticket sale failure, choosing the explanation text
 * from the kind of BulkErrorProps. Every error gets the same title and icon, and only retriable
 * errors also get a retry button that calls back into their props.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.galrotro.android.R
import com.galrotro.android.bulkticketsale.presentation.props.BulkErrorProps
import com.galrotro.android.compose.extensions.consumeClicks
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.composite.DesignSystemErrorState
import com.galrotro.android.design.compose.component.composite.DesignSystemErrorStateAction
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins

internal object BulkTicketSaleErrorComposables {
    @Composable
    fun ErrorContent(
        modifier: Modifier,
        props: BulkErrorProps,
    ) {
        // Because this when is an expression with no else branch, the compiler requires it to
        // cover every BulkErrorProps case. Server and Unknown share the server explanation.
        val errorText = when (props) {
            is BulkErrorProps.Retriable.Server,
            is BulkErrorProps.Retriable.Unknown,
            -> stringResource(id = R.string.bulk_error_server_explanation)

            is BulkErrorProps.Retriable.Network -> stringResource(id = R.string.bulk_error_network_explanation)
            // Client and LoggedOut are matched by equality rather than by type, so each is a
            // single value.
            BulkErrorProps.Client -> stringResource(id = R.string.bulk_error_bad_request_explanation)
            BulkErrorProps.LoggedOut -> stringResource(id = R.string.bulk_error_logged_out_explanation)
        }

        // The background and fillMaxWidth come before consumeClicks, so taps anywhere on the error
        // surface are consumed. The padding is applied last, so it sits inside the colored area.
        DesignSystemErrorState(
            modifier = modifier
                .background(
                    color = DesignSystemTheme.colors.backgroundPrimary,
                    shape = RectangleShape,
                )
                .fillMaxWidth()
                .consumeClicks()
                .paddingLayoutMargins(),
            title = stringResource(id = R.string.bulk_something_went_wrong),
            description = errorText,
            painter = painterResource(id = R.drawable.sg_ic_no_network),
            // Only retriable errors offer a retry action
            action = (props as? BulkErrorProps.Retriable)?.let {
                // The retry click passes straight to the error's own onUserTappedRetry callback.
                DesignSystemErrorStateAction(
                    label = stringResource(id = R.string.sg_retry),
                    onClick = it.onUserTappedRetry,
                )
            },
        )
    }
}
