package com.galrotro.android.bulkticketsale.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.LinearGradient
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventInfoProps

internal class EventBackgroundWithoutLogoLambda(
  private val composables: BulkTicketSaleEventComposables,
  private val default: BulkTicketSaleEventInfoProps.Default?,
  private val index: Int,
  private val gradient: LinearGradient,
  changed: Int) {
  // The changed flags are kept in a short
  private val changed: Short = changed.toShort()

  /**
   * Draws EventBackgroundWithoutLogo with the captured arguments.
   */
  @Composable
  operator fun invoke() {
    composables.EventBackgroundWithoutLogo(default,index,gradient)
  }
}
