package com.galrotro.android.bulkticketsale.view.ugc

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Orientation of the picked UGC image. The preview and the submitted card are 184dp high; the
 * frame width gives a landscape (4:3) or portrait (3:4) frame at that height.
 */
enum class UgcImageOrientation(val frameWidth: Dp) {
  Portrait(138.dp),
  Landscape(245.dp),
}
