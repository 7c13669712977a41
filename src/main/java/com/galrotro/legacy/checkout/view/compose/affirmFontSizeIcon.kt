/*
 * Returns a composable that draws the logo drawable tinted in the theme's textPrimaryAlt color,
 * fitted inside its slot and shifted by a fraction of the given font size.
 * AffirmComposablesLambda1 uses it as the content of its inline icon.
 */
package com.galrotro.legacy.checkout.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.TextUnit
import com.galrotro.android.design.abi.theme.DesignSystemTheme

internal fun affirmFontSizeIcon(
  fontSize: TextUnit,
): @Composable () -> Unit {
  return {
    // SrcIn keeps the drawable's shape but paints it entirely in the tint color. For a 16sp font
    // the offset is -3.2sp, converted to dp with the current density.
    Image(
      painter = painterResource(id = R.drawable.ic_affirm),
      colorFilter = ColorFilter.tint(
        DesignSystemTheme.colors.textPrimaryAlt,
        BlendMode.SrcIn
      ),
      contentScale = ContentScale.Fit,
      // Shift the logo up by a fifth of the font size to align it with the text
      modifier = Modifier
        .fillMaxSize()
        .offset(y = with(LocalDensity.current) { (fontSize * -0.2).toDp() }),
      contentDescription = stringResource(id = R.string.content_description_affirm_logo),
    )
  }
}
