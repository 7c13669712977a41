/*
 * Renders one pager page as an info row, a price card and a payout section that animates in and
 * out. The page index picks the eventsProps entry that feeds all three parts. Only the Loaded
 * screen state adds the info button, and the payout section keeps the last Loaded props it saw so
 * it stays drawn while shrinking away.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkTicketSaleEventProps
import com.galrotro.android.bulkticketsale.listing.presentation.props.EventScreenProps
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.modifier.paddingHorizontalMargins

internal class EventPageContent(
    private val events: EventScreenProps.WithEvents,
    private val onBackgroundPositionDetermined: (Float) -> Unit,
    private val onUserTappedEditPrice: () -> Unit,
) {

  @OptIn(ExperimentalMaterialApi::class)
  @Composable
  operator fun invoke(page: Int) {
    // page must be a valid index into eventsProps, otherwise this throws before anything is drawn.
    val props = events.eventsProps[page]
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
      Row(
          modifier = Modifier.paddingHorizontalMargins(),
          horizontalArrangement =
              Arrangement.Absolute.spacedBy(
                  DesignSystemTheme.dimensions.contentHorizontalSpacing,
              ),
          verticalAlignment = Alignment.CenterVertically,
      ) {
        BulkTicketSaleListingEventInfoComposables.EventInfo(
            modifier = Modifier.weight(1f),
            props = props.eventInfoProps,
            style = BulkTicketSaleListingEventInfoComposables.Style.PrimaryAlt,
        )
        // For every other WithEvents state the row holds only the event info, which fills it
        // through its weight.
        if (events is EventScreenProps.WithEvents.Loaded) {
          // Switching off minimum touch-target enforcement keeps the button from padding out the
          // row height.
          CompositionLocalProvider(
              LocalMinimumInteractiveComponentEnforcement provides false
          ) {
            // A tap invokes onUserTappedEventInfo from the Loaded props.
            IconButton(
                onClick = {
                  (events as? EventScreenProps.WithEvents.Loaded)?.onUserTappedEventInfo?.invoke()
                },
                enabled = events is EventScreenProps.WithEvents.Loaded,
                content = { BulkTicketSaleEditPriceIcon() },
            )
          }
        }
      }

      // Only the first page reports where the background should end: page 0 forwards each measured
      // position to onBackgroundPositionDetermined, while page 2 passes null and reports nothing.
      BulkTicketSaleListingPriceCardComposables.PriceCard(
          props = props,
          onBackgroundPositionDetermined =
              if (page == 0) {
                { onBackgroundPositionDetermined(it) }
              } else {
                null
              },
          onUserTappedEditPrice = onUserTappedEditPrice,
      )

      // Shown only when this page's props are Loaded with at least one line item; while exiting,
      // the last Loaded props are kept so the section can animate out.
      AnimatedVisibility(
          visible = props.loadedOrNull()?.lineItems?.isNotEmpty() == true,
          enter = expandVertically(),
          exit = shrinkVertically(),
      ) {
        // This is a remembered one-slot array rather than state, so writing to it triggers no
        // recomposition. It lives as long as this content stays in composition.
        val lastLoaded = remember { arrayOfNulls<BulkTicketSaleEventProps.Loaded>(1) }
        (events.eventsProps[page] as? BulkTicketSaleEventProps.Loaded)?.let { lastLoaded[0] = it }
        // Nothing is drawn until Loaded props have been seen at least once.
        lastLoaded[0]?.let {
          BulkTicketSaleListingPayoutComposables.PayoutSection(
              props = it
          )
        }
      }
    }
  }
}
