/*
 * Bundles the colors, optional tinted icon and action button style a toast is drawn with,
 * defaulting text to PrimaryAlt and the button to Secondary.
 */
package com.galrotro.android.design.compose.component.composite

import androidx.compose.ui.graphics.Color
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle

/**
 * As a data class, two values with matching fields compare equal, and copy can change one field
 * alone.
 */
internal data class DesignSystemToastResolvedStyleData(
    val backgroundColor: Color,
    val iconSpec: IconSpec?, // null indicates no icon
    val textColor: DesignSystemTypography.Color = DesignSystemTypography.Color.PrimaryAlt,
    val actionButtonStyle: DesignSystemButtonStyle = DesignSystemButtonStyle.Secondary,
)
