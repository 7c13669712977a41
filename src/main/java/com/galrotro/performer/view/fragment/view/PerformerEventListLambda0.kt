/*
 * Packs up to five call arguments, a changed-flags value and a case selector so that a
 * two-argument function can later run one of six composables with them. invoke reads classId to
 * pick the composable, casts each stored value to the type that composable expects and passes on
 * the composer it receives. The stored values must therefore match the types of the chosen case,
 * or the cast throws. No field changes after construction.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier

import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.performer.presentation.props.AllEventsView
import com.galrotro.performer.presentation.props.TraditionalEventsProps
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentProps
import com.galrotro.rally.view.legacy.widgets.generic.compose.GenericWidgetsComposables
import com.galrotro.rally.view.legacy.widgets.imagecard.GenericImageCardComposables
import com.galrotro.rally.view.legacy.widgets.snapchat.compose.SnapchatWidgetComposables

import kotlinx.collections.immutable.ImmutableList

/**
 * classId selects the branch in invoke: 0 to 4 each name one composable, and every other value,
 * including 5, falls to the last branch.
 */
class PerformerEventListLambda0(
  @JvmField val first: Any?,
  @JvmField val second: Any?,
  @JvmField val third: Any?,
  @JvmField val fourth: Any?,
  @JvmField val fifth: Any?,
  @JvmField val changedFlags: Int,
  @JvmField val classId: Byte,
) : Function2<Any, Any, Any> {

  // The callback is passed before the fourth value and stored as the third one.
  constructor(
    first: Any?,
    second: Any?,
    fourth: Any?,
    third: Function1<*, *>,
    fifth: Any?,
    changedFlags: Int,
    classId: Byte,
  ) : this(first, second, third, fourth, fifth, changedFlags, classId)

  /**
   * The second argument is never read. Each branch passes changedFlags through updateChangedFlags
   * with its lowest bit set, which Compose treats as a forced call, so the composable runs its
   * body instead of skipping it. The result is whatever the chosen composable returns.
   */
  public override fun invoke(composer: Any, changed: Any): Any =
      when (this.classId.toInt()) {
        0 -> {
          PerformerEventListComposablesKt.AllEventsSection(this.first as Performer,
              this.second as AsyncProps<AllEventsView, *>, this.third as Function1<Performer.Agenda,
              Unit>, this.fourth as PaddingValuesImpl,
              this.fifth as ScrollState, composer as Composer,
              RecomposeScopeImplKt.updateChangedFlags(this.changedFlags or 1))
        }
        1 -> {
          PerformerEventListComposablesKt.EventsAvailableContent(this.first as Performer,
              this.second as TraditionalEventsProps.EventsAvailable, this.third as CalloutItemProps, this.fourth
              as PaddingValuesImpl, this.fifth as ScrollState, composer as Composer,
              RecomposeScopeImplKt.updateChangedFlags(this.changedFlags or 1))
        }
        2 -> {
          PerformerEventListComposablesKt.AllEventsSuccess(this.first as Performer, this.second as
              AllEventsView, this.third as Function1<Performer.Agenda, Unit>, this.fourth
              as PaddingValuesImpl, this.fifth as ScrollState, composer as Composer,
              RecomposeScopeImplKt.updateChangedFlags(this.changedFlags or 1))
        }
        // Here and in the next branch the first value is the receiver, so it must be an instance
        // of the named composables holder. The callee also takes fourth before third, the same
        // order in which the secondary constructor receives them. Values built through that
        // constructor therefore reach these calls in the order they were given.
        3 -> {
          (this.first as GenericWidgetsComposables).GenericWidgetItem(this.second as
              GenericContentProps, this.fourth as PaddingValues, this.third as Function1<String,
              Unit>, this.fifth as Function1<String, Unit>, composer as Composer,
              RecomposeScopeImplKt.updateChangedFlags(this.changedFlags or 1))
        }
        4 -> {
          (this.first as
              GenericImageCardComposables).ButtonRow(this.second as WidgetsResponse.Widget.GenericImageCard.Data.Alignment,
              this.fourth as ImmutableList<WidgetsResponse.Widget.GenericImageCard.Data.CTAColumn.Button>, this.third
              as Function1<String, Unit>, this.fifth as Modifier, composer as Composer,
              RecomposeScopeImplKt.updateChangedFlags(this.changedFlags or 1))
        }
        else -> (this.first as
            SnapchatWidgetComposables).SnapchatWidget(this.second as String, this.third as String,
            this.fourth as Modifier, this.fifth as Function0<Unit>, composer as Composer,
            RecomposeScopeImplKt.updateChangedFlags(this.changedFlags or 1))
      }

}
