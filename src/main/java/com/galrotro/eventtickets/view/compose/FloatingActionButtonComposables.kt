/*
 * Draws a vertical column of rounded action buttons that slides and fades in from above when the
 * list is non-empty, and reports the column's measured height in dp to the caller. ActionButtons
 * decides visibility from the button list, measures the laid-out column and emits one ActionButton
 * per entry in list order. ActionButton takes background and text colors from the props or the
 * theme, then shows an optional icon, tinted with the text color, beside the title. With no
 * buttons, the height callback gets 0 dp instead of a measurement.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.common.model.widgets.RallyIcon

/**
 * A set of composable functions for displaying action buttons on the Event Tickets page, such as
 * the Venue Map and Parking.
 */
internal object FloatingActionButtonComposables {

    @Composable
    internal fun ActionButtons(
        props: FloatingButtonsProps,
        onAreaHeightChanged: (Dp) -> Unit
    ) {
        // Keyed on the list, so the flag is rebuilt only when a different list arrives; nothing
        // else writes it.
        val isVisible = remember(props.buttons) { mutableStateOf(props.buttons.isNotEmpty()) }

        if (!isVisible.value) {
            // Runs once while this branch stays composed; the positioning callback below never
            // fires for hidden content, so the caller would otherwise keep an old height.
            LaunchedEffect(Unit) {
                onAreaHeightChanged(0.dp)
            }
        }

        // The offset of minus the full height starts the content one whole height above its place
        // (for example -200 px for a 200 px column) and slides it down over 500 ms, while the fade
        // waits 300 ms before starting.
        AnimatedVisibility(
            visible = isVisible.value,
            enter = slideInVertically(
                animationSpec = tween(durationMillis = 500),
                initialOffsetY = { fullHeight -> fullHeight * -1 }
            ) + fadeIn(tween(delayMillis = 300))
        ) {
            // Reported height includes the 16 dp top and bottom padding; at density 2, a 300 px
            // column is reported as 150 dp, and the callback may fire on every relayout.
            val density = LocalDensity.current
            Column(
                Modifier
                    .onGloballyPositioned { coordinates ->
                        onAreaHeightChanged(with(density) { coordinates.size.height.toDp() })
                    }
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                props.buttons.forEach {
                    ActionButton(it)
                }
            }
        }
    }

    @Composable
    internal fun ActionButton(
        props: FloatingButtonProps
    ) {
        // Null colors fall back to the theme's primary background and onPrimary text.
        val backgroundColor = props.colors?.background ?: MaterialTheme.colors.primary
        Button(
            onClick = props.onClick,
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor)
        ) {
            val textColor = props.colors?.text ?: MaterialTheme.colors.onPrimary
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Unknown and null icons add nothing, so the row holds only the title.
                when (props.icon) {
                        RallyIcon.VENUE -> Icon(
                            painter = painterResource(id = R.drawable.sg_ic_rally_venue),
                            contentDescription = null,
                            tint = textColor
                        )

                        RallyIcon.PARKING -> Icon(
                            painter = painterResource(id = R.drawable.sg_ic_parking),
                            contentDescription = null,
                            tint = textColor
                        )

                        RallyIcon.UNKNOWN -> Unit
                        null -> Unit
                    }

                DesignSystemText(
                    text = props.title,
                    style = DesignSystemTypography.Style.Text2Strong,
                    color = remember(textColor) {
                        object : DesignSystemTypography.CustomColor {
                            @Composable
                            override fun composeColor(): Color {
                                return textColor
                            }
                        }
                    }
                )
            }
        }
    }
}
