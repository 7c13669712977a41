/*
 * Draws a smart-pricing badge: an icon and a label in a row, both recoloured with a gradient
 * unless solid is set. The gradient comes from a shared modifier that paints a brush over whatever
 * the element has already drawn. The icon and the label use the same two palette colours in
 * opposite orders.
 */
package com.galrotro.android.bulkticketsale.view.smartpricing

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

object SmartPricingBadgeComposables {
    // Paints the brush over the drawn content; the 0.99 alpha forces an offscreen layer for the blend
    @SuppressLint("ModifierFactoryExtensionFunction")
    @JvmStatic
    fun applyGradientEffect(
        brush: Brush
    ): Modifier = Modifier.graphicsLayer(alpha = 0.99f)
        .drawWithCache {
            onDrawWithContent {
                drawContent()
                // SrcAtop keeps the brush only where content pixels exist, so the gradient takes
                // the shape of the glyph or text instead of filling the whole rectangle.
                drawRect(brush, blendMode = BlendMode.SrcAtop)
            }
        }

  /**
   * With solid true, both elements skip the gradient and show their theme colours; otherwise each
   * gets its own gradient layer.
   */
  @Composable
    fun SmartPricingBadge(
        modifier: Modifier = Modifier,
        solid: Boolean = false,
        iconSize: Dp = 16.dp,
        textStyle: DesignSystemTypography.Style = DesignSystemTypography.Style.Text5Strong,
        spacing: Dp = 6.dp,
    ) {
        val gatorade = DesignSystemTheme.colors.palette.gatorade
        val purple = DesignSystemTheme.colors.palette.purple
        // Keyed on the palette colours, so each brush is rebuilt only when the theme colours
        // change.
        val gradientGatoradePurple = remember(gatorade, purple) {
            Brush.linearGradient(colors = listOf(gatorade, purple))
        }
        // The colour order is reversed, so the label's gradient runs purple to gatorade while the
        // icon's runs gatorade to purple.
        val gradientPurpleGatorade = remember(purple, gatorade) {
            Brush.linearGradient(colors = listOf(purple, gatorade))
        }
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(spacing), verticalAlignment = Alignment.CenterVertically
        ) {
            // When not solid, the gradient is painted over the tint, so the tint only shows in
            // solid mode.
            Icon(
                painter = painterResource(R.drawable.ic_smart_pricing),
                contentDescription = null,
                modifier = Modifier
                    .size(iconSize)
                    .then(if (solid) Modifier else applyGradientEffect(gradientGatoradePurple)),
                tint = DesignSystemTheme.colors.iconSecondary
            )
            // In gradient mode the tertiary colour sits under the brush and is covered by it
            // wherever text is drawn.
            DesignSystemText(
                modifier = if (solid) Modifier else applyGradientEffect(gradientPurpleGatorade),
                text = stringResource(R.string.bulk_smart),
                style = textStyle,
                color = if (solid) DesignSystemTypography.Color.Secondary else DesignSystemTypography.Color.Tertiary,
            )
        }
    }
}
