/*
 * Draws a confirmation bottom sheet's content: a header with the title, then a padded column with
 * a warning line above the body text. No wrapper surrounds the header and column, so both are
 * emitted into the caller's layout, and the enclosing sheet decides how they stack.
 */
package com.galrotro.parties.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetHeader
import com.galrotro.android.design.compose.component.text.DesignSystemText

@Composable
fun PartiesConfirmationBottomSheetContent(
    title: String,
    warning: String,
    body: String,
) {
    BottomSheetHeader(
        title,
    )

    // The column's own vertical padding uses the larger spacing token, while the gap between
    // warning and body uses the theme's vertical margin.
    Column(
        modifier = Modifier.padding(
            horizontal = DesignSystemTheme.dimensions.contentHorizontalMargin,
            vertical = DesignSystemTheme.dimensions.contentVerticalSpacingLarge,
        ),
        verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalMargin, Alignment.Top),
        horizontalAlignment = Alignment.Start,
    ) {
        // The warning is uppercase and in the warning color, which sets it apart from the
        // secondary-colored body below.
        DesignSystemText(
            text = warning,
            style = DesignSystemTypography.Style.Uppercase,
            color = DesignSystemTypography.Color.Warning,
        )
        DesignSystemText(
            text = body,
            style = DesignSystemTypography.Style.Text3,
            color = DesignSystemTypography.Color.Secondary,
        )
    }
}
