/*
 * Recomposes EventScreenSheet with the captured screen props, async props, pager state, click
 * callbacks and navigation controller whenever the composer restarts this group.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventScreenProps
import com.galrotro.presentation.props.AsyncProps

// Restarts EventScreenSheet; the trailing constructor flags are not used, the call always
// passes a fixed set of changed flags.
internal class EventScreenSheetLambda(
  private val composables: BulkTicketSaleEventComposables,
  private val modifier: Modifier,
  private val props: BulkTicketSaleEventScreenProps,
  private val asyncProps: AsyncProps<BulkTicketSaleEventScreenProps.AsyncData>,
  private val pagerState: PagerState,
  private val onBackClicked: (() -> Unit),
  private val onListingClicked: (() -> Unit),
  private val onAllListingsClicked: (() -> Unit),
  private val controller: NavHostController,
  changed: Int):(Composer, Int) -> Unit {
  /**
   * The composer given to each restart is passed straight through, so EventScreenSheet composes
   * into the caller's current composition.
   */
  public override fun invoke(composer: Composer, changedFlags: Int) {
    val updatedFlags = updateChangedFlags(100687873)
    composables.EventScreenSheet(modifier,props,asyncProps,pagerState,onBackClicked,onListingClicked,onAllListingsClicked,controller,composer,updatedFlags)
  }
}
