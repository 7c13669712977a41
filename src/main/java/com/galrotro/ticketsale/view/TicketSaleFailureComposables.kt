/*
 * Builds the ticket-sale error screens in Compose. ErrorScreen is a shared, stateless layout that
 * centers a heading, a secondary subtitle and an outlined button, all read from a
 * TicketSaleErrorProps. Each failure screen turns its navigation props into such props, using
 * string resources for the title and button label and TicketSaleFailureUiHelper for the subtitle,
 * then hands rendering to ErrorScreen. The two screens differ only in their texts and in what the
 * button does: dismiss through the navigation-icon callback, or retry the prelist load.
 */
package com.galrotro.ticketsale.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography.Color
import com.galrotro.android.design.abi.theme.DesignSystemTypography.Style
import com.galrotro.android.design.compose.component.modifier.paddingHorizontalMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.ticketsale.R
import com.galrotro.ticketsale.presentation.TicketSaleErrorProps
import com.galrotro.ticketsale.presentation.TicketSaleNavigationProps

object TicketSaleFailureComposables {

    /**
     * Draws only what props holds, so the caller decides both the wording and what a button tap
     * does.
     */
    @Composable
    fun ErrorScreen(props: TicketSaleErrorProps) {
        // The full-size Box centers the column both vertically and horizontally within whatever
        // space the caller gives.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // spacedBy puts contentVerticalSpacingSmall between every pair of children, including
            // on both sides of the Spacer below.
            Column(
                modifier = Modifier.fillMaxWidth(1f),
                verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingSmall),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Both texts get the horizontal margins so long centered text wraps inside them,
                // while the button is left at its natural width.
                DesignSystemText(
                    modifier = Modifier.paddingHorizontalMargins(),
                    text = props.title,
                    style = Style.Heading4,
                    textAlign = TextAlign.Center,
                )
                DesignSystemText(
                    modifier = Modifier.paddingHorizontalMargins(),
                    text = props.subtitle,
                    style = Style.Text1,
                    color = Color.Secondary,
                    textAlign = TextAlign.Center,
                )

                // With a spacedBy gap on each side, the space above the button is four units of
                // contentVerticalSpacingSmall: one gap, two from this Spacer, and one more gap.
                Spacer(modifier = Modifier.height(DesignSystemTheme.dimensions.contentVerticalSpacingSmall * 2))

                // props.buttonAction is passed straight through as the click handler.
                OutlinedButton(onClick = props.buttonAction) {
                    DesignSystemText(
                        text = props.buttonText,
                        style = Style.Text2Strong,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }

    /**
     * Shown when creating a listing fails, and its button reuses the navigation-icon callback to
     * dismiss.
     */
    @Composable
    internal fun FailedToListTicketsScreen(
        props: TicketSaleNavigationProps.FailedToCreateListing,
    ) {
        val failure = props.failure
        // LocalContext.current is read here because the helper needs a Context to resolve its
        // fallback string.
        val errorProps = TicketSaleErrorProps(
            title = stringResource(id = R.string.ticket_sale_failed_to_list_your_tickets),
            subtitle = TicketSaleFailureUiHelper.getMessageForFailure(failure, LocalContext.current),
            buttonText = stringResource(id = R.string.ticket_sale_dismiss),
            buttonAction = props.onNavigationIconTapped,
        )

        ErrorScreen(props = errorProps)
    }

    @Composable
    internal fun FailedToLoadPrelistInfoScreen(
        props: TicketSaleNavigationProps.FailedToLoadPrelistInfo,
    ) {
        val failure = props.failure
        // Unlike the listing screen, this button retries by calling onLoadPrelistInfo.
        val errorProps = TicketSaleErrorProps(
            title = stringResource(id = R.string.ticket_sale_couldnt_load_prelisting_info),
            subtitle = TicketSaleFailureUiHelper.getMessageForFailure(failure, LocalContext.current),
            buttonText = stringResource(id = R.string.ticket_sale_retry ),
            buttonAction = props.onLoadPrelistInfo,
        )

        ErrorScreen(props = errorProps)
    }

}
