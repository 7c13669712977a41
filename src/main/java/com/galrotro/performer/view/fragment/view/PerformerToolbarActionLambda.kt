/*
 * Packs two composable bodies into one class. The public constructors fix classId, and invoke
 * branches on it to draw either a padded white icon or an event tag from the same stored text and
 * modifier.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

// Runs either the icon content of a toolbar action button (classId 0) or an event tag (classId 1).
public class PerformerToolbarActionLambda private constructor(
  private val icon: Int,
  private val modifier: Modifier,
  private val text: String,
  private val classId: Byte,
) {
  constructor(text: String, modifier: Modifier, changed: Int) : this(changed, modifier, text, 1)

  /**
   * Stores contentDescription in text and chooses the icon branch.
   */
  constructor(icon: Int, modifier: Modifier, contentDescription: String) : this(icon, modifier, contentDescription, 0)

  @Composable
  operator fun invoke() {
    // Any classId other than 0 draws the event tag, not just 1.
    when(classId.toInt()) {
      0 -> {
        // The 8.dp padding comes first in the chain, so the caller's modifier applies inside it.
        Icon(
          painter = painterResource(icon),
          contentDescription = text,
          modifier = Modifier.padding(8.dp).then(modifier),
          tint = Color.White,
        )
      }
      else -> {
        EventTag(text, modifier)
      }
    }
  }
}
