/*
 * Packs several small agenda composable bodies into one Function2 type, keyed by a byte variant.
 * The variant decides both how the captured Any value is cast and which body runs. Variants 0, 1
 * and 4 are restart blocks that always re-invoke their composable with forced flags. Variants 2,
 * 3, 5, 6 and every value above 6 are content slots: they honour the runtime skip check and trace
 * their work. The last of these, for opponents, builds an inline Box node by hand, so its start
 * and end calls must stay paired.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.image.compose.SgImage
import com.galrotro.domain.common.model.event.Event
import com.galrotro.performer.presentation.props.AgendaRowProps
import com.galrotro.performer.presentation.props.EventsHierarchyProps
import java.util.Date

// The variant decides both the type of the captured value and which composable body runs.
class AgendaRowItemLambda : Function2<Composer, Int, Unit> {
  val variant: Byte

  /**
   * Its runtime type must match the variant, because invoke casts without checking. A mismatch
   * throws ClassCastException the first time the lambda runs.
   */
  val captured: Any

  /**
   * Only argument order differs from the other constructor; the changed value here is not kept.
   */
  constructor(captured: Any, changed: Int, variant: Byte) {
    this.variant = variant
    this.captured = captured
  }

  constructor(variant: Byte, captured: Any) {
    this.variant = variant
    this.captured = captured
  }

  override fun invoke(composer: Composer, changed: Int) {
    when (variant.toInt()) {
      0 -> {
        val row = captured as AgendaRowProps.NonHeaderRow
        AgendaNonHeaderRow(
          row,
          composer,
          updateChangedFlags(1)
        )
      }
      1 -> {
        val dateHeader = captured as Date
        AgendaEventsLoading(
          dateHeader,
          composer,
          updateChangedFlags(1)
        )
      }
      2 -> {
        val itemRow = captured as AgendaRowProps.NonHeaderRow.MatchupRow
        // Skips when the caller reports unchanged inputs, meaning the low two bits equal 2.
        // Otherwise it renders the day label from the row's date.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart("com.galrotro.performer.view.fragment.view.AgendaMatchupRow.<anonymous>.<anonymous> (PerformerAgendaEventRowComposables.kt:489)")
          }
          // The row's dateTime goes through extractDate before Day sees it, and the second
          // argument is passed as null.
          Day(
            extractDate(itemRow.dateTime),
            null,
            composer,
            0
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      3 -> {
        val parkingItemRow = captured as AgendaRowProps.NonHeaderRow.ParkingRow
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart("com.galrotro.performer.view.fragment.view.AgendaParkingRow.<anonymous>.<anonymous> (PerformerAgendaEventRowComposables.kt:389)")
          }
          // Same as the matchup day label, but it reads the date from a parking row.
          Day(
            extractDate(parkingItemRow.dateTime),
            null,
            composer,
            0
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      4 -> {
        val time = captured as Event.DateTime
        Time(
          time,
          composer,
          updateChangedFlags(1)
        )
      }
      5 -> {
        val pill = captured as EventsHierarchyProps.Agenda.EventsAvailable.FilterPillState.SelectedPill
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart("com.galrotro.performer.view.fragment.view.PerformerAgendaViewFilterPillsContainer.<anonymous>.<anonymous>.<anonymous> (PerformerAgendaFilterPillComposables.kt:103)")
          }
          // The boolean marks the pill as selected. The deselected branch below passes false with
          // the same content and flags.
          PillContentComposable(
            pill.content,
            true,
            composer,
            48
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      6 -> {
        val pill = captured as EventsHierarchyProps.Agenda.EventsAvailable.FilterPillState.DeselectedPill
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart("com.galrotro.performer.view.fragment.view.PerformerAgendaViewFilterPillsContainer.<anonymous>.<anonymous>.<anonymous> (PerformerAgendaFilterPillComposables.kt:115)")
          }
          PillContentComposable(
            pill.content,
            false,
            composer,
            48
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        // Catches every variant from 7 upward, so any unknown variant is treated as an opponent
        // and cast accordingly.
        val opponent = captured as EventsHierarchyProps.Agenda.EventsAvailable.AgendaViewOpponent
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart("com.galrotro.performer.view.fragment.view.PerformerAgendaOpponentFilterItem.<anonymous> (PerformerAgendaOpponentsSheetComposables.kt:165)")
          }
          // Each branch opens and closes its own replace group with a distinct key. The composer
          // can then tell the logo, no-logo and error paths apart across recompositions.
          if (opponent is EventsHierarchyProps.Agenda.EventsAvailable.AgendaViewOpponent.WithLogos) {
            composer.startReplaceGroup(429_726_815)
            val shape: CornerBasedShape =
              when (opponent.logoShape.ordinal) {
                0 -> {
                  composer.startReplaceGroup(-263_229_038)
                  val buttonShape = DesignSystemTheme.getShapes(composer).buttonMedium
                  composer.endReplaceGroup()
                  buttonShape
                }

                1 -> {
                  composer.startReplaceGroup(-263_226_415)
                  composer.endReplaceGroup()
                  CircleShape
                }

                else -> {
                  composer.startReplaceGroup(-263_232_221)
                  composer.endReplaceGroup()
                  throw NoWhenBranchMatchedException()
                }
              }
            // The order matters: background is drawn over the full 40dp with the shape, then
            // padding insets 4dp on each side, and clip applies only to the 32dp inner area where
            // the image draws.
            val logoModifier = Modifier
              .size(40.dp)
              .background(
                DesignSystemTheme.getColors(composer).backgroundSecondary,
                shape
              )
              .padding(4.dp)
              .clip(shape)
            // Inlined Box layout node with centered content
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            // These values must be read before startReusableNode, because the updaters below write
            // them into the node the composer creates or reuses.
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(logoModifier)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            // On first composition the node is created; on later passes the existing node is
            // reused and only changed properties are set.
            if (composer.inserting) {
              composer.createNode(factory)
            } else {
              composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            // Runs on every pass, not only on change, so a deactivated node gets checked each time
            // it is reused.
            Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
            // Shown by SgImage while the opponent image is not available.
            val placeholder = painterResource(
              com.galrotro.android.R.drawable.ic_performer_logo_placeholder,
              0,
              composer
            )
            // The final three integers are Compose default and change masks for SgImage's many
            // optional parameters. The nulls and 0.0f leave those parameters at their defaults.
            SgImage(
              opponent.imageUrl,
              opponent.performerName,
              Modifier.fillMaxSize(),
              null,
              null,
              null,
              placeholder,
              null,
              null,
              null,
              null,
              null,
              0.0f,
              null,
              null,
              composer,
              Painter.`$stable` shl 18 or 0x180,
              0,
              32696
            )
            // Closes the node opened by startReusableNode. It must come before endReplaceGroup, or
            // the group and node nesting would not match.
            composer.endNode()
            composer.endReplaceGroup()
          } else if (opponent is EventsHierarchyProps.Agenda.EventsAvailable.AgendaViewOpponent.WithoutLogos) {
            // Opponents without logos emit nothing but still get an empty group, so group
            // structure stays consistent when an opponent switches between the two kinds.
            composer.startReplaceGroup(-263_199_062)
            composer.endReplaceGroup()
          } else {
            composer.startReplaceGroup(-263_234_574)
            composer.endReplaceGroup()
            throw NoWhenBranchMatchedException()
          }
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          // When skipped, nothing inside the group is re-evaluated, including the shape choice and
          // the image.
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
