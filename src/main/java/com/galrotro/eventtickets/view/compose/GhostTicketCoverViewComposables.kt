/*
 * Draws a full-width cover panel that is at least 224 dp tall, with a centered title, body text
 * and a small text button. All text and the click action come from GhostTicketCoverProps, and the
 * panel keeps no state of its own.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.eventtickets.presentation.props.GhostTicketCoverProps

public object GhostTicketCoverViewComposables {

    @Composable
    internal fun GhostTicketCoverView(
        props: GhostTicketCoverProps,
    ) {
        // The panel fills the width and is at least 224 dp tall. Its background is the primary
        // background colour at 95% alpha, so whatever lies beneath shows through faintly. Padding
        // comes after the background, so the colour also covers the padded edge. Centering with
        // spacedBy places the text group and button in the middle when the panel is taller than
        // its content.
        Column(
            modifier = Modifier
                .defaultMinSize(
                    minHeight = 224.dp
                )
                .fillMaxWidth()
                .background(
                    color = DesignSystemTheme.colors.backgroundPrimary.copy(alpha = 0.95f),
                    shape = RectangleShape
                )
                .padding(
                    horizontal = 20.dp,
                    vertical = DesignSystemTheme.dimensions.contentVerticalSpacingLarge
                ),
            verticalArrangement = Arrangement.spacedBy(
                DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
                Alignment.CenterVertically
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title and body are grouped here with the tighter grouped spacing, so they read
            // as one block apart from the button.
            Column(
                verticalArrangement = Arrangement.spacedBy(
                    DesignSystemTheme.dimensions.contentVerticalSpacingGrouped,
                    Alignment.Bottom
                ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Centered text alignment keeps wrapped lines centered, matching the column's
                // horizontal centering.
                DesignSystemText(
                    text = props.titleText,
                    style = DesignSystemTypography.Style.Text1Strong,
                    textAlign = TextAlign.Center
                )
                DesignSystemText(
                    text = props.bodyText,
                    style = DesignSystemTypography.Style.Text3,
                    textAlign = TextAlign.Center
                )
            }
            // Clicks go straight to props.onButtonClick, with no extra handling in this view.
            DesignSystemTextButton(
                text = props.buttonText,
                onClick = props.onButtonClick,
                size = DesignSystemButtonSize.Small
            )
        }
    }

}
