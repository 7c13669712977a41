package com.galrotro.twofactor.view.verification

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.galrotro.android.design.compose.component.text.DesignSystemSpan
import com.galrotro.twofactor.presentation.verification.Props

/**
 * classId 0 recomposes Form with VerificationFormProps and a span builder; any other value
 * recomposes Content with Props and a Modifier.
 */
public class RecomposeFormOrContent(
  private val `$composables`: TwoFactorVerificationComposables,
  private val `$first`: Any,
  private val `$second`: Any?,
  `$changed`: Int,
  private val classId: Byte,
) : Function2<Any, Any, Unit> {
  public override fun invoke(p1: Any, p2: Any) {
    // Recomposes either the form or the whole content, both with fixed changed flags
    when (classId.toInt()) {
      // The casts throw if $first or $second do not match the chosen branch.
      0 -> `$composables`.Form(`$first` as TwoFactorVerificationComposables.VerificationFormProps,
          `$second` as Function1<DesignSystemSpan.Builder, Unit>, p1 as Composer, updateChangedFlags(385))
      else -> `$composables`.Content(`$first` as Props, `$second` as Modifier, p1 as Composer,
          updateChangedFlags(385))
    }
  }
}
