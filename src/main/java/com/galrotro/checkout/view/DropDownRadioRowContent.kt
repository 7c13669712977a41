/*
 * Lays out a row with a right-arrow icon beside a column of two text lines. The first line is the
 * select_payment_method_title string in strong primary style. The second is a smaller line that
 * ends in an inline dropdown chevron. It is declared on BoxScope, so only the content of a Box can
 * call it.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedText

@Composable
private fun BoxScope.DropDownRadioRowContent() {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        PaymentMethodDropDownComposables.DropDownLineItemIcon(
            R.drawable.design_ic_arrow_right,
            null,
        )

        // Because the row uses Top alignment, the column's first line starts level with the top of
        // the icon rather than centred on it.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            DesignSystemText(
                text = stringResource(R.string.select_payment_method_title),
                style = DesignSystemTypography.Style.Text2Strong,
                color = DesignSystemTypography.Color.Primary,
            )

            // Builds the second line as annotated Text4 text: the selected_payment_method string
            // with an empty format argument, then InlineDropDownIcon, which gets the builder
            // scope's fontSize so the chevron is sized from that text.
            DesignSystemText(
                text = buildDesignSystemAnnotatedText(
                    DesignSystemTypography.Style.Text4,
                    content = {
                        normal { stringResource(R.string.selected_payment_method, "") }
                        InlineDropDownIcon(fontSize)
                    },
                ),
            )
        }
    }
}
