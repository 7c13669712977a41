package com.dalrira.ballpark.tickets.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import com.dalrira.ballpark.tickets.config.TicketsConfiguration
import com.dalrira.ballpark.tickets.ui.components.LocalTicketsConfiguration

internal class ConfiguredContentProvider(private val configuration: TicketsConfiguration, private val viewModel: TicketScanViewModel, private val onBack: () -> Unit, private val `$changed`: Int) : Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, changed: Int) {
	// The configuration is provided outside the theme, so the themed content and everything below
	// it can read LocalTicketsConfiguration.
	CompositionLocalProvider(LocalTicketsConfiguration provides configuration, content = TicketScanThemedContent(viewModel, onBack, `$changed`)
	)
  }
}
