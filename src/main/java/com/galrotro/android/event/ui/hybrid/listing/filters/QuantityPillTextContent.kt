/*
 * Draws a pill's label inside the Button's RowScope with the design system's Text3 style, taking
 * the text and color from the props.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

@Composable
internal fun RowScope.QuantityPillTextContent(props: QuantityPillProps) {
    DesignSystemText(
        text = props.text,
        style = DesignSystemTypography.Style.Text3,
        color = props.textColor
    )
}
