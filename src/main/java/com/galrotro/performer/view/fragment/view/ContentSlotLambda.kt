/*
 * Wraps a captured composable content slot so it can be passed where a Compose content lambda is
 * expected. Both variants apply the same skip check and differ only in the trace label they
 * record. Variant 0 is used for AgendaRowContent and every other value for LocationOption.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// Invokes a captured content slot, either for AgendaRowContent (variant 0) or LocationOption.
internal class ContentSlotLambda(
  val contentSlot: ComposableLambdaImpl,
  val variant: Byte
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    when (variant.toInt()) {
      0 -> {
        // Runs the slot unless the caller marks inputs unchanged, that is, the low two bits equal
        // 2. When skipped, the composer jumps to the end of the group and the slot's previous
        // output stays in place.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart("com.galrotro.performer.view.fragment.view.AgendaRowContent.<anonymous> (PerformerAgendaEventRowComposables.kt:375)")
          }
          // Passing 0 as changed gives the inner slot no change information, so it makes its own
          // skip decision.
          contentSlot.invoke(composer, 0)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        // This branch is the same as variant 0 apart from the trace label, so a change to one
        // usually needs to be mirrored in the other.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart("com.galrotro.performer.view.fragment.view.LocationOption.<anonymous> (PerformerAgendaFilterSheetComposables.kt:303)")
          }
          contentSlot.invoke(composer, 0)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
