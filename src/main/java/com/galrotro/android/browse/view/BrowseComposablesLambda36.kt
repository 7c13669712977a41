package com.galrotro.android.browse.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galrotro.android.sellactivitydetail.view.TooltipBottomSheet

// Restart lambda for SectionTitleText (classId 0), BackgroundImage (1) and TooltipBottomSheet (any other id).
class BrowseComposablesLambda36(
  val text: String,
  val secondaryText: String,
  val modifier: Modifier,
  val changed: Int,
  val classId: Byte,
) {

  /**
   * All three targets take the same two strings and modifier.
   */
  @Composable
  public operator fun invoke() {
    when (classId.toInt()) {
      0 -> SectionTitleText(text, secondaryText, modifier)
      1 -> BackgroundImage(text, secondaryText, modifier)
      else -> TooltipBottomSheet(text, secondaryText, modifier)
    }
  }
}
