/*
 * Shows a full-width primary text button inset 16dp on each side, labelled with the continue
 * string resource. Its click goes straight to the handler in the props, with no state kept here.
 */
package com.galrotro.android.event.presales

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton

internal object RemediationContinueWithCodeComposables {

  @Composable
  fun RemediationContinueWithCode(
    props: RemediationContinueWithCodeProps,
    modifier: Modifier = Modifier,
  ) {
    Box(
      modifier = modifier
        .fillMaxWidth()
        .padding(start = 16.dp, end = 16.dp),
    ) {
      // 48dp is a floor, not a fixed height, so the button can grow taller but never shorter.
      DesignSystemTextButton(
        modifier = Modifier
          .fillMaxWidth()
          .defaultMinSize(minHeight = 48.dp),
        text = stringResource(R.string.sg_continue),
        style = DesignSystemButtonStyle.Primary,
        onClick = props.onClick,
      )
    }
  }
}
