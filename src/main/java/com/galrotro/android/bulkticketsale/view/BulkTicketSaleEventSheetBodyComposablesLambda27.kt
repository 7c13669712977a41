/*
 * Replays a LineItemRow call with the stored props, pager state, role, currency and callbacks when
 * Compose redraws that row, using the composer passed to invoke.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.sales.LineItemRole
import com.galrotro.presentation.props.AsyncProps

class BulkTicketSaleEventSheetBodyComposablesLambda27(
  val composables: BulkTicketSaleEventSheetBodyComposables,
  val props: AsyncProps<*>,
  val isFee: Boolean,
  val state: PagerState,
  val role: LineItemRole,
  val currencyCode: CurrencyCode,
  val onTapInfo: Function2<String, LineItemRole, Unit>,
  val onSelectionChange: Function0<Unit>,
  val changed: Int,
  val classId: Byte,
) : Function2<Composer, Int, Unit> {
  public override fun invoke(p1: Composer, p2: Int) {
    // Both classId branches make the same call with the same arguments, so classId does not change
    // what is drawn.
    when(classId.toInt()) {
      0 -> {
        // The lowest flag bit is set so Compose runs LineItemRow again rather than skipping it;
        // the integer passed to invoke is not used.
        composables.LineItemRow(

          props,
          isFee,
          state,
          role,
          currencyCode,
          onTapInfo,
          onSelectionChange,
          p1,
          updateChangedFlags(changed or 1),
        )
      }
      else -> {
        composables.LineItemRow(

          props,
          isFee,
          state,
          role,
          currencyCode,
          onTapInfo,
          onSelectionChange,
          p1,
          updateChangedFlags(changed or 1),
        )
      }
    }
  }
}
