/*
 * Draws the buyer guarantee sheet as one padded column: a centred heading, a description paragraph
 * and a full-width button whose click goes straight to the props' learnMoreAction.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.checkout.R
import com.galrotro.checkout.presentation.props.BottomSheetProps

/**
 * Stateless sheet explaining the buyer guarantee. The learn-more button is forwarded to the props,
 * so whoever supplies BottomSheetProps handles the navigation.
 */
internal object CheckoutBuyerGuaranteeMoreInfoBottomSheetComposables {
    /**
     * Reads only learnMoreAction from props; both texts come from string resources, so the props
     * do not change the wording.
     */
    @Composable
    fun BuyerGuaranteeMoreInfoBottomSheet(props: BottomSheetProps.BuyerGuaranteeMoreInfo) {
        // Gives all three children 20.dp of side padding and 24.dp of top and bottom padding.
        Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 24.dp)) {
            DesignSystemText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.cko_buyer_guarantee_title),
                style = DesignSystemTypography.Style.Heading2,
                textAlign = TextAlign.Center,
            )
            // The 20.dp of vertical padding on this text alone spaces it from the heading above
            // and the button below.
            DesignSystemText(
                modifier = Modifier.padding(vertical = 20.dp),
                text = stringResource(id = R.string.cko_buyer_guarantee_description_text),
                style = DesignSystemTypography.Style.Text3,
            )
            // Each tap calls props.learnMoreAction directly; the sheet adds no handling of its
            // own.
            Button(
                onClick = props.learnMoreAction,
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The button's label comes from invoke() run with
                // CheckoutBuyerGuaranteeMoreInfoBottomSheetLambda1 as receiver.
                with(CheckoutBuyerGuaranteeMoreInfoBottomSheetLambda1) { invoke() }
            }
        }
    }
}
