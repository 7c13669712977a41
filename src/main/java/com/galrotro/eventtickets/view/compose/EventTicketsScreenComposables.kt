package com.galrotro.eventtickets.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * Private, so no code outside this file can call it.
 */
@Preview
@Composable
private fun PreviewEventTicketsLoading() {
  SgPreview {
  }
}

@Preview
@Composable
private fun PreviewEventTicketsErrorStateView() {
  SgPreview {
  }
}
