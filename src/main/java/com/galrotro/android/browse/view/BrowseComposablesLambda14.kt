/*
 * Bundles three composable contents in one class. classId picks what invoke draws: a dimming scrim
 * that forwards taps to a captured callback, a filter chip bar with a divider below it built from
 * list content, or an event card's badge. captured supplies the callback, content or event, and
 * only the badge case reads scope.
 */
package com.galrotro.android.browse.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.galrotro.android.browse.presentation.BrowseEventItem
import com.galrotro.android.browse.presentation.BrowseSection
import com.galrotro.android.browse.presentation.list.Props
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider

class BrowseComposablesLambda14(
    val classId: Byte,
    val captured: Any,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(
        scope: Any?,
    ) {
        when (classId) {
            0.toByte() -> {
                val onScrimClick = captured as () -> Unit
                // The scrim fills its parent with black at 40% alpha. indication = null shows no
                // ripple on tap, and remember keeps the same interaction source across
                // recompositions.
                Box(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .background(color = Color.Black.copy(alpha = 0.4f), shape = RectangleShape)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = onScrimClick,
                            ),
                )
            }
            1.toByte() -> {
                val content = captured as Props.Content

                FilterChipBar(
                    Modifier,
                    BrowseSection.FilterChipBar(sectionId = "list_chips", chips = content.filterChips),
                    // A clicked chip is on screen, so its viewport is found.
                    { chip, viewport -> viewport?.let { content.onFilterChipClicked(chip, it) } },
                    content.onChipBarScrolledNearEnd,
                )

                DesignSystemDivider()
            }
            else -> {
                val event = captured as BrowseEventItem
                // This cast fails unless the scope passed in is a BoxScope; align is only
                // reachable inside BoxScope, hence the with block around the modifier.
                val boxScope = scope as BoxScope

                // A null badge draws nothing, and a present one sits at the bottom-start corner
                // with the list price overlay padding.
                event.badge?.let { badge ->
                    CardBadge(
                        badge,
                        DesignSystemTheme.colors.palette.mint,
                        with(boxScope) { Modifier.align(Alignment.BottomStart) }.padding(LIST_PRICE_OVERLAY_PADDING),
                    )
                }
            }
        }
    }
}
