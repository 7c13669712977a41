/*
 * Draws a titled debug panel. A full-width card holds a coloured column with the title, a divider
 * and the caller's content, each 8 dp apart.
 */
@file:JvmName("DebugSectionKt")

package com.galrotro.android.debug.compose

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTypography.Style.Heading3
import com.galrotro.android.design.compose.component.control.card.DesignSystemCard
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.design.abi.theme.DesignSystemTheme

@Composable
fun DebugSection(
    title: String,
    color: Color,
    content: @Composable ColumnScope.() -> Unit
) {
    // Zero card padding lets the column's background colour fill the card from edge to edge.
    DesignSystemCard(
        modifier = Modifier.fillMaxWidth(),
        values = PaddingValues(0.dp),
    ) {
        // Provides ripple as the default indication, so clickable content inside shows ripple
        // feedback.
        CompositionLocalProvider(LocalIndication provides ripple()) {
            // Horizontal padding is 8 dp times 2.5, which is 20 dp. Vertical padding comes from
            // the theme's content margin.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = color)
                    .padding(8.dp * 2.5f, vertical = DesignSystemTheme.dimensions.contentVerticalMargin),
                verticalArrangement = Arrangement.spacedBy(space = 8.dp)
            ) {
                DesignSystemText(text = title, style = Heading3)
                DesignSystemDivider()
                // Runs in the ColumnScope, so the caller's children stack under the divider with
                // the same 8 dp spacing.
                content()
            }
        }
    }
}
