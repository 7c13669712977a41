package com.galrotro.android.browse.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.galrotro.android.sellactivitydetail.view.TooltipBottomSheet

// Restart lambda for SectionTitleText (classId 0), BackgroundImage (1) and TooltipBottomSheet (any other id).
class BrowseComposablesLambda36(
  val text: String,
  val secondaryText: String,
  val modifier: Modifier,
  val changed: Int,
  val classId: Byte,
) : Function2<Composer, Int, Unit> {

  /**
   * All three targets take the same two strings and modifier. changedFlags is ignored, and bit 0
   * of changed is set to force recomposition.
   */
  public override fun invoke(composer: Composer, changedFlags: Int): Unit {
    when (classId.toInt()) {
      0 -> SectionTitleText(text, secondaryText, modifier, composer, updateChangedFlags(changed or 1))
      1 -> BackgroundImage(text, secondaryText, modifier, composer, updateChangedFlags(changed or 1))
      else -> TooltipBottomSheet(text, secondaryText, modifier, composer, updateChangedFlags(changed or 1))
    }
  }
}
