/*
 * Draws the fixed text "Radio Row" in Text2 style inside a BoxScope; the overflow menu preview
 * passes it as its row content.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

internal val DropDownRadioRowBoxLabel: @Composable BoxScope.() -> Unit = {
    DesignSystemText(text = "Radio Row", style = DesignSystemTypography.Style.Text2)
}
