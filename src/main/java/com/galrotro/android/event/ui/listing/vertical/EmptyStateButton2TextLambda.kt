/*
 * Draws the label of the second empty-state action button inside a row. Each call either skips to
 * the group end when the existing check allows it, or emits one DesignSystemText with the captured
 * label in the Text4Strong style. Trace start and end calls wrap that text only while tracing is
 * active.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

internal class EmptyStateButton2TextLambda(
  private val button2Text: String,
) : Function3<RowScope, Composer, Int, Unit> {
  /**
   * rowScope is never read; the text is placed by whatever row invokes this.
   */
  override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
    // Skip when nothing changed and the composer allows skipping
    if ((changed and 0x51) == 0x10 && composer.skipping) {
      composer.skipToGroupEnd()
    }
    else {
      // Start and end are both guarded by isTraceInProgress, so they run as a pair or not at all.
      if (isTraceInProgress()) {
        traceEventStart(-1350060533, changed, -1,
            "com.galrotro.android.event.ui.listing.vertical.ComposeVerticalListingsList.EmptyStateWithActions.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ComposeVerticalListingsList.kt:239)")
      }
      // Every argument other than the label and style is null, zero or false; the two integer
      // words after the composer belong to this argument list.
      DesignSystemText(null, button2Text, DesignSystemTypography.Style.Text4Strong, null, null, 0, false, 0, null,
          composer, 0b110000000, 0b00000000000111111001)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
