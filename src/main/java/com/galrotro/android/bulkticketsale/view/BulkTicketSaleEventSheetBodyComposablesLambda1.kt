/*
 * Holds every argument of one Body call so the composable can be run again with them later; invoke
 * replays the call with the composer it is given and ignores its own integer argument.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.presentation.props.AsyncProps
import java.util.Locale

internal class BulkTicketSaleEventSheetBodyComposablesLambda1(
  val composables: BulkTicketSaleEventSheetBodyComposables,
  val modifier: Modifier,
  val props: AsyncProps<*>,
  val state: PagerState,
  val selectedPage: Int,
  val availabilityCount: Int,
  val currencyCode: CurrencyCode,
  val locale: Locale,
  val onTapInfoForFloorPrice: Function0<Unit>,
  val onTapInfoForRiskPreference: Function1<Boolean, Unit>,
  internal val priceErrorState: BulkTicketSaleEventPriceComposables.PriceErrorState,
  val onPriceTextChange: Function1<String, Unit>,
  val isSmartPricingDefaulted: Boolean,
  val onTapInfoSmartPricingDefaulted: Function0<Unit>,
  val onTapInfoForSmartPricing: Function0<Unit>,
  val changed: Int,
  val changed1: Int,
  defaults: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * Any nonzero defaults mask collapses to true, so a mask of 4 is passed on as 1, not 4.
   */
  val hasDefaults: Boolean = defaults != 0

  public override fun invoke(p1: Composer, p2: Int) {
    // The lowest bit of the first flag word is set before the call so Compose runs Body again
    // instead of skipping it; changed1 goes through with no bit added.
    composables.`Body__8jOkeI$com_galrotro_sg_bulk_ticket_sale__sg_bulk_ticket_sale_view_release`(

      modifier,
      props,
      state,
      selectedPage,
      availabilityCount,
      currencyCode,
      locale,
      onTapInfoForFloorPrice,
      onTapInfoForRiskPreference,
      priceErrorState,
      onPriceTextChange,
      isSmartPricingDefaulted,
      onTapInfoSmartPricingDefaulted,
      onTapInfoForSmartPricing,
      p1,
      updateChangedFlags(changed or 1),
      updateChangedFlags(changed1),
      if (hasDefaults) 1 else 0,
    )
  }
}
