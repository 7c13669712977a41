/*
 * Renders one of two contents, picked by classId, inside an animated-visibility scope. For 0 it
 * shows a divider and a clickable price floor row for the event held in target. For any other
 * value it fades between payout sections as the pager's current page changes. target is cast to
 * match classId, so a mismatched pair throws a ClassCastException during composition.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventScreenProps
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.presentation.props.successOrNull

class BulkTicketSaleEventSheetBodyComposablesLambda8(
  private val target: Any?,
  private val props: AsyncProps<BulkTicketSaleEventScreenProps.AsyncData>,
  private val flag: Boolean,
  private val code: CurrencyCode,
  private val state: State<*>,
  private val classId: Byte,
) {
  // classId 0: price floor content of an event; otherwise: payout content of the pager's current page
  @Composable
  operator fun invoke(scope: AnimatedVisibilityScope) {
    when (classId) {
      0.toByte() -> {
        // A null event renders nothing at all, not even the divider.
        val event = this.target as BulkTicketSaleEventProps?
        if (event != null) {
          Column {
            DesignSystemDivider(modifier = Modifier.padding(horizontal = 20.dp))
            // Keyed on props, so a new click lambda is built only when props changes; while props
            // holds no success data, a click does nothing.
            val onClicked = remember(props) {
              { props.successOrNull()?.onPriceFloorClicked?.invoke() }
            }
            val modifier = Modifier.clickable(onClick = onClicked).padding(horizontal = 20.dp)
            @Suppress("UNCHECKED_CAST")
            val onEstimatedTotalValueUpdated = state.value as Function2<CurrencyCode, Int, Unit>
            BulkTicketSaleEventSheetBodyComposables.PriceFloorRow(
              modifier,
              flag,
              event,
              onEstimatedTotalValueUpdated,
              code,
            )
          }
        }
      }
      else -> {
        // This is a non-null cast, so a null or non-pager target throws.
        val pagerState = this.target as PagerState
        // Each change of currentPage starts a fade. The page passed to the content is the one
        // captured for that transition, so outgoing content keeps showing its old page while it
        // fades.
        AnimatedContent(
          targetState = pagerState.currentPage,
          transitionSpec = { fadeIn() togetherWith fadeOut() },
        ) { page ->
          BulkTicketSaleEventSheetBodyComposables.PayoutTypeSectionContent(
            page,
            props,
            pagerState,
            flag,
            code,
            state,
          )
        }
      }
    }
  }
}
