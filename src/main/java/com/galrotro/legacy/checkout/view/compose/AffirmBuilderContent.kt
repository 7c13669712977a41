/*
 * Composes three parts into the given DesignSystemSpan builder, in order: the start text, an
 * inline logo sized from fontSize, and the end text. It first records whether builder changed in
 * the changed flags. It skips all three parts when those flags and the composer allow it.
 * Otherwise it wraps the work in trace events when tracing is active.
 */
package com.galrotro.legacy.checkout.view.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em

import com.galrotro.android.design.compose.component.text.DesignSystemSpan

internal class AffirmBuilderContent(
    val fontSize: TextUnit,
    val buttonTextStart: String,
    val buttonTextEnd: String,
) : Function3<DesignSystemSpan.Builder, Composer, Int, Unit> {
  override fun invoke(
    builder: DesignSystemSpan.Builder,
    composer: Composer,
    changed: Int,
  ) {
    var changed = changed
    // When the caller left builder's three state bits (bits 1 to 3) at zero, the composer is asked
    // whether builder differs from the last composition, and 0b0100 is recorded for changed or
    // 0b0010 for unchanged.
    if (changed and 0b1110 == 0) {
      changed = changed or if (composer.changed(builder)) 0b0100 else 0b0010
    }
    // The parts are composed unless bits 0, 1, 3, 4 and 6 read exactly 0b0010010 while the
    // composer is skipping, in which case skipToGroupEnd keeps the group's previous output.
    if (changed and 0b1011011 != 0b0010010 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(
            262064645,
            changed,
            -1,
            "com.galrotro.legacy.checkout.view.compose.ComposableSingletons\$AffirmComposablesKt.lambda-1.<anonymous>.<anonymous> (AffirmComposables.kt:101)",
        )
      }
      // Builder's state bits shift up three places and bit 6 is set, so changed 0b0010 gives
      // 0b0010000 or 0b1000000, which is 0b1010000.
      builder.normal(
          content = AffirmBuilderStartContent(buttonTextStart),
          composer = composer,
          changed = changed shl 0b0011 and 0b01110000 or 0b01000000,
      )
      // The Affirm logo is placed inline, three times the font size wide.
      builder.inlineComposable(
          text = stringResource(R.string.affirm_logo, composer, 0),
          size = fontSize * 3,
          lineHeight = 1.3.em,
          baseline = PlaceholderVerticalAlign.Center,
          content =
              composableLambda(
                  composer = composer,
                  key = 1320665596,
                  tracked = true,
                  block =
                      AffirmBuilderFontContent(
                          fontSize = fontSize,
                      ),
              ),
          composer = composer,
          changed = changed shl 0b1111 and 0b01110000000000000000 or 0b01000110000110000000,
      )

      builder.normal(
          content = AffirmBuilderEndContent(buttonTextEnd),
          composer = composer,
          changed = changed shl 0b0011 and 0b01110000 or 0b01000000,
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
