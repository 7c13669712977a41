/*
 * Turns a Spacing value into a theme dimension and draws it as an empty Spacer: vertical kinds
 * become a fixed height, the horizontal kind becomes start padding. Both functions read
 * DesignSystemTheme.dimensions, so they must run inside composition under that theme.
 */
package com.galrotro.android.design.compose.component.layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme

@Composable
public fun DesignSystemSpacer(spacing: Spacing) {
    val dp = spacing.toDp()
    when (spacing) {
        is Spacing.Vertical -> {
            Spacer(Modifier.height(dp))
        }

        Spacing.Horizontal -> {
            // Start padding gives the Spacer a width of dp on the start side, so the gap follows
            // layout direction.
            Spacer(Modifier.padding(start = dp))
        }
    }
}

@Composable
public fun Spacing.toDp(): Dp {
    return when (this) {
        is Spacing.Vertical -> {
            // Any Vertical kind not matched below falls back to contentVerticalSpacingSmall.
            when (this) {
                Spacing.Vertical.Standard -> DesignSystemTheme.dimensions.contentVerticalSpacingStandard
                Spacing.Vertical.Medium -> DesignSystemTheme.dimensions.contentVerticalSpacingMedium
                Spacing.Vertical.Large -> DesignSystemTheme.dimensions.contentVerticalSpacingLarge
                Spacing.Vertical.Grouped -> DesignSystemTheme.dimensions.contentVerticalSpacingGrouped
                else -> DesignSystemTheme.dimensions.contentVerticalSpacingSmall
            }
        }

        Spacing.Horizontal -> DesignSystemTheme.dimensions.contentHorizontalSpacing
    }
}
