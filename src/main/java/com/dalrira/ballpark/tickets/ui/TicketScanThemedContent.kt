package com.dalrira.ballpark.tickets.ui

import androidx.compose.runtime.Composer
import com.dalrira.ballpark.tickets.ui.theme.MLBTicketsSDKTheme

internal class TicketScanThemedContent(private val viewModel: TicketScanViewModel, private val onBack: () -> Unit, private val `$changed`: Int) : Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, changed: Int) {
    // The theme wraps the scan screen, so everything drawn inside it reads the SDK theme.
    MLBTicketsSDKTheme(null, content = TicketScanScreenLambda(viewModel, onBack, `$changed`))
  }
}
