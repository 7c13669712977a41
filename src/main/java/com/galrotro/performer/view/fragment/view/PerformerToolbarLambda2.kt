package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galrotro.performer.presentation.props.CalloutProps

public class PerformerToolbarLambda2(
  val `$props`: CalloutProps,
  val `$modifier`: Modifier,
  val `$changed`: Int,
  val `$classId`: Byte,
) {
  @Composable
  operator fun invoke() {
    // Id 0 draws the callout icon, and any other id draws the callout text. Both pass the same
    // props and modifier.
    when (this.`$classId`) {
      0.toByte() -> AgendaCalloutIcon(`$props`, `$modifier`)
      else -> AgendaCalloutText(`$props`, `$modifier`)
    }
  }
}
