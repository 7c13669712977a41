package com.dalrira.ballpark.tickets.ui

import androidx.compose.runtime.Composer
import com.dalrira.ballpark.tickets.ui.components.Header

internal class HeaderContent(private val titleText: String, private val subtitleText: String, private val leadingText: String, private val trailingText: String, private val `$changed`: Int) : Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, changed: Int) {
    // Arguments are passed by position, so their order must match Header's parameters.
    Header(titleText, subtitleText, leadingText, trailingText)
  }
}
