/*
 * Shows the current buttonText value as a label in the design system's strong text style and
 * primary-alt color, recomposing whenever that state changes.
 */
package com.galrotro.android.event.ui.hybrid

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

@Composable
internal fun RowScope.ButtonLabel(buttonText: MutableState<String>) {
    DesignSystemText(
        text = buttonText.value,
        style = DesignSystemTypography.Style.Text4Strong,
        color = DesignSystemTypography.Color.PrimaryAlt
    )
}
