/*
 * Forwards two values to the screen's async data callback from a suspend call: the pager's current
 * page and whether the event offers smart pricing. The page is read once per call, so each call
 * reports the page at the moment it runs.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.pager.PagerState
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventScreenProps
import com.galrotro.domain.common.model.sales.PricingStrategyType
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.presentation.props.successOrNull
import kotlinx.coroutines.CoroutineScope

/** Reports the current page and whether smart pricing is available for the event */
internal class BulkTicketSaleEventSheetBodyComposablesSmartPricingEffect(
  private val event: BulkTicketSaleEventProps?,
  private val props: AsyncProps<BulkTicketSaleEventScreenProps.AsyncData, *>,
  private val pagerState: PagerState,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    // The call does nothing when the event is null or when props holds no success data.
    event?.let { visibleEvent ->
      (props.successOrNull() as BulkTicketSaleEventScreenProps.AsyncData?)?.apply {
        onSmartPricingToggleShown(
          pagerState.currentPage,
          visibleEvent.availablePricingStrategyTypes.contains(PricingStrategyType.SMART_PRICING),
        )
      }
    }
  }
}
