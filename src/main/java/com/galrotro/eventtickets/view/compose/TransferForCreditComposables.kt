/*
 * Renders the transfer-for-credit bottom sheet as one centered column: grabber, illustration,
 * eyebrow, headline, body, divider, then accept and decline buttons. The bucket in the props picks
 * the free or paid variant of the image and of every text, and for paid buckets its amount is
 * formatted into the headline and body. Taps on the two buttons go straight to the callbacks in
 * the props. The composable keeps no state of its own.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetGrabber
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.eventtickets.view.EventTicketsFragment

internal object TransferForCreditComposables {
    @Composable
    fun TransferForCreditBottomSheetContent(
        modifier: Modifier = Modifier,
        props: TransferForCreditProps,
    ) {
        // Background comes before padding in the chain, so the colour also fills the 20dp side
        // insets across the full width.
        Column(
            modifier = modifier
                .background(color = DesignSystemTheme.colors.backgroundPrimary)
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The grabber sits at the very top with only a half-step gap, above the larger spacing
            // that the image adds.
            BottomSheetGrabber(
                modifier = Modifier.padding(top = DesignSystemTheme.dimensions.palette.half)
            )

            // Each when here has no else branch, so a new bucket value will not compile until all
            // four choices handle it.
            val imageRes = when (props.transferForCreditBucket) {
                EventTicketsFragment.TransferForCreditBucket.NOT -> R.drawable.transfer_for_credit_free

                EventTicketsFragment.TransferForCreditBucket.PAID_3,
                EventTicketsFragment.TransferForCreditBucket.PAID_6,
                EventTicketsFragment.TransferForCreditBucket.PAID_12,
                EventTicketsFragment.TransferForCreditBucket.PAID_20,
                -> R.drawable.transfer_for_credit_paid
            }
            // Both image variants share one content description, so accessibility text does not
            // tell the free offer from the paid one.
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = stringResource(id = R.string.transfer_for_credit),
                modifier = Modifier.padding(top = DesignSystemTheme.dimensions.contentVerticalSpacingLarge),
            )

            val style = DesignSystemTypography.Style.Eyebrow
            // Only the paid branches below read amount, and they assert it with !!, so every PAID
            // bucket must carry a non-null amount or composition throws.
            val amount = props.transferForCreditBucket.amount
            // For NOT the eyebrow reuses send_tickets, the same string the free headline shows, so
            // that text appears twice on the free sheet.
            val textIdRes = when (props.transferForCreditBucket) {
                EventTicketsFragment.TransferForCreditBucket.NOT -> R.string.send_tickets

                EventTicketsFragment.TransferForCreditBucket.PAID_3,
                EventTicketsFragment.TransferForCreditBucket.PAID_6,
                EventTicketsFragment.TransferForCreditBucket.PAID_12,
                EventTicketsFragment.TransferForCreditBucket.PAID_20,
                -> R.string.special_offer
            }
            DesignSystemText(
                modifier = Modifier.padding(top = DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
                text = stringResource(id = textIdRes),
                style = style,
            )

            val headerStyle = DesignSystemTypography.Style.Heading1
            // Paid buckets pass amount as the format argument of transfer_for_promo_paid_header,
            // so that string must declare a matching placeholder.
            val headline = when (props.transferForCreditBucket) {
                EventTicketsFragment.TransferForCreditBucket.NOT -> stringResource(id = R.string.send_tickets)

                EventTicketsFragment.TransferForCreditBucket.PAID_3,
                EventTicketsFragment.TransferForCreditBucket.PAID_6,
                EventTicketsFragment.TransferForCreditBucket.PAID_12,
                EventTicketsFragment.TransferForCreditBucket.PAID_20,
                -> stringResource(id = R.string.transfer_for_promo_paid_header, amount!!)
            }
            // Headline and body are centered explicitly because the column only centers children
            // horizontally and does not align wrapped lines of text.
            DesignSystemText(
                modifier = Modifier.padding(top = 8.dp),
                text = headline,
                style = headerStyle,
                textAlign = TextAlign.Center,
            )

            val bodyStyle = DesignSystemTypography.Style.Text3
            // The body follows the headline's pattern: a fixed free text, or a paid text with
            // amount formatted in.
            val body = when (props.transferForCreditBucket) {
                EventTicketsFragment.TransferForCreditBucket.NOT -> stringResource(id = R.string.transfer_for_credit_free_body)

                EventTicketsFragment.TransferForCreditBucket.PAID_3,
                EventTicketsFragment.TransferForCreditBucket.PAID_6,
                EventTicketsFragment.TransferForCreditBucket.PAID_12,
                EventTicketsFragment.TransferForCreditBucket.PAID_20,
                -> stringResource(id = R.string.transfer_for_credit_paid_body, amount!!)
            }
            DesignSystemText(
                modifier = Modifier.padding(top = 8.dp),
                text = body,
                style = bodyStyle,
                textAlign = TextAlign.Center,
            )

            // Large vertical padding separates the offer text from the action buttons.
            DesignSystemDivider(
                modifier = Modifier.padding(vertical = DesignSystemTheme.dimensions.contentVerticalSpacingLarge),
            )

            // onClick is passed through unchanged, so hiding the sheet after accepting is up to
            // the caller's callback.
            DesignSystemTextButton(
                modifier = Modifier
                    .padding(top = DesignSystemTheme.dimensions.contentVerticalSpacingMedium)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.send_tickets_now),
                onClick = props.onOfferAccept,
            )

            // The secondary style marks this as the lesser action, and the bottom padding keeps it
            // clear of the sheet's lower edge.
            DesignSystemTextButton(
                modifier = Modifier
                    .padding(
                        top = 8.dp,
                        bottom = DesignSystemTheme.dimensions.contentVerticalSpacingMedium,
                    )
                    .fillMaxWidth(),
                text = stringResource(id = R.string.no_thanks),
                style = DesignSystemButtonStyle.Secondary,
                onClick = props.onOfferDecline,
            )
        }
    }
}
