/*
 * Forwards a selection from the bulk ticket sale sheet to a callback on the loaded screen data,
 * tagged with the pager's current page; classId picks which of two callbacks receives it.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.pager.PagerState
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventScreenProps
import com.galrotro.domain.common.model.sales.BulkSmartPricingRiskPreference
import com.galrotro.domain.common.model.sales.PricingStrategyType
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.presentation.props.successOrNull

class BulkTicketSaleEventSheetBodyComposablesLambda0(
    val props: AsyncProps<*>,
    val state: PagerState,
    val classId: Byte,
) : Function1<Any?, Unit> {
  // classId 0 forwards a pricing mode selection, any other value a risk preference selection
  override fun invoke(p1: Any?) {
    when(classId.toInt()) {
      0 -> {
        // The cast throws if a caller passes anything but a PricingStrategyType for this classId.
        val mode = p1 as PricingStrategyType
        val data = props.successOrNull() as BulkTicketSaleEventScreenProps.AsyncData?
        if (data != null) {
          // The page is read at the moment of selection, so it reflects the page shown then, not
          // the page shown when this object was built.
          data.onPricingModeSelected.invoke(mode, state.scrollPosition.currentPage)
        }
      }
      else -> {
        val preference = p1 as BulkSmartPricingRiskPreference
        val data = props.successOrNull() as BulkTicketSaleEventScreenProps.AsyncData?
        if (data != null) {
          data.onRiskPreferenceSelected.invoke(preference, state.scrollPosition.currentPage)
        }
      }
    }
  }
}
