/*
 * Implements several content lambdas behind one Function3, casting its untyped arguments according
 * to the tag. Tags 0, 1 and 5 are RowScope slots that draw info as DesignSystemText and return
 * Unit; 0 and 5 use Text4Strong and 1 uses Heading4. Tags 2, 3, 4 and any other tag take a
 * DesignSystemSpan.Builder, open and close a replace group with a key distinct to that branch, and
 * return info unchanged. An argument of the wrong type for the tag throws on the cast.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemSpan
import com.galrotro.android.design.compose.component.text.DesignSystemText

/**
 * info is the text that is drawn or returned. tag picks the branch and is fixed at construction.
 */
class ListingsTextContent(val info: String, val tag: Byte) :
    Function3<Any?, Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    when (this.tag.toInt()) {
      0    -> {
        p1 as RowScope
        val composer = p2 as GapComposer
        val `$changed` = p3 as Int
        // The second argument is false only when bit 4 is set and bit 0 is clear. For changed 16,
        // 16 and 0x11 gives 16, so it is false. For 17, 17 and 0x11 gives 17, so bit 0 makes it
        // true.
        if (composer.shouldExecute(`$changed` and 1, (`$changed` and 0x11) != 16)) {
          // The tracing calls run only while a trace is active. Each start is paired with a
          // traceEventEnd below, so the trace sections stay balanced.
          if (isTraceInProgress()) {
            traceEventStart(
                "com.galrotro.android.event.ui.listing.vertical.EventListingsList.EmptyStateWithActions.<anonymous>.<anonymous> (EventListingsList.kt:298)")
          }

          // The three RowScope branches differ only in the text and the style. All the other
          // arguments are identical.
          DesignSystemText(null, this.info, DesignSystemTypography.Style.Text4Strong, null, null, 0, false,
              0, 0, 0L, null, null, composer, 384, 0, 4089)
          if (isTraceInProgress()) {
            traceEventEnd()
          }

        } else {
          // When the test fails, the text is not drawn again. skipToGroupEnd is called instead, so
          // the composer still moves past this group.
          composer.skipToGroupEnd()
        }
        return Unit
      }
      1    -> {
        p1 as RowScope
        val composer = p2 as GapComposer
        val `$changed` = p3 as Int
        if (composer.shouldExecute(`$changed` and 1, (`$changed` and 0x11) != 16)) {
          if (isTraceInProgress()) {
            traceEventStart(
                "com.galrotro.android.event.ui.listing.vertical.ComposeVerticalListHeader.HeaderEmptyState.<anonymous> (ComposeVerticalListHeader.kt:92)")
          }

          DesignSystemText(null, this.info, DesignSystemTypography.Style.Heading4, null, null, 0, false,
              0, 0, 0L, null, null, composer, 384, 0, 4089)
          if (isTraceInProgress()) {
            traceEventEnd()
          }

        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      2    -> {
        p1 as DesignSystemSpan.Builder
        val composer = p2 as GapComposer
        // The integer is cast only to check its type. Its value is not used in the span branches.
        p3 as Int
        // Nothing is emitted between opening and closing the group, so the branch's only output is
        // the string it returns.
        composer.startReplaceGroup(570721583)
        if (isTraceInProgress()) {
          traceEventStart(
              "com.galrotro.android.event.ui.listing.vertical.EventInfoBanner.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EventInfoBannerComposables.kt:62)")
        }

        if (isTraceInProgress()) {
          traceEventEnd()
        }
        // This closes the group opened by startReplaceGroup above. Removing either call leaves the
        // composer's groups unbalanced.
        composer.end(false)
        return this.info
      }
      3    -> {
        p1 as DesignSystemSpan.Builder
        val composer = p2 as GapComposer
        p3 as Int
        composer.startReplaceGroup(-191792623)
        if (isTraceInProgress()) {
          traceEventStart(
              "com.galrotro.android.event.ui.listing.vertical.EventInfoBanner.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EventInfoBannerComposables.kt:68)")
        }

        if (isTraceInProgress()) {
          traceEventEnd()
        }
        composer.end(false)
        return this.info
      }
      4    -> {
        p1 as DesignSystemSpan.Builder
        val composer = p2 as GapComposer
        p3 as Int
        composer.startReplaceGroup(2080479224)
        if (isTraceInProgress()) {
          traceEventStart(
              "com.galrotro.android.event.ui.listing.vertical.EventInfoBanner.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EventInfoBannerComposables.kt:73)")
        }

        if (isTraceInProgress()) {
          traceEventEnd()
        }
        composer.end(false)
        return this.info
      }
      5    -> {
        p1 as RowScope
        val composer = p2 as GapComposer
        val `$changed` = p3 as Int
        if (composer.shouldExecute(`$changed` and 1, (`$changed` and 0x11) != 16)) {
          if (isTraceInProgress()) {
            traceEventStart(
                "com.galrotro.android.event.ui.listing.vertical.EventListingsList.EmptyStateWithActions.<anonymous>.<anonymous> (EventListingsList.kt:305)")
          }

          DesignSystemText(null, this.info, DesignSystemTypography.Style.Text4Strong, null, null, 0, false,
              0, 0, 0L, null, null, composer, 384, 0, 4089)
          if (isTraceInProgress()) {
            traceEventEnd()
          }

        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      else -> {
        p1 as DesignSystemSpan.Builder
        val composer = p2 as GapComposer
        p3 as Int
        composer.startReplaceGroup(-1863595630)
        if (isTraceInProgress()) {
          traceEventStart(
              "com.galrotro.android.event.ui.listing.vertical.VerticalListRowItemComposables.ContentTop.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (VerticalListRowItemComposables.kt:273)")
        }

        if (isTraceInProgress()) {
          traceEventEnd()
        }
        composer.end(false)
        return this.info
      }
    }
  }
}
