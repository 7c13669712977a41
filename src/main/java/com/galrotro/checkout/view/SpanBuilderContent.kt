/*
 * Composable with a DesignSystemSpan.Builder receiver that fills the span with normal-styled text
 * followed by an inline American Express card composable.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.TextUnitType

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.text.DesignSystemSpan

/**
 * The font size is read from the theme's text3 style. The inline slot is given 2.7 times that
 * size, so 16 sp yields 43.2, passed with Em units.
 */
val spanBuilderContent: @Composable (DesignSystemSpan.Builder.() -> Unit) = {
    val fontSize = DesignSystemTheme.typography.text3.textStyle.spanStyle.fontSize
    normal(normalSpanStyle)
    inlineComposable(
        stringResource(id = R.string.cd_card_american_express),
        fontSize * 2.7,
        TextUnitType.Em,
        PlaceholderVerticalAlign.Center,
        inlineSpanContent(fontSize),
    )
}
