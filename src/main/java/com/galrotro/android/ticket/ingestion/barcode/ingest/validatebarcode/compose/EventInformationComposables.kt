/*
 * Draws an event header from EventInformationProps as one vertical column: the title as a heading,
 * then the date, then the section and row text, closed by a divider. All spacing comes from fixed
 * spacers plus the column's own padding, so the gaps stay the same whatever the text holds. The
 * caller's modifier is applied first, and the full width and vertical padding are then added to
 * it.
 */
package com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.compose.props.EventInformationProps

internal object EventInformationComposables {
    @Composable
    fun EventInformation(
        props: EventInformationProps,
        modifier: Modifier = Modifier
    ) {
        // Padding is added after fillMaxWidth, so it pads inside the full width; the title starts
        // 24dp below the top edge (8dp padding plus the 16dp spacer).
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(16.dp))

            DesignSystemText(
                text = props.title,
                style = DesignSystemTypography.Style.Heading3
            )

            // The title passes no color and so uses DesignSystemText's default, while the date and
            // the section row both set Primary.
            DesignSystemText(
                text = props.date,
                style = DesignSystemTypography.Style.Text3,
                color = DesignSystemTypography.Color.Primary
            )

            Spacer(Modifier.height(12.dp))

            DesignSystemText(
                text = props.sectionRow,
                style = DesignSystemTypography.Style.Text4,
                color = DesignSystemTypography.Color.Primary
            )

            // The divider sits 32dp under the section row, and the column's 8dp bottom padding
            // comes after the divider.
            Spacer(Modifier.height(32.dp))

            DesignSystemDivider()
        }
    }
}
