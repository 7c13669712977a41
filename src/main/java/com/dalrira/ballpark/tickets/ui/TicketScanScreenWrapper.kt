package com.dalrira.ballpark.tickets.ui

import androidx.compose.runtime.Composer

/**
 * Adapts TicketScanScreen to a composable lambda that takes a composer and changed flags.
 */
internal class TicketScanScreenWrapper(private val viewModel: TicketScanViewModel, private val onBack: () -> Unit, private val `$changed`: Int) : Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, changed: Int) {
    TicketScanScreen(viewModel, onBack)
  }
}
