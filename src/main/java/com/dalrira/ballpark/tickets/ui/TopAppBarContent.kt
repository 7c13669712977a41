package com.dalrira.ballpark.tickets.ui

import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

internal class TopAppBarContent(private val `$changed`: Int, private val tint: Color, private val icon: ImageVector, private val titleText: String, private val subtitleText: String, private val leadingText: String, private val trailingText: String, private val onClose: () -> Unit) : Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, changed: Int) {
    // The title and navigation icon slots get their own wrappers. The bar background is always
    // black, whatever tint is passed in.
    TopAppBar(title=HeaderContent(titleText, subtitleText, leadingText, trailingText, `$changed`), navigationIcon=CloseButtonContent(tint, icon, onClose, `$changed`), backgroundColor=Color.Black)
  }
}
