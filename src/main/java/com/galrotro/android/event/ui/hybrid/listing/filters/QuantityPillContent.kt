/*
 * Renders one quantity pill as a flat Compose Button whose border, colors and label come from
 * QuantityPillProps. The 100dp corner radius is clamped to half the button height, which gives
 * fully rounded ends. A click reports the pill's ordinal through clickAction.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun QuantityPillContent(
    props: QuantityPillProps,
    clickAction: (Long) -> Unit,
    ordinal: Long,
) {
    // animateContentSize animates size changes, such as a label swap when the pill's selection
    // changes.
    Button(
        modifier = Modifier
            .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp)
            .animateContentSize(),
        onClick = remember(clickAction, ordinal) {
            // Keyed on clickAction and ordinal, so the same handler object is reused across
            // recompositions and rebuilt only when either one changes.
            QuantityPillClickAction(clickAction, ordinal)
        },
        elevation = null,
        shape = RoundedCornerShape(100.dp),
        border = props.borderStroke,
        colors = props.buttonColors,
        contentPadding = PaddingValues(
            horizontal = 16.dp,
            vertical = 8.dp
        )
    ) { QuantityPillTextContent(props) }
}
