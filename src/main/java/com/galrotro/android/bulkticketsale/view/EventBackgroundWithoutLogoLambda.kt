package com.galrotro.android.bulkticketsale.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.LinearGradient
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventInfoProps

internal class EventBackgroundWithoutLogoLambda(
  private val composables: BulkTicketSaleEventComposables,
  private val default: BulkTicketSaleEventInfoProps.Default?,
  private val index: Int,
  private val gradient: LinearGradient,
  changed: Int):(Composer, Int) -> Unit {
  // The changed flags are kept in a short
  private val changed: Short = changed.toShort()

  /**
   * Only the low 16 bits of the constructor flags survive the Short. A value like 3078 fits, but
   * toInt() sign-extends anything above 32767.
   */
  public override fun invoke(composer: Composer, changedFlags: Int) {
    val updatedFlags = updateChangedFlags(changed.toInt() or 1)
    composables.EventBackgroundWithoutLogo(default,index,gradient,composer,updatedFlags)
  }
}
