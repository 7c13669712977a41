/*
 * Draws a short uppercase label centred on a filled background in the theme's badge shape, with
 * theme spacing around the text.
 */
package com.galrotro.android.dayofevent.eventtickets.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * The text colour comes from the typography palette, but the background is a raw Color. The
 * caller's modifier wraps the outer box, so any size it sets also bounds the background.
 */
@Composable
fun Badge(
    text: String,
    textColor: DesignSystemTypography.Color,
    backgroundColor: Color,
    modifier: Modifier = Modifier
) {
    // The padding sits on the inner text, so the filled shape extends past the text on every side.
    Box(
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = DesignSystemTheme.shapes.badge
            ),
        contentAlignment = Alignment.Center
    ) {
        // The style is fixed to uppercase, so callers cannot change the letter case.
        DesignSystemText(
            text = text,
            modifier = Modifier
                .padding(
                    horizontal = DesignSystemTheme.dimensions.contentHorizontalSpacing,
                    vertical = DesignSystemTheme.dimensions.palette.half
                ),
            color = textColor,
            style = DesignSystemTypography.Style.Uppercase,
        )
    }
}

@Preview
@Composable
private fun BadgePreview() {
    SgPreview {
    }
}
