/*
 * Draws one pill-shaped ticket quantity option from GATicketQuantityCircleProps. It is a rounded
 * box with a theme background and a 1 dp border whose color switches on selection, holding one
 * line of centered text. Click handling is optional, but the selected state is always reported to
 * accessibility services through semantics.
 */
package com.galrotro.android.event.ga.filters

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galrotro.android.compose.extensions.ifNotNull
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

object GATicketQuantityCircleComposables {
    @Composable
    fun GATicketQuantityCircle(
        props: GATicketQuantityCircleProps,
        onClick: (() -> Unit)?,
        modifier: Modifier = Modifier,
    ) {
        val shape = DesignSystemTheme.shapes.buttonMedium
        // The selected flag changes only the border color. The background and text color stay the
        // same in both states.
        val borderColor = if (props.selected) {
            DesignSystemTheme.colors.borderPrimarySelected
        } else {
            DesignSystemTheme.colors.borderPrimary
        }
        val background = DesignSystemTheme.colors.backgroundButtonSecondary

        // The clip comes after the background and border, so the click ripple and inner content
        // are cut to the same shape.
        Box(
            modifier = modifier
                .background(
                    color = background,
                    shape = shape,
                )
                .border(
                    border = BorderStroke(
                        width = 1.dp,
                        color = borderColor,
                    ),
                    shape = shape,
                )
                .clip(shape = shape)
                .ifNotNull(onClick) {
                    clickable(
                        onClick = it,
                    )
                }
                .semantics {
                    // Lets screen readers announce which quantity option is currently chosen.
                    selected = props.selected
                },
        ) {
            // Width changes caused by new text animate over 200 ms. The 88 dp minimum width keeps
            // short labels at a common width.
            Box(
                modifier = Modifier
                    .animateContentSize(
                        animationSpec = tween(
                            durationMillis = 200,
                            easing = FastOutSlowInEasing,
                        )
                    )
                    .widthIn(min = 88.dp)
                    .padding(horizontal = 20.dp, vertical = 6.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Long labels are cut with an ellipsis instead of wrapping, so the pill stays one
                // text line tall.
                DesignSystemText(
                    text = props.text,
                    style = DesignSystemTypography.Style.Text2Strong,
                    color = DesignSystemTypography.Color.Primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}
