/*
 * Renders the stored first-button label as Text4Strong design-system text.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

internal class EmptyStateWithActionsFirstButtonContent(
    private val buttonText: String,
) {

    /**
     * A RowScope extension, so callers must invoke it inside a Row scope such as button content.
     */
    @Composable
    fun RowScope.Content() {
        DesignSystemText(
            text = buttonText,
            style = DesignSystemTypography.Style.Text4Strong,
        )
    }
}
