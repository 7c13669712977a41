/*
 * Shows a borderless button centred in a full-width box. Both its label text and its click handler
 * come from the caller through the props.
 */
package com.galrotro.android.event.presales

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButton
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.text.DesignSystemText

internal object RemediationContinueWithoutCodeComposables {

  @Composable
  fun RemediationContinueWithoutCode(
    props: RemediationContinueWithoutCodeProps,
    modifier: Modifier = Modifier,
  ) {
    // The 16dp padding applies on every side before the content is centred, so the button always
    // keeps at least that gap from the box edges.
    Box(
      modifier = modifier
        .fillMaxWidth()
        .padding(16.dp),
      contentAlignment = Alignment.Center,
    ) {
      // The 48dp horizontal padding is added inside the button, so the label gets 96dp less width
      // than the button itself.
      DesignSystemButton(
        onClick = props.onClick,
        style = DesignSystemButtonStyle.Borderless,
        padding = PaddingValues(horizontal = 48.dp, vertical = 16.dp),
      ) {
        // No maxLines is set, so long text wraps onto more lines instead of ending in an ellipsis
        // unless its height is limited.
        DesignSystemText(
          text = props.text,
          style = DesignSystemTypography.Style.Body,
          overflow = TextOverflow.Ellipsis,
        )
      }
    }
  }
}
