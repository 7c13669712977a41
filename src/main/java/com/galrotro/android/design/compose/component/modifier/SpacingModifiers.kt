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

/**
 * The horizontal half of the layout margins: start and end only, no vertical padding.
 */
fun Modifier.paddingHorizontalMargins(): Modifier = composed {
    padding(horizontal = DesignSystemTheme.dimensions.contentHorizontalMargin)
}

/**
 * Spaces the item at index of a horizontal list from its neighbours (see
 * HorizontalListItemSpacingLambda); a single item gets no spacing.
 */
fun Modifier.paddingWithMargin(items: List<*>, index: Int): Modifier = composed {
    HorizontalListItemSpacingLambda(items.lastIndex, index)(this)
}
