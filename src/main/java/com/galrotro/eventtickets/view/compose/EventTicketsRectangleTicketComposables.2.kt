package com.galrotro.eventtickets.view.compose

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * Private, so no code outside this file can call it.
 */
@SgPreview
@Composable
private fun PreviewEventTicketsBarcodeRectangleSectionRowSeatView() {
  SgPreview {
  }
}

@SgPreview
@Composable
private fun PreviewEventTicketsBarcodeRectangleGateView() {
  SgPreview {
  }
}
