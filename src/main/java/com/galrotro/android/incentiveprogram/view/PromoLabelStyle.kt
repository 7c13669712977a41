package com.galrotro.android.incentiveprogram.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography

/**
 * Promo label type: eyebrow2 set at 14sp Medium with 0.2sp letter spacing
 * and a 20sp line height.
 */
internal object PromoLabelStyle : DesignSystemTypography.CustomStyle {
    /**
     * Composable because the base style is read from DesignSystemTheme, which needs a composition.
     */
    @Composable
    override fun typestyle(): DesignSystemTypography.Typestyle {
        // copy keeps eyebrow2's other attributes and overrides only size, weight, spacing and line
        // height.
        return DesignSystemTypography.Typestyle(
            DesignSystemTheme.typography.eyebrow2.textStyle.copy(
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.2.sp,
                lineHeight = 20.sp,
            ),
            Modifier,
        )
    }
}
