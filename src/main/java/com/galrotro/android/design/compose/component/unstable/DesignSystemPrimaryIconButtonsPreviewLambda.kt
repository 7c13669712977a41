/*
 * Previews the Primary icon button for each size and configuration that ButtonsPreview hands to
 * the lambda, ignoring its third argument. The solid black painter renders as a block in the
 * Primary icon color.
 */
package com.galrotro.android.design.compose.component.unstable

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.component.control.button.ButtonsPreview

@Preview
@Composable
private fun DesignSystemPrimaryIconButtonsPreview() {
  ButtonsPreview { size, configuration, _ ->
    DesignSystemIconButton(
      size = size,
      style = DesignSystemIconButtonStyle.Primary,
      icon = ColorPainter(Color.Black),
      configuration = configuration,
      onClick = {},
      contentDescription = null,
    )
  }
}
