/*
 * Draws the body of a more-info sheet as one top-aligned column whose children start at the
 * leading edge, except the close button. It keeps no state of its own: both texts come in as
 * parameters and the close click is handed straight back to the caller.
 */
package com.galrotro.legacy.checkout.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

/**
 * A more-info sheet: a close button at the top end, then the title and the full content text.
 * Closing is up to the caller through onCloseButtonClicked.
 */
@Composable
internal fun CheckoutMoreInfoSheetContent(
    title: String,
    contentText: String,
    onCloseButtonClicked: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // align(Alignment.End) overrides the column's start alignment for this button only, and
        // the padding applied after it insets the button 8dp from the top and end edges.
        IconButton(
            onClick = onCloseButtonClicked,
            modifier = Modifier
                .align(Alignment.End)
                .padding(top = 8.dp, end = 8.dp)
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // give it no spoken label of its own.
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }

        DesignSystemText(
            text = title,
            style = DesignSystemTypography.Style.Heading2,
            modifier = Modifier.padding(horizontal = 20.dp)
        )

        // The 32dp bottom padding leaves space between the last text and the bottom edge of the
        // sheet.
        DesignSystemText(
            text = contentText,
            style = DesignSystemTypography.Style.Text3,
            modifier = Modifier.padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 32.dp)
        )
    }
}
