/*
 * Draws the fatal-error action label as design-system text, with its wording from a string
 * resource and the Text2Strong style.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

/**
 * Label shown inside the CheckoutFatalError's TextButton.
 */
@Composable
private fun RowScope.CheckoutFatalErrorTextButtonLabel() {
    // As a RowScope extension, this can only be called inside row content, such as a button's
    // content lambda.
    DesignSystemText(
        text = stringResource(id = R.string.checkout_fatal_error_action),
        style = DesignSystemTypography.Style.Text2Strong
    )
}
