/*
 * Builds a styled span from a template whose %1$s and %2$s placeholders become links. The template
 * is split into plain segments, each emitted as normal text; after a segment, the placeholder that
 * followed it picks a link text and an action id from the two lists by index, and a remembered
 * click callback joins that action id with `$handleSpanPresses`.
 */
package com.galrotro.android.bulkticketsale.view.ugc

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import com.galrotro.android.config.ConfigActivityLambda0
import com.galrotro.android.dagger.view.fragment.FragmentsKtLambda0
import com.galrotro.android.design.compose.component.text.DesignSystemSpan
import com.galrotro.android.image.compose.SgImageKtLambda0
import com.galrotro.android.payout.view.PayoutComposablesLambda1

class UgcUploadSheetComposablesLambda5(
  val `$baseText`: String,
  val `$hyperlinkTexts`: List<String>,
  val `$hyperlinkActionIds`: List<String>,
  val `$handleSpanPresses`: SgImageKtLambda0,
  val `$linkColor`: Color
) : Function3<DesignSystemSpan.Builder, Composer, Int, Unit> {
  override operator fun invoke(p0: DesignSystemSpan.Builder, p1: Composer, p2: Int) {
    var dirty: Int = p2
    if ((p2 and 6) == 0) {
      val builderChanged = if ((p2 and 8) == 0) p1.changed(p0) else p1.changedInstance(p0)
      dirty = p2 or if (builderChanged) 4 else 2
    }

    if (p1.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
      // Splits the text at the %1$s / %2$s placeholders; each placeholder becomes a hyperlink
      val regex = Regex("%([12])\\\$s")
      val parts: List<String> = regex.split(`$baseText`)
      val matches: Sequence<MatchResult> = regex.findAll(`$baseText`)
      var toPlaceholderIndex: Any? = p1.rememberedValue()
      if (toPlaceholderIndex === Composer.Empty) {
        toPlaceholderIndex = ConfigActivityLambda0(2)
        p1.updateRememberedValue(toPlaceholderIndex)
      }
      // Each match is mapped through the remembered function to an Int? index; that function is
      // created only on the first composition.
      val placeholderIndices: List<Int?> =
          matches.map(toPlaceholderIndex as (MatchResult) -> Int?).toList()

      // Split gives one more part than there are matches, so the last segment and any segment with
      // a null index get no link; e.g. "Read %1$s and %2$s." gives parts "Read ", " and ", "." and
      // links after the first two.
      parts.forEachIndexed { index, part ->
        p0.normal(PayoutComposablesLambda1(part, 1), p1, 0x40 or ((dirty shl 3) and 0x70))
        val placeholderIndex: Int? = placeholderIndices.getOrNull(index)
        if (placeholderIndex == null) {
          p1.startReplaceGroup(-1744034541)
          p1.endReplaceGroup()
        } else {
          p1.startReplaceGroup(-1744034540)
          // An index outside either list falls back to an empty link text or action id instead of
          // throwing.
          val text: String = `$hyperlinkTexts`.getOrElse(placeholderIndex) { "" }
          val actionId: String = `$hyperlinkActionIds`.getOrElse(placeholderIndex) { "" }
          // The click callback is recreated only when the action id or the press handler changes.
          val onClickChanged = p1.changed(actionId) or p1.changed(`$handleSpanPresses`)
          var onClick: Any? = p1.rememberedValue()
          if (onClickChanged || onClick === Composer.Empty) {
            onClick = FragmentsKtLambda0(actionId, `$handleSpanPresses`, 10)
            p1.updateRememberedValue(onClick)
          }
          p0.hyperlink(onClick as Function0<Unit>, `$linkColor`, PayoutComposablesLambda1(text, 2), p1,
              0x1000 or ((dirty shl 9) and 0x1c00), 0)
          p1.endReplaceGroup()
        }
      }
    } else {
      p1.skipToGroupEnd()
    }
  }
}
