package com.galrotro.twofactor.view.verification

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle

/**
 * Holds the arguments of one VerificationButton call so the same spec, style and modifier can be
 * composed again.
 */
public class VerificationButtonRecompose(
  private val `$composables`: TwoFactorVerificationComposables,
  private val `$spec`: TwoFactorVerificationComposables.VerificationButtonSpec,
  private val `$style`: DesignSystemButtonStyle,
  private val `$modifier`: Modifier,
  private val `$changed`: Int,
) : Function2<Composer, Int, Unit> {
  public override fun invoke(p1: Composer, p2: Int) {
    // Bit 0x1 is always set on the stored flags before they are passed on, whatever $changed held.
    `$composables`.VerificationButton(`$spec`, `$style`, `$modifier`, p1,
        updateChangedFlags(`$changed`.or(1)))
  }
}
