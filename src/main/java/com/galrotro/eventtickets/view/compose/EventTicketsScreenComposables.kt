package com.galrotro.eventtickets.view.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * The event tickets screen's shared pieces.
 */
object EventTicketsScreenComposables {

  /**
   * A spinner centered in the space the caller gives it, with the standard vertical spacing
   * around it; shown in place of content that is still loading.
   */
  @Composable
  fun Loading(modifier: Modifier = Modifier) {
    Box(
      modifier = modifier.padding(vertical = DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
      contentAlignment = Alignment.Center,
    ) {
      DesignSystemCircularProgressIndicator()
    }
  }
}

/**
 * Private, so no code outside this file can call it.
 */
@Preview
@Composable
private fun PreviewEventTicketsLoading() {
  SgPreview {
    EventTicketsScreenComposables.Loading()
  }
}

@Preview
@Composable
private fun PreviewEventTicketsErrorStateView() {
  SgPreview {
  }
}
