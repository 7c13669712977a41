@file:JvmName("DesignSystemIconButtonKt")

package com.galrotro.android.design.compose.component.control.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration

/**
 * Icon button composable. It provides no text, only an icon.
 *
 * @param modifier The modifier.
 */
@Composable
public fun DesignSystemIconButton(
  modifier: Modifier = Modifier,
  size: DesignSystemButtonSize,
  style: DesignSystemButtonStyle,
  shape: DesignSystemButtonShape = DesignSystemButtonShape.Standard,
  configuration: DesignSystemControlConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration(),
  onClick: () -> Unit,
  icon: DesignSystemButtonIconSpec.DefaultTint,
) {
  // Delegates to DesignSystemButton with a null title, leaving the icon as the only content. The
  // progress indicator slot emits nothing.
  DesignSystemButton(
    modifier = modifier,
    size = size,
    style = style,
    shape = shape,
    configuration = configuration,
    onClick = onClick,
    spec = icon,
    content = {},
  )
}
