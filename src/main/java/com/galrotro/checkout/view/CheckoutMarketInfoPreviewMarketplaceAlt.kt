/*
 * Previews the marketplace market info view at 400 dp wide, with eTicket false, the guarantee flag
 * off and the relisting-policy flag still on.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.checkout.presentation.props.MarketProps

@Preview(widthDp = 400)
@Composable
private fun CheckoutMarketInfoPreviewMarketplaceAlt() {
    // Only onClickGalroTroTicketGuaranteeUrl differs from the plain marketplace preview, so any
    // visual change comes from that flag alone.
    CheckoutMarketInfoComposables.CheckoutMarketInfoView(
        props = MarketProps.Displayed(
            title = "Sold by Acme Marketplace",
            eTicket = false,
            onClickGalroTroTicketGuaranteeUrl = false,
            onClickOfficialEventRelistingPolicyUrl = true,
        )
    )
}
