package com.galrotro.twofactor.view.verification

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galrotro.presentation.props.ClickableControlProps
import com.galrotro.twofactor.presentation.verification.Props

/**
 * classId 0 recomposes Form with VerificationFormProps and the validation error resolver; any
 * other value recomposes Content with Props and a Modifier.
 */
public class RecomposeFormOrContent(
  private val `$composables`: TwoFactorVerificationComposables,
  private val `$first`: Any,
  private val `$second`: Any?,
  private val classId: Byte,
) : @Composable () -> Unit {
  @Composable
  public override fun invoke() {
    when (classId.toInt()) {
      // The casts throw if $first or $second do not match the chosen branch.
      0 -> `$composables`.Form(`$first` as TwoFactorVerificationComposables.VerificationFormProps,
          `$second` as (ClickableControlProps.Failed<*>) -> String)
      else -> `$composables`.Content(`$first` as Props, `$second` as Modifier)
    }
  }
}
