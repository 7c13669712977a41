/*
 * Previews the official box office market info view at 400 dp wide, with eTicket true, the
 * guarantee flag off and the relisting-policy flag on.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.checkout.presentation.props.MarketProps

@Preview(widthDp = 400)
@Composable
private fun CheckoutMarketInfoPreviewOfficialBoxOfficeAlt() {
    // Only onClickGalroTroTicketGuaranteeUrl differs from the plain box office preview, so this
    // isolates that flag's effect for e-tickets.
    CheckoutMarketInfoComposables.CheckoutMarketInfoView(
        props = MarketProps.Displayed(
            title = "Official Box Office",
            eTicket = true,
            onClickGalroTroTicketGuaranteeUrl = false,
            onClickOfficialEventRelistingPolicyUrl = true,
        )
    )
}
