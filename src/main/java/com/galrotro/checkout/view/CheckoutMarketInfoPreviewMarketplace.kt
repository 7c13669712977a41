/*
 * Previews the market info view for a marketplace seller at 400 dp wide, with eTicket false and
 * both the guarantee and relisting-policy flags on.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.checkout.presentation.props.MarketProps

@Preview(widthDp = 400)
@Composable
private fun CheckoutMarketInfoPreviewMarketplace() {
    // The Alt marketplace preview differs only in turning the guarantee flag off, so the two
    // values of that flag can be compared side by side.
    CheckoutMarketInfoComposables.CheckoutMarketInfoView(
        props = MarketProps.Displayed(
            title = "Sold by Acme Marketplace",
            eTicket = false,
            onClickGalroTroTicketGuaranteeUrl = true,
            onClickOfficialEventRelistingPolicyUrl = true,
        )
    )
}
