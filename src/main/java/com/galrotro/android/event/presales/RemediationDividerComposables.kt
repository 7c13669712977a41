/*
 * Draws a divider inset 16dp on each side with 16dp of space above and below it, added after any
 * modifier the caller passes.
 */
package com.galrotro.android.event.presales

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider

internal object RemediationDividerComposables {

  @Composable
  fun RemediationDivider(
    modifier: Modifier = Modifier,
  ) {
    DesignSystemDivider(
      modifier = modifier.padding(horizontal = 16.dp),
      top = 16.dp,
      bottom = 16.dp,
    )
  }
}
