package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventScreenProps
import com.galrotro.presentation.props.AsyncProps

internal class EventBackgroundLambda(
  private val composables: BulkTicketSaleEventComposables,
  private val modifier: Modifier,
  private val props: AsyncProps<BulkTicketSaleEventScreenProps.AsyncData>,
  private val eventNumber: PagerState,
  private val eventDotsModifier: Int,
  private val eventNumberModifier: Int):(Composer, Int) -> Unit {
  /**
   * Restarts EventBackground with the captured arguments. The incoming changedFlags are ignored,
   * and bit 0 of the last constructor value is forced on.
   */
  public override fun invoke(composer: Composer, changedFlags: Int) {
    val updatedFlags = updateChangedFlags(eventNumberModifier or 1)
    composables.EventBackground(modifier,props,eventNumber,eventDotsModifier,composer,updatedFlags)
  }
}
