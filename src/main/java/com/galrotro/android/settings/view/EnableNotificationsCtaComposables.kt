/*
 * Renders a clickable card with a text label and a notifications icon; the card and the icon
 * button both call the same onClick. The icon's angle is read from a remembered float state that
 * animateRotationTarget writes from a LaunchedEffect. wasShown starts false, so the effect's first
 * run sets the angle to 90 degrees and the icon is drawn rotated.
 */
package com.galrotro.android.settings.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import com.galrotro.android.design.compose.component.control.card.DesignSystemCard
import com.galrotro.android.design.compose.component.control.card.DesignSystemCardElevation

public object EnableNotificationsCtaComposables {

    @Composable
    public fun InlineCard(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        val elevation = DesignSystemCardElevation.Small

        DesignSystemCard(
            modifier = modifier,
            values = PaddingValues(),
            onClick = { onClick() },
            elevation = elevation,
        ) {
            // Both values are remembered so they survive recomposition, and reading rotationTarget
            // in rotate makes each write trigger a redraw.
            val wasShown = remember { mutableStateOf(false) }
            val rotationTarget = remember { mutableFloatStateOf(0f) }

            // The Unit key starts the effect once when this content enters composition, not on
            // each recomposition.
            LaunchedEffect(Unit) {
                animateRotationTarget(wasShown, rotationTarget)
            }

            Row(verticalAlignment = Alignment.CenterVertically) {
                // Weight 1 gives the text the width left after the icon button.
                Text(text = text, modifier = Modifier.weight(1f))
                IconButton(onClick = onClick) {
                    Icon(
                        imageVector = Icons.Filled.Notifications,
                        contentDescription = null,
                        modifier = Modifier.rotate(rotationTarget.floatValue),
                    )
                }
            }
        }
    }
}
