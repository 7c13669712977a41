/*
 * Holds the arguments for one call to EventBackground so that the call can be made later by
 * invoking this object during composition.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventScreenProps
import com.galrotro.presentation.props.AsyncProps

internal class EventBackgroundLambda(
  private val composables: BulkTicketSaleEventComposables,
  private val modifier: Modifier,
  private val props: AsyncProps<BulkTicketSaleEventScreenProps.AsyncData, *>,
  private val eventNumber: PagerState,
  private val eventDotsModifier: Int,
  private val eventNumberModifier: Int) {
  /**
   * Draws EventBackground with the captured arguments.
   */
  @Composable
  operator fun invoke() {
    // Each invocation forwards the same captured values to EventBackground on the stored
    // composables instance.
    composables.EventBackground(modifier,props,eventNumber,eventDotsModifier)
  }
}
