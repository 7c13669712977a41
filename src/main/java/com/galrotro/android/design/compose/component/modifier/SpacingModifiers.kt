package com.galrotro.android.design.compose.component.modifier

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.galrotro.android.design.abi.theme.DesignSystemTheme

/**
 * composed defers reading the theme dimensions until the modifier is applied inside a composition.
 */
fun Modifier.paddingLayoutMargins(): Modifier = composed {
    padding(DesignSystemTheme.dimensions.layoutMargins)
}
