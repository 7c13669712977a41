/*
 * Stores a text and a modifier so that a two-argument function can run either the events-list
 * header or a shimmering text with them, with classId choosing which one; the first argument is
 * the composer.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier

class PerformerEventListLambda4(
  @JvmField val text: String,
  @JvmField val modifier: Modifier,
  changed: Int,
  @JvmField val classId: Byte,
) : Function2<Any, Any, Any> {
  /**
   * invoke returns Unit whichever branch runs, and it never reads its second argument.
   */
  public override fun invoke(o: Any, o1: Any): Any {
    when (this.classId.toInt()) {
      0 -> {
        PerformerEventListComposablesKt.EventsListHeader(RecomposeScopeImplKt.updateChangedFlags(
            1), o as Composer, this.modifier, this.text)
      }
      else -> {
        PerformerAgendaEventRowComposablesKt.ShimmeringText(RecomposeScopeImplKt.updateChangedFlags(
            7), o as Composer, this.modifier, this.text)
      }
    }
    return Unit
  }
}
