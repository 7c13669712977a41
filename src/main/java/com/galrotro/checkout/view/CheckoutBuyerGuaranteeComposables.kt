/*
 * Renders the buyer guarantee block as an expandable text section with a fixed shield icon and
 * fixed title and body strings; only the more-info click handler comes from the props.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.galrotro.checkout.presentation.props.BuyerGuaranteeProps

object CheckoutBuyerGuaranteeComposables {
    @Composable
    fun BuyerGuarantee(props: BuyerGuaranteeProps) {
        // The more-info button is always shown here, and tapping it runs the props callback.
        CheckoutExpandableTextSection(
            iconResId = R.drawable.ic_sg_shield_filled,
            title = stringResource(id = R.string.cko_buyer_guarantee_title),
            body = stringResource(id = R.string.cko_buyer_guarantee_description_text),
            showMoreInfoButton = true,
            moreInfoAction = props.onMoreInfoClicked,
        )
    }
}
