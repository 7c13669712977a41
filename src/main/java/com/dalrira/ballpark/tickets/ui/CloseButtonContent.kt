package com.dalrira.ballpark.tickets.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.dalrira.ballpark.tickets.ui.components.CloseButtonHeader

internal class CloseButtonContent(private val tint: Color, private val icon: ImageVector, private val onClose: () -> Unit, private val `$changed`: Int) : Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, changed: Int) {
    // Fills the top app bar's navigation icon slot, drawing the close control with the given tint
    // and icon.
    CloseButtonHeader(tint, icon, onClose)
  }
}
