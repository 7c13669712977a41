/*
 * Draws the error state inside a column: a logo, a fixed header, a body message chosen by error
 * kind, and a retry button shown only for retriable errors. The button's click goes straight to
 * the handler that the error props hold.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.galrotro.android.bulkticketsale.R
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkErrorProps
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText

internal object BulkErrorComposables {

    @Composable
    fun ColumnScope.ErrorContent(props: BulkErrorProps) {
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .paddingLayoutMargins(),
            verticalArrangement = Arrangement.Absolute.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = com.galrotro.android.design.compose.R.drawable.galrotro_logo_splash),
                contentDescription = null,
            )

            DesignSystemText(
                text = stringResource(R.string.helper_request_failed_body_header),
                style = DesignSystemTypography.Style.Text2Strong,
                color = DesignSystemTypography.Color.Primary,
                textAlign = TextAlign.Center,
            )

            // Used as an expression, so the branches must cover every error kind. Server and
            // Unknown share the server message, and Network gets its own.
            val bodyText = when (props) {
                BulkErrorProps.Client -> stringResource(R.string.helper_request_failed_body_body_client)
                BulkErrorProps.LoggedOut -> stringResource(R.string.helper_request_failed_body_body_logged_out)
                is BulkErrorProps.Retriable.Network -> stringResource(R.string.helper_request_failed_body_body_network)
                is BulkErrorProps.Retriable.Server,
                is BulkErrorProps.Retriable.Unknown -> stringResource(R.string.helper_request_failed_body_body_server)
            }

            DesignSystemText(
                text = bodyText,
                style = DesignSystemTypography.Style.Text2,
                color = DesignSystemTypography.Color.Primary,
                textAlign = TextAlign.Center,
            )

            // Only Retriable errors get a button. The smart cast here gives access to
            // onUserTappedRetry.
            if (props is BulkErrorProps.Retriable) {
                DesignSystemTextButton(
                    text = stringResource(id = R.string.try_again_cta),
                    onClick = props.onUserTappedRetry,
                )
            }
        }
    }
}
