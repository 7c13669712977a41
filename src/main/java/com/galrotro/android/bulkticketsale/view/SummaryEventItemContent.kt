/*
 * Captures the arguments for one summary event row in a composable function object; invoking it
 * passes them, unchanged and in order, to SummaryEventItem.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.runtime.Composable

import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleSummaryEventProps
import com.galrotro.domain.common.model.core.CurrencyCode

/**
 * Calls [BulkTicketSaleSummaryComposables.SummaryEventItem] with the captured arguments
 */
private class SummaryEventItemContent(
  private val props: BulkTicketSaleSummaryEventProps,
  private val isEnabled: Boolean,
  private val onClick: () -> Unit,
  private val index: Int,
  private val currencyCode: CurrencyCode?,
  private val formatPrice: (Int, CurrencyCode?) -> String,
  private val showOriginalPrice: Boolean,
) : @Composable () -> Unit {
  /**
   * Each call composes the item with the values fixed at construction, so new arguments need a new
   * instance.
   */
  @Composable
  override fun invoke(): Unit = BulkTicketSaleSummaryComposables.SummaryEventItem(
    props,
    isEnabled,
    onClick,
    index,
    currencyCode,
    formatPrice,
    showOriginalPrice
  )
}
