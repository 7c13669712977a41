package com.galrotro.checkout.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.checkout.R

/* Centered return policy link text shown inside a button. */
val CheckoutReturnPolicyComposablesLambda1: @Composable RowScope.() -> Unit = {
    // The text fills the row's width so that TextAlign.Center centers it across the button rather
    // than within the text's own bounds. The label comes from a string resource.
    DesignSystemText(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.checkout_return_policy_link),
        style = DesignSystemTypography.Style.Text2,
        color = DesignSystemTypography.Color.PrimaryAlt,
        textAlign = TextAlign.Center,
    )
}
