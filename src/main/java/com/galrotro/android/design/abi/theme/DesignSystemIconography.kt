package com.galrotro.android.design.abi.theme

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.VectorPainter

/**
 * It's perfectly reasonable to sometimes theme icons, add a new "icon" prop and an existing token.
 */
@ConsistentCopyVisibility
data class DesignSystemIconography internal constructor(

  // ********* ETC *********

  val checkboxActiveIcon: Painter,

  // ********* INFO *********

  val infoIcon: Painter,

  // ********* NAV ICONS *********

  val navIconBack: VectorPainter,
  val navIconChevronBack: Painter,
  val navIconClose: Painter,
  val navIconShare: Painter,

  // ********* TOASTS *********

  val toastIconClose: Painter,
  val toastIconCritical: Painter,
  val toastIconPositive: Painter,

  // ********* CONTROLS *********

  val arrowDownIcon: Painter,
)
