/*
 * Holds a button spec, style and modifier as a composable lambda that draws the verification
 * button when invoked.
 */
package com.galrotro.twofactor.view.verification

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle

public class VerificationButtonRecompose(
  private val `$composables`: TwoFactorVerificationComposables,
  private val `$spec`: TwoFactorVerificationComposables.VerificationButtonSpec,
  private val `$style`: DesignSystemButtonStyle,
  private val `$modifier`: Modifier,
) : @Composable () -> Unit {
  @Composable
  public override fun invoke() {
    // Each invocation passes the stored arguments unchanged.
    `$composables`.VerificationButton(`$spec`, `$style`, `$modifier`)
  }
}
