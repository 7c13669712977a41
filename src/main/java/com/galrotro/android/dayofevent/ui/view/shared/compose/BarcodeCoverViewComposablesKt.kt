/*
 * Renders the cover in its visible state inside the design-system preview wrapper for the IDE.
 */
package com.galrotro.android.dayofevent.ui.view.shared.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview

@Preview
@Composable
private fun PreviewBarcodeCoverView() {
  SgPreview {
    BarcodeCoverViewComposables.BarcodeCoverViewComposable(
      isCoverVisible = true,
    )
  }
}
