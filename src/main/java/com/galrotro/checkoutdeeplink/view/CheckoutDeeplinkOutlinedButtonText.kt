/*
 * Supplies a centered label in the Text2Strong style, its text read from the
 * checkout_deeplink_outlined_button string resource.
 */
package com.galrotro.checkoutdeeplink.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.checkoutdeeplink.R

/**
 * Declared as a RowScope extension, so it can only be called inside a row-based content lambda
 * such as a Material button's content slot.
 */
@Composable
internal fun RowScope.CheckoutDeeplinkOutlinedButtonText() {
    DesignSystemText(
        style = DesignSystemTypography.Style.Text2Strong,
        text = stringResource(R.string.checkout_deeplink_outlined_button),
        textAlign = TextAlign.Center,
    )
}
