package com.galrotro.android.sellactivitydetail.view

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

private class IconButtonLambda(
  private val onClick: () -> kotlin.Unit,
  private val classId: Byte,
) {
  @Composable
  operator fun invoke() {
    // Any classId other than 0 or 1 gets the loading-state back button. Only 1 omits the test tag,
    // so tests find either back button by the same tag.
    when (classId) {
      // Back button shown in the error state
      0.toByte() -> IconButton(
        onClick = onClick,
        modifier = Modifier.testTag("sell_activity_detail_back_button"),
        content = errorStateBackButtonContent,
      )

      // Icon button shown in the loaded content
      1.toByte() -> IconButton(
        onClick = onClick,
        content = contentIconButtonContent,
      )

      // Back button shown in the loading state
      else -> IconButton(
        onClick = onClick,
        modifier = Modifier.testTag("sell_activity_detail_back_button"),
        content = loadingStateBackButtonContent,
      )
    }
  }
}
