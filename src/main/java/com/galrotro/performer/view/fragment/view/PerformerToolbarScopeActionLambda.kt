/*
 * Captures the arguments of one Action call together with its scope. Invoke calls Action on that
 * scope, so any override in the scope is used.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

public class PerformerToolbarScopeActionLambda(
  private val icon: Int,
  private val contentDescription: String,
  private val onClick: () -> Unit,
  private val modifier: Modifier,
  private val scope: PerformerToolbarScope,
) {
  @Composable
  operator fun invoke() {
    scope.Action(icon, contentDescription, onClick, modifier)
  }
}
