package com.galrotro.android.design.compose.component.control.button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.text.DesignSystemText

/**
 * Design system button whose content is a text label.
 */
@Composable
fun DesignSystemTextButton(
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  size: DesignSystemButtonSize = DesignSystemButtonSize.Medium,
  style: DesignSystemButtonStyle = DesignSystemButtonStyle.Primary,
  shape: DesignSystemButtonShape = DesignSystemButtonShape.Standard,
  configuration: DesignSystemControlConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration(),
  spec: DesignSystemButtonIconSpec? = null,
  text: String,
  onLayout: (textLayoutResult: TextLayoutResult) -> Unit = {},
  onClick: () -> Unit,
) {
  // The named arguments follow DesignSystemButton's parameter order, which is what lets the bare
  // null argument fill the slot right after spec. onLayout goes only to the text content, so
  // callers receive each text layout result.
  DesignSystemButton(
    modifier = modifier,
    size = size,
    style = style,
    shape = shape,
    configuration = configuration,
    onClick = onClick,
    spec = spec,
    // second icon spec slot, left empty for text buttons
    null,
    content = {
      DesignSystemTextButtonContent(
        text = text,
        style = style,
        size = size,
        enabled = enabled,
        onLayout = onLayout,
      )
    }
  )
}

/**
 * The same button for callers that name its configuration `controlConfiguration`; whether it takes
 * input follows that configuration.
 */
@Composable
fun DesignSystemTextButton(
  modifier: Modifier = Modifier,
  size: DesignSystemButtonSize = DesignSystemButtonSize.Medium,
  style: DesignSystemButtonStyle = DesignSystemButtonStyle.Primary,
  shape: DesignSystemButtonShape = DesignSystemButtonShape.Standard,
  controlConfiguration: DesignSystemControlConfiguration,
  spec: DesignSystemButtonIconSpec? = null,
  text: String,
  onLayout: (textLayoutResult: TextLayoutResult) -> Unit = {},
  onClick: () -> Unit,
) {
  DesignSystemTextButton(
    modifier = modifier,
    enabled = controlConfiguration.isEnabled,
    size = size,
    style = style,
    shape = shape,
    configuration = controlConfiguration,
    spec = spec,
    text = text,
    onLayout = onLayout,
    onClick = onClick,
  )
}

/**
 * The same button for callers that name the label `title` and the tap handler `onTap`.
 */
@Composable
fun DesignSystemTextButton(
  modifier: Modifier = Modifier,
  size: DesignSystemButtonSize = DesignSystemButtonSize.Medium,
  style: DesignSystemButtonStyle = DesignSystemButtonStyle.Primary,
  shape: DesignSystemButtonShape = DesignSystemButtonShape.Standard,
  configuration: DesignSystemControlConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration(),
  title: String,
  onTap: () -> Unit,
) {
  DesignSystemTextButton(
    modifier = modifier,
    enabled = configuration.isEnabled,
    size = size,
    style = style,
    shape = shape,
    configuration = configuration,
    text = title,
    onClick = onTap,
  )
}

/**
 * The same button with a subtext line under it and a terms-of-use line under that; tapping the
 * terms line calls onClickTermsOfUse, not onClick. A null line is left out.
 */
@Composable
fun DesignSystemTextButton(
  modifier: Modifier = Modifier,
  style: DesignSystemButtonStyle = DesignSystemButtonStyle.Primary,
  text: String,
  termsOfUse: String?,
  subtext: String?,
  onClickTermsOfUse: () -> Unit,
  onClick: () -> Unit,
) {
  Column(modifier = modifier) {
    DesignSystemTextButton(style = style, text = text, onClick = onClick)
    subtext?.let {
      DesignSystemText(text = it, style = DesignSystemTypography.Style.Text3, color = DesignSystemTypography.Color.Secondary)
    }
    termsOfUse?.let {
      DesignSystemText(
        modifier = Modifier.clickable(onClick = onClickTermsOfUse),
        text = it,
        style = DesignSystemTypography.Style.Text3,
        color = DesignSystemTypography.Color.Secondary,
      )
    }
  }
}
