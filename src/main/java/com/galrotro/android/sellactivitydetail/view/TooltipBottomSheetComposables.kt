/*
 * Lays out a full-width bottom-sheet body: a header showing the title, then the body text, stacked
 * from the top and aligned to the start.
 */
package com.galrotro.android.sellactivitydetail.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetHeader
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText

@Composable
fun TooltipBottomSheet(
    title: String,
    text: String,
    modifier: Modifier,
) {
    // The column always fills the width, applied after whatever the caller's modifier sets.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        BottomSheetHeader(
            title = title,
        )

        // The text starts from a fresh Modifier, so the caller's modifier shapes only the column
        // and only the text gets the layout-margin padding.
        DesignSystemText(
            modifier = Modifier.paddingLayoutMargins(),
            text = text,
            style = DesignSystemTypography.Style.Text3,
            color = DesignSystemTypography.Color.Secondary,
        )
    }
}
