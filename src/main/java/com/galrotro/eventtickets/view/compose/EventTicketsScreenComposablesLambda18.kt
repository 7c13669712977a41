/*
 * A zero-argument function whose behavior is picked by id. Each case casts receiver_ to the type
 * it needs and returns that case's result. Cases read state (a drag threshold, item counts, a
 * one-based pager page), set a dialog flag, or fire callbacks such as onShown, a retry or
 * onCloseClicked. A receiver_ of the wrong type for the id throws ClassCastException.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import com.galrotro.eventtickets.view.legacy.EventTicketsListener
import com.galrotro.presentation.props.AsyncProps
import kotlin.`LazyKt$$ExternalSyntheticBUOutline0`

internal class EventTicketsScreenComposablesLambda18 (
    private val id: Byte,
    val receiver_: Any,
) : Function0<Any?> {
  override fun invoke(): Any? = when (id) {
    0 -> {
      // True only when the offset is below -1400: for -1500 the negation is 1500, which is above
      // 1400, while -1000 gives false.
      val `$dragOffset`: Float by receiver_ as State<Float>
      (-`$dragOffset` > 1400f)
    }

    1 -> {
      val viewData: EventTicketsHelpfulLinksViewProps.EventTicketsHelpfulLinksAction = receiver_ as EventTicketsHelpfulLinksViewProps.EventTicketsHelpfulLinksAction  
      viewData.onShown.invoke()
    }

    2 -> {
      val receiver: EventTicketsListingTransferCarouselViewProps = receiver_ as EventTicketsListingTransferCarouselViewProps  
      receiver.data.size
    }

    3 -> {
      // Returns the settled page counted from one, so page 0 gives 1.
      val pagerState: PagerState = receiver_ as PagerState  
      (pagerState.settledPage + 1)
    }

    4 -> {
      val `$shouldShowDialog`: MutableState<Boolean> = receiver_ as MutableState<Boolean>  
      `$shouldShowDialog`.value = true
      // An assignment is not an expression in Kotlin, so Unit is returned explicitly.
      Unit
    }

    5 -> {
      // Both casts must hold: receiver_ must be an AsyncProps.Failure whose error is a
      // TotalFailure.
      val it: EventTicketsPresentation.Props.TotalFailure = (receiver_ as AsyncProps.Failure<*>).error as EventTicketsPresentation.Props.TotalFailure  
      val networkFailure: EventTicketsPresentation.Props.TotalFailure.EventTicketsRestrictedNetworkFailure? = it as? EventTicketsPresentation.Props.TotalFailure.EventTicketsRestrictedNetworkFailure
      // Only a restricted-network failure has a retry to call; any other TotalFailure makes the
      // helper call and yields null.
      when (networkFailure) {
        null -> {
          `LazyKt$$ExternalSyntheticBUOutline0`.m()
          null
        }
        else -> {
          val restrictedFailure: EventTicketsPresentation.Props.TotalFailure.EventTicketsRestrictedNetworkFailure = networkFailure  
          restrictedFailure.retry.invoke()
        }
      }

    }

    6 -> {
      val listState: LazyListState = receiver_ as LazyListState  
      listState.layoutInfo.totalItemsCount
    }

    else -> {
      // Any id not listed above closes through the listener.
      val listener: EventTicketsListener = (receiver_ as EventTicketsListener)   
      listener.onCloseClicked()
    }

  }
}
