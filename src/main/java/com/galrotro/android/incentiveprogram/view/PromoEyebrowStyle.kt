/*
 * Defines a singleton custom text style that starts from the theme's eyebrow2 text style and
 * overrides its size, weight, letter spacing and line height.
 */
package com.galrotro.android.incentiveprogram.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography

internal object PromoEyebrowStyle : DesignSystemTypography.CustomStyle {
    @Composable
    override fun typestyle(): DesignSystemTypography.Typestyle {
        // Rebuilt on each call from the current theme's eyebrow2, so properties not overridden
        // here still follow the theme; Casing.None leaves text casing as written.
        val typestyle = DesignSystemTypography.Typestyle(
            textStyle = DesignSystemTheme.typography.eyebrow2.textStyle.copy(
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = 1.sp,
                lineHeight = 16.sp
            ),
            textCasing = DesignSystemTypography.Casing.None,
            modifier = Modifier,
        )
        return typestyle
    }
}
