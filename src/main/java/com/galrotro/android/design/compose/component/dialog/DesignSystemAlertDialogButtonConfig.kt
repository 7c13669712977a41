/*
 * A dialog button is either shown with its label and click action, or hidden.
 */
package com.galrotro.android.design.compose.component.dialog

public sealed interface DesignSystemAlertDialogButtonConfig {
  public data class Visible(
    val text: String,
    val onClick: () -> Unit,
  ) : DesignSystemAlertDialogButtonConfig

  public data object Hidden : DesignSystemAlertDialogButtonConfig
}
