/*
 * Draws one selectable game row from GameRowProps: a checkbox in a fixed 40dp slot beside a title
 * over a tertiary date line. The row and the checkbox share one onClick, so tapping either fires
 * the same callback. props.isSelected alone drives both the checked state and the highlighted
 * background.
 */
package com.galrotro.android.ticket.ingestion.barcode.ingest.selectgame.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.toggleable.DesignSystemCheckbox
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.ticket.ingestion.barcode.ingest.selectgame.props.GameRowProps

internal object GameRowComposables {
    @Composable
    fun GameRow(
        props: GameRowProps,
        modifier: Modifier = Modifier,
    ) {
        // Read once so that the row and the checkbox get the identical callback.
        val onClick = props.onClick

        val horizontalMargin = dimensionResource(R.dimen.sg_content_horizontal_margin)
        // Selected rows get a color resource background; unselected rows stay transparent so the
        // parent shows through.
        val backgroundColor = when {
            props.isSelected -> colorResource(R.color.sg_deprecated_sg_barcode_event_selected)
            else -> Color.Transparent
        }

        // Background and clickable come before padding, so the tint and tap area also cover the
        // padded margin.
        Row(
            modifier
                .fillMaxWidth()
                .background(backgroundColor, RectangleShape)
                .clickable(onClick = onClick)
                .padding(horizontalMargin),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The fixed 40dp width keeps the text column starting at the same offset in every row.
            Box(
                Modifier.width(40.dp),
                contentAlignment = Alignment.Center,
            ) {
                DesignSystemCheckbox(
                    checked = props.isSelected,
                    onClick = onClick,
                )
            }

            // weight(1f) gives the text all the width left after the checkbox slot.
            Column(modifier = Modifier.weight(1f)) {
                DesignSystemText(text = props.title, style = DesignSystemTypography.Style.Text2)
                DesignSystemText(
                    text = props.date,
                    style = DesignSystemTypography.Style.Text4,
                    color = DesignSystemTypography.Color.Tertiary,
                )
            }
        }
    }
}
