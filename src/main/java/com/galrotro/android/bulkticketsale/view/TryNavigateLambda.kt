/*
 * Handles a view click by asking tryNavigateToNextEvent to move on from the current pager page,
 * but only once the screen data has loaded.
 */
package com.galrotro.android.bulkticketsale.view

import android.view.View
import androidx.compose.foundation.pager.PagerState
import androidx.navigation.NavHostController
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventScreenProps
import com.galrotro.presentation.props.AsyncProps

@Suppress("UNCHECKED_CAST")
private fun <T> Any?.uncheckedCast(): T = this as T

// Navigates with the captured view, not the clicked one.
internal class TryNavigateLambda(
  private val props: AsyncProps<BulkTicketSaleEventScreenProps.AsyncData, *>,
  private val pagerState: PagerState,
  private val controller: NavHostController,
  private val callback: Function1<*, *>,
  private val view: View
) : (View) -> Unit {

  public override operator fun invoke(clickedView: View) {
    // While loading, the click is ignored. A Failure raises an IllegalStateException, and a
    // Success passes its data along with the pager state, controller and callback.
    if(props != AsyncProps.Loading) {
      when(props) {
        is AsyncProps.Success -> BulkTicketSaleEventComposables.tryNavigateToNextEvent(props.data!!,pagerState,controller,callback.uncheckedCast(),view)
        is AsyncProps.Failure -> error("AsyncGuaranteedProps broke its guarantee")
        else -> throw NoWhenBranchMatchedException()
      }
    }
  }
}
