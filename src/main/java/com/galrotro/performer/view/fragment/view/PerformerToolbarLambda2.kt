package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import com.galrotro.performer.presentation.props.CalloutProps

public class PerformerToolbarLambda2(
  val `$props`: CalloutProps,
  val `$modifier`: Modifier,
  val `$changed`: Int,
  val `$classId`: Byte,
) : Function2<Composer, Int, Unit> {
  public override fun invoke(p0: Composer, p1: Int) {
    // Id 0 draws the callout icon, and any other id draws the callout text. Both pass the same
    // props, modifier and changed mask with bit 0 set.
    when (this.`$classId`) {
      0.toByte() -> PerformerToolbarKt.AgendaCalloutIcon(`$props`, `$modifier`, p0,
          RecomposeScopeImplKt.updateChangedFlags(`$changed` or 1))
      else -> PerformerToolbarKt.AgendaCalloutText(`$props`, `$modifier`, p0,
          RecomposeScopeImplKt.updateChangedFlags(`$changed` or 1))
    }
  }
}
