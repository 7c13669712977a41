/*
 * Maps one argument onto one of three screen actions, chosen by the constructor used: editing a
 * summary position, picking a display currency, or moving to the next event. Each public
 * constructor fixes switchingField and packs its captured objects into field1 to field3 in a set
 * order. invoke casts them back by that same position, so the constructors and invoke must stay in
 * step. The argument type also depends on the mode: an Int position, a CurrencyCode, or event
 * AsyncData.
 */
package com.galrotro.android.bulkticketsale.view

import android.view.View
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ModalBottomSheetState
import androidx.navigation.NavHostController
import com.galrotro.android.bulkticketsale.presentation.props.BulkSettingsProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventScreenProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleSummaryScreenProps
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.java.tracker.TsmEnumSellPreferencePageType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// switchingField selects which of the three captured callbacks this instance runs.
class BulkTicketSaleComposablesLambda6 private constructor(
    val switchingField: Int,
    val control: NavHostController,
    val field1: Any?,
    val field2: Any?,
    val field3: Any?,
) : Function1<Any?, Any?> {

  constructor(control: NavHostController, scope: CoroutineScope,
      props: BulkTicketSaleSummaryScreenProps, pagerState: PagerState) :
      this(0, control, props, scope, pagerState)

  constructor(props: BulkSettingsProps, control: NavHostController, scope: CoroutineScope,
      bottomSheetState: ModalBottomSheetState) :
      this(1, control, props, scope, bottomSheetState)

  /**
   * Mode 2 puts the view first in field1 and the pager state last in field3, unlike the argument
   * order here.
   */
  constructor(pagerState: PagerState, control: NavHostController,
      eventsCountRetriever: Function1<*, *>, gestureDetectorView: View) :
      this(2, control, gestureDetectorView, eventsCountRetriever, pagerState)

  public override fun invoke(argument: Any?): Any? {
    when (switchingField) {
      0 -> {
        val scope: CoroutineScope = field2 as CoroutineScope
        val props: BulkTicketSaleSummaryScreenProps =
            field1 as BulkTicketSaleSummaryScreenProps
        val pagerState: PagerState = field3 as PagerState
        val position: Int = argument as Int
        // Pops back to the Event destination without removing it, then scrolls the pager there;
        // for argument 2 the pager animates to page 2 and onUserTappedEdit receives 2.
        control.popBackStack("Event", false)
        scope.launch { pagerState.animateScrollToPage(position) }
        props.onUserTappedEdit.invoke(position)
        return Unit
      }
      1 -> {
        val props: BulkSettingsProps = field1 as BulkSettingsProps
        val scope: CoroutineScope = field2 as CoroutineScope
        val bottomSheetState: ModalBottomSheetState = field3 as ModalBottomSheetState
        val currencyCode: CurrencyCode = argument as CurrencyCode
        // The tracked page type follows the screen the currency was picked on.
        val route: String? = control.currentDestination?.route
        // A destination with no route, or any route besides Event and Summary, passes a null page
        // type.
        props.onUserSelectedDisplayCurrency.invoke(currencyCode, when (route) {
          "Event" -> TsmEnumSellPreferencePageType.LISTING
          "Summary" -> TsmEnumSellPreferencePageType.SUMMARY
          else -> null
        })
        // The hide animation runs in scope, so invoke returns before the sheet has closed.
        scope.launch { bottomSheetState.hide() }
        return Unit
      }
      else -> {
        val pagerState: PagerState = field3 as PagerState
        val eventsCountRetriever: Function1<*, *> = field2 as Function1<*, *>
        val gestureDetectorView: View = field1 as View
        val aData: BulkTicketSaleEventScreenProps.AsyncData =
            argument as BulkTicketSaleEventScreenProps.AsyncData
        @Suppress("UNCHECKED_CAST")
        BulkTicketSaleEventComposables.tryNavigateToNextEvent(aData, pagerState, control,
            eventsCountRetriever as (BulkTicketSaleEventPriceComposables.PriceErrorState) -> Unit,
            gestureDetectorView)
        return Unit
      }
    }
  }
}
