/*
 * Renders ad-hoc information as a full-width strip of centered text, and includes a preview with a
 * sample warning. The composable reads only the text from its props. The background defaults to
 * the theme's secondary background color, and the caller can override it.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.preview.SgPreview

@Composable
fun EventTicketsAdHocInformation(
    props: EventTicketsAdHocInformationProps,
    backgroundColor: Color = DesignSystemTheme.colors.backgroundSecondary,
) {
    // Padding comes after background in the chain, so the color fills the padded area while the
    // text sits inset by the horizontal and small vertical spacing.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = backgroundColor)
            .padding(
                horizontal = DesignSystemTheme.dimensions.contentHorizontalSpacing,
                vertical = DesignSystemTheme.dimensions.contentVerticalSpacingSmall
            ),
        contentAlignment = Alignment.Center
    ) {
        // contentAlignment centers the text block inside the Box, and textAlign centers each
        // wrapped line within that block.
        DesignSystemText(
            text = props.text,
            style = DesignSystemTypography.Style.Text4,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Private preview that wraps the composable in SgPreview with sample text and the default
 * background.
 */
@Composable
private fun PreviewEventTicketsAdHocInformation() {
    SgPreview {
        EventTicketsAdHocInformation(
            props = EventTicketsAdHocInformationProps(
                text = "Warning: You are not allowed to purchase..."
            )
        )
    }
}
