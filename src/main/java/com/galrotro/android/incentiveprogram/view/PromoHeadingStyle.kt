/*
 * Builds the promo heading type by copying the current theme's eyebrow2 text style with its own
 * size, weight, letter spacing and line height, paired with an empty Modifier.
 */
package com.galrotro.android.incentiveprogram.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography

/**
 * Promo heading type: eyebrow2 set at 22sp SemiBold with 0.16sp letter spacing
 * and a 32sp line height.
 */
internal object PromoHeadingStyle : DesignSystemTypography.CustomStyle {
    @Composable
    override fun typestyle(): DesignSystemTypography.Typestyle {
        // Only these four attributes are overridden. Everything else, such as font family, comes
        // from the current theme's eyebrow2, so it follows theme changes.
        return DesignSystemTypography.Typestyle(
            DesignSystemTheme.typography.eyebrow2.textStyle.copy(
                fontSize = 22.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = 0.16f.sp,
                lineHeight = 32.sp,
            ),
            Modifier,
        )
    }
}
