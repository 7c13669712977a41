/*
 * Bundles the header, the body text and two button labels with their callbacks, so that
 * EmptyStateWithActions can be called again on a given composer with the same values.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class EmptyStateWithActionsContentLambda(
    private val list: ComposeVerticalListingsList,
    private val headerText: String,
    private val contentText: String,
    private val buttonText: String,
    private val buttonCallback: () -> Unit,
    private val button2Text: String,
    private val button2Callback: () -> Unit,
    private val changed: Int,
    private val default: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, ignored: Int) {
    with(list) {
      // changed gets its lowest bit set before updateChangedFlags, while default is passed on
      // unchanged; the Int argument of invoke is not used.
      EmptyStateWithActions(headerText, contentText, buttonText, buttonCallback, button2Text,
          button2Callback, composer, updateChangedFlags(changed or 0b0001),
          default)
    }
  }
}
