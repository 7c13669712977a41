/*
 * Supplies row content showing one localized string in the design system's Text1Strong style and
 * PrimaryAlt color.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

internal object CheckoutAddOnsLambda1 {
    // Content of a Button, hence the RowScope receiver
    @Composable
    fun RowScope.invoke() {
        // stringResource resolves the text at composition time, so it follows the current locale;
        // nothing else is read.
        DesignSystemText(
            text = stringResource(id = R.string.checkout_add_ons_subtitle_optional),
            style = DesignSystemTypography.Style.Text1Strong,
            color = DesignSystemTypography.Color.PrimaryAlt,
        )
    }
}
