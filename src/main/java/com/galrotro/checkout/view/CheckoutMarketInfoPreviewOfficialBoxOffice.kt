/*
 * Previews the market info view for the official box office at 400 dp wide, with eTicket true and
 * both link flags on.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.checkout.presentation.props.MarketProps

@Preview(widthDp = 400)
@Composable
private fun CheckoutMarketInfoPreviewOfficialBoxOffice() {
    // Unlike the marketplace previews, eTicket is true here; the Alt box office preview turns only
    // the guarantee flag off.
    CheckoutMarketInfoComposables.CheckoutMarketInfoView(
        props = MarketProps.Displayed(
            title = "Official Box Office",
            eTicket = true,
            onClickGalroTroTicketGuaranteeUrl = true,
            onClickOfficialEventRelistingPolicyUrl = true,
        )
    )
}
