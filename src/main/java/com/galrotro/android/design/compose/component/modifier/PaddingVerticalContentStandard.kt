package com.galrotro.android.design.compose.component.modifier

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.galrotro.android.design.abi.theme.DesignSystemTheme

/**
 * Standard vertical content spacing above and below, no horizontal padding; composed, like the
 * margins in SpacingModifiers, so the theme is read where the modifier is applied.
 */
fun Modifier.paddingVerticalContentStandard(): Modifier = composed {
    padding(vertical = DesignSystemTheme.dimensions.contentVerticalSpacingStandard)
}
