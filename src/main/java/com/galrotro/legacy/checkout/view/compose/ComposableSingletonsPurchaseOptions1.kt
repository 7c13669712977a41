/*
 * Holds a single composable lambda that draws the racker price label in the design system's strong
 * first-level text style and alternate primary colour.
 */
package com.galrotro.legacy.checkout.view.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.legacy.checkout.R

@Suppress("ktlint")
internal object ComposableSingletonsPurchaseOptions1 {
    /**
     * The RowScope receiver means it can only be invoked inside a row content slot, and the string
     * resource is resolved each time it composes.
     */
    public val lambda1: @Composable RowScope.() -> Unit = {
        DesignSystemText(
            text = stringResource(R.string.racker_price_label),
            style = DesignSystemTypography.Style.Text1Strong,
            color = DesignSystemTypography.Color.PrimaryAlt
        )
    }
}
