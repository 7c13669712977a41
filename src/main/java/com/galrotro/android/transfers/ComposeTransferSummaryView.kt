/*
 * Stacks three caller-formatted strings in a full-width column. The title gets the strong primary
 * style, and the two detail lines share the smaller secondary style. Nothing is formatted, trimmed
 * or defaulted here, so callers must pass finished text.
 */
package com.galrotro.android.transfers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

/**
 * The event a transfer is for: its title, then its date and time, then its venue.
 */
@Composable
fun ComposeTransferSummaryView(
    title: String,
    dateTimeText: String,
    venueText: String,
) {
    // Full width makes the column span its parent, and the texts keep the column's default start
    // alignment.
    Column(modifier = Modifier.fillMaxWidth()) {
        DesignSystemText(
            text = title,
            style = DesignSystemTypography.Style.Text1Strong,
            color = DesignSystemTypography.Color.Primary,
        )
        // The date and venue lines share one style, so they read as a pair of details under the
        // title.
        DesignSystemText(
            text = dateTimeText,
            style = DesignSystemTypography.Style.Text2,
            color = DesignSystemTypography.Color.Secondary,
        )
        DesignSystemText(
            text = venueText,
            style = DesignSystemTypography.Style.Text2,
            color = DesignSystemTypography.Color.Secondary,
        )
    }
}
