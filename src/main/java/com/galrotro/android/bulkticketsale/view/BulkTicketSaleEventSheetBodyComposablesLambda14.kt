/*
 * Replays a PayoutSection call with its stored arguments whenever Compose asks to redraw it, using
 * the composer passed to invoke and ignoring the integer argument.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.presentation.props.AsyncProps
import java.util.Locale

class BulkTicketSaleEventSheetBodyComposablesLambda14(
  val composables: BulkTicketSaleEventSheetBodyComposables,
  val state: PagerState,
  val props: AsyncProps<*>,
  val locale: Locale,
  val currencyCode: CurrencyCode,
  val onTapInfo: Function0<Unit>,
  val onPayoutModelChange: Function1<Boolean, Unit>,
  val isChecked: Boolean,
  val isFlatRateEnabled: Boolean,
  val changed: Int,
  defaults: Int,
) : Function2<Composer, Int, Unit> {
  // The default mask is kept narrowed to a byte
  val defaultMask: Byte = defaults.toByte()

  public override fun invoke(p1: Composer, p2: Int) {
    // The force bit is set on the flags, and only the low eight bits of the defaults reach the
    // call, so a mask of 0x103 arrives as 3.
    composables.PayoutSection(

      state,
      props,
      locale,
      currencyCode,
      onTapInfo,
      onPayoutModelChange,
      isChecked,
      isFlatRateEnabled,
      p1,
      updateChangedFlags(changed or 1),
      defaultMask.toInt(),
    )
  }
}
