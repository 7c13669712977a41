/*
 * Renders a performer's name as full-width Heading3 text on the theme's primary background, with
 * horizontal margins and standard top spacing. The Box only supplies the background and top-start
 * alignment.
 */
package com.galrotro.performer.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.modifier.paddingHorizontalMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText

internal object PerformerNameComposables {
    @Composable
    fun PerformerName(performerName: String) {
        Box(
            modifier = Modifier.background(GalroTroTheme.colors.backgroundPrimary, RectangleShape),
            contentAlignment = Alignment.TopStart,
        ) {
            // fillMaxWidth comes before the paddings, so the margins and top spacing are inset
            // inside the full width instead of reducing the width before it is filled.
            DesignSystemText(
                modifier = Modifier
                    .fillMaxWidth()
                    .paddingHorizontalMargins()
                    .padding(top = GalroTroTheme.dimensions.contentVerticalSpacingStandard),
                text = performerName,
                style = DesignSystemTypography.Style.Heading3,
            )
        }
    }
}
