/*
 * Shows a Displayed return policy as an expandable text section, passing its title, body and
 * more-info callback straight through unchanged.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.android.checkout.CheckoutExpandableTextSection
import com.galrotro.checkout.presentation.props.ReturnPolicyProps

object CheckoutReturnPolicyComposable {
    @Composable
    fun ReturnPolicy(
        props: ReturnPolicyProps.Displayed
    ) {
        // openDialogByDefault is fixed to true, so every caller gets the same initial state.
        CheckoutExpandableTextSection(
            iconId = R.drawable.ic_seatssecure,
            title = props.summaryDisplayTitle,
            summary = props.summaryDisplayBody,
            openDialogByDefault = true,
            onMoreInfoClicked = props.moreInfoTapped,
        )
    }
}
