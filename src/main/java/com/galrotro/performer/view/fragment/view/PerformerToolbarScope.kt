/*
 * Toolbar content calls Action on this receiver to add a button. The default body forwards every
 * argument to ToolbarActionButton.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

public interface PerformerToolbarScope {
  @Composable
  public fun Action(
    icon: Int,
    contentDescription: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
  ) {
    ToolbarActionButton(icon, contentDescription, onClick, modifier)
  }
}
