/*
 * Replays either a section header or a no-events placeholder from the same three stored values.
 * The text becomes the title or the location, and onClick becomes view-all or change-location.
 */
package com.galrotro.android.browse.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Restart lambda for SectionHeader (classId 0) and BrowseNoEventsPlaceholder (classId 1).
class BrowseComposablesLambda34 private constructor(
  val classId: Byte,
  val modifier: Modifier,
  val text: String,
  val onClick: Function0<Unit>,
) {

  /**
   * Text-first argument order selects classId 1, the placeholder, and the changed flags are not
   * kept.
   */
  constructor(text: String, onClick: Function0<Unit>, modifier: Modifier, changed: Int) :
    this(1, modifier, text, onClick)

  /**
   * Modifier-first order selects classId 0, the section header.
   */
  constructor(modifier: Modifier, text: String, onClick: Function0<Unit>, changed: Int) :
    this(0, modifier, text, onClick)

  @Composable
  public operator fun invoke() {
    when (classId.toInt()) {
      0 -> SectionHeader(modifier = modifier, title = text, onViewAllClick = onClick)
      else -> BrowseNoEventsPlaceholder(location = text, onChangeLocation = onClick, modifier = modifier)
    }
  }
}
