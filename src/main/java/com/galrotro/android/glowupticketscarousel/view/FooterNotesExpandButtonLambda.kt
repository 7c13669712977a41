/*
 * Draws the footer notes expand control: a 20dp arrow icon on a translucent white badge, rotated
 * by an angle held in a State<Float>, followed by the label text. The angle is read only inside
 * the icon's graphics layer. The text colour is wrapped in the design system's CustomColor
 * interface before being passed to DesignSystemText.
 */
package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

private class FooterNotesExpandButtonLambda(
    private val state: State<Float>,
    private val text: String,
    private val color: Color,
) {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(id = R.drawable.sg_ic_keyboard_arrow_down_24dp),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .clip(DesignSystemTheme.shapes.badge)
                .background(
                    color = DesignSystemTheme.colors.palette.whiteAlpha16,
                    shape = RectangleShape,
                )
                .graphicsLayer {
                    // Reading the state inside graphicsLayer means a change in angle only updates
                    // the layer instead of recomposing the icon.
                    rotationZ = state.value
                },
            tint = DesignSystemTheme.colors.iconPrimaryAlt,
        )

        // Keyed on color, so a new CustomColor object is built only when the colour changes, not
        // on every recomposition.
        val textColor = remember(color) {
            object : DesignSystemTypography.CustomColor {
                @Composable
                override fun composeColor(): Color = color
            }
        }
        DesignSystemText(
            text = text,
            style = DesignSystemTypography.Style.Text5,
            color = textColor
        )
    }
}
