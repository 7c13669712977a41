/*
 * Holds the resolved look of a snack message: its background, icon and icon tint, plus a text
 * color and action button style that fall back to PrimaryAlt and Secondary when not given.
 */
package com.galrotro.android.design.compose.component.composite

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle

@Immutable
private data class DesignSystemSnackResolvedStyleData(
    val backgroundColor: Color,
    val icon: Painter,
    val iconColor: Color,
    val textColor: DesignSystemTypography.Color = DesignSystemTypography.Color.PrimaryAlt,
    val actionButtonStyle: DesignSystemButtonStyle = DesignSystemButtonStyle.Secondary,
)
