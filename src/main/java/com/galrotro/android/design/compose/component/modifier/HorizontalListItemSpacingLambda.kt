/*
 * Picks horizontal padding for one list item from its index and the list's last index, padding
 * only the inner sides by 8dp so that adjacent items end up 16dp apart.
 */
package com.galrotro.android.design.compose.component.modifier

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class HorizontalListItemSpacingLambda(
    private val lastIndex: Int,
    private val index: Int,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // no spacing for single item
        if (lastIndex == 0) return modifier
        // With three items (lastIndex 2), index 0 gets end only, index 2 start only, index 1 both
        // sides.
        return when (index) {
            0 -> modifier.padding(end = 8.dp)
            lastIndex -> modifier.padding(start = 8.dp)
            else -> modifier.padding(horizontal = 8.dp)
        }
    }
}
