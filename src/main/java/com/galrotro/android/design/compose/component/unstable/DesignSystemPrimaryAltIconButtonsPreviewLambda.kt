/*
 * Previews the PrimaryAlt icon button for each size and configuration that ButtonsPreview, called
 * with false, hands to the lambda, ignoring its third argument. The solid black painter shows as a
 * block in the tint color.
 */
package com.galrotro.android.design.compose.component.unstable

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.component.control.button.ButtonsPreview

@Preview
@Composable
private fun DesignSystemPrimaryAltIconButtonsPreview() {
  ButtonsPreview(false) { size, configuration, _ ->
    DesignSystemIconButton(
      size = size,
      style = DesignSystemIconButtonStyle.PrimaryAlt,
      icon = ColorPainter(Color.Black),
      configuration = configuration,
      onClick = {},
      contentDescription = null,
    )
  }
}
