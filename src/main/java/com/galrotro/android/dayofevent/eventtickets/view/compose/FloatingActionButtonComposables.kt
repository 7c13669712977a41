/*
 * Shows a stack of pill-shaped action buttons that slides and fades into the bottom end corner of
 * its parent. ActionButtons takes a FloatingButtonsProps list and hands each entry to
 * ActionButton, which draws the title with design system typography and the colours carried in the
 * props. An empty list leaves the whole block hidden.
 */
package com.galrotro.android.dayofevent.eventtickets.view.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTheme

public object FloatingActionButtonComposables {
    @Suppress("DestructuringDeclarationWithTooManyEntries")
    @Composable
    public fun ActionButton(props: FloatingButtonProps) {
        // A corner size of 100 percent gives the button fully round ends. The background colour
        // comes from props, and the label colour is set by copying the theme text style, so the
        // theme's other font settings are kept.
        Button(
            onClick = props.onClick,
            shape = RoundedCornerShape(100),
            colors = ButtonDefaults.buttonColors(backgroundColor = props.backgroundColor),
        ) {
            Text(
                text = props.title,
                modifier = DesignSystemTheme.typography.text2Strong.modifier.padding(2.dp),
                style = DesignSystemTheme.typography.text2Strong.textStyle.copy(color = props.textColor),
            )
        }
    }

    @Composable
    public fun ActionButtons(props: FloatingButtonsProps) {
        val buttons = props.buttons
        // Keyed on the list, so visibility is only recomputed when a different list arrives; an
        // empty list keeps everything inside AnimatedVisibility off screen.
        val visible = remember(buttons) { buttons.isNotEmpty() }
        // On enter, the block starts half its own height below its final position and slides up
        // over 500 ms. The fade waits 300 ms before it begins, so the buttons rise first and then
        // become opaque.
        AnimatedVisibility(
            visible = visible,
            enter = slideInVertically(animationSpec = tween(durationMillis = 500)) { it / 2 } + fadeIn(
                animationSpec = tween(delayMillis = 300)
            ),
        ) {
            // Fills the available area, inset 16 dp on every side, so the column sits in the
            // bottom end corner no matter how many buttons it holds.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 16.dp,
                        bottom = 16.dp,
                    ),
                contentAlignment = Alignment.BottomEnd,
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.End
                ) {
                    // Iterating in reverse puts the first list item at the bottom, nearest the
                    // corner. With items A and B, B is drawn 8 dp above A.
                    for (button in props.buttons.reversed()) {
                        ActionButton(button)
                    }
                }
            }
        }
    }
}
