/*
 * Draws a full-width list header: one line of tertiary Text2 text from a string resource, padded
 * by the shared content margin, followed by a divider.
 */
package com.galrotro.android.ticket.ingestion.barcode.ingest.selectgame.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider

internal object GameHeaderComposables {
    @Composable
    fun GameHeader(modifier: Modifier = Modifier) {
        // The caller's modifier goes on the Column, and fillMaxWidth is added so the divider spans
        // the full width.
        Column(modifier = modifier.fillMaxWidth()) {
            // Padding uses the same margin dimension that GameRow uses for its own padding.
            DesignSystemText(
                modifier = Modifier.padding(dimensionResource(R.dimen.sg_content_horizontal_margin)),
                text = stringResource(R.string.barcode_section_row_seat_same_all_selected),
                style = DesignSystemTypography.Style.Text2,
                color = DesignSystemTypography.Color.Tertiary,
            )
            // The divider sits outside the padded text, so it is not inset by the margin.
            DesignSystemDivider()
        }
    }
}
