package com.galrotro.mytickets.legacy.view

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.component.text.DesignSystemSpan

// Span content of a secondary title: 0 gives the prefix, anything else the text.
class SecondaryTitleSpans(
  private val title: MyTicketsCompactPointerProps.SecondaryTitle,
  private val classId: Byte,
) {

  /**
   * The result is null only when classId is 0 and the title has no prefix.
   */
  @Composable
  operator fun invoke(builder: DesignSystemSpan.Builder): String? =
    when (classId.toInt()) {
      0 -> title.prefix
      else -> title.text
    }
}
