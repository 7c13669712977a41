/*
 * Holds seven small composable bodies behind one three-argument function, and classId chooses
 * which body runs on each call. Every body treats the second argument as the composer and the
 * third as its changed-flags integer; the first is read only where it is a Modifier. Branch 0
 * turns a modifier into a shimmering one and returns it. The other branches emit UI and return
 * Unit: a navigation-bar spacer, two shimmering row layouts, a check icon, a TBD explainer and a
 * centered progress indicator. Each emitting body follows the same order: it decides whether it
 * may skip, opens a trace section when tracing, emits its content, then closes the section.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.WindowInsetsSizeKt
import androidx.compose.foundation.layout.WindowInsets_androidKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.IconKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicatorKt
import com.galrotro.android.design.compose.component.text.DesignSystemTextKt
import com.valentinilk.shimmer.ShimmerModifierKt

/**
 * classId is fixed at construction; values 0 to 5 pick their own branch, and any other value runs
 * the progress-indicator branch.
 */
class PerformerEventListLambda1(
  @JvmField val classId: Byte,
) : Function3<Any, Any, Any, Any> {
  public override fun invoke(
    o: Any,
    o1: Any,
    o2: Any,
  ): Any =
      when (this.classId.toInt()) {
        // Unlike the other branches, this one always runs its body and returns a Modifier. The
        // work sits inside a replace group, and end(false) must close that group before the return
        // so the composer's group stack stays balanced.
        0 -> {
          val modifier: Modifier = o as Modifier
          val composer: GapComposer = o1 as GapComposer
          val intValue: Int = o2 as Int
          composer.startReplaceGroup(1111910680)
          // Trace events are recorded only while a trace is active, and each traceEventStart is
          // matched by a traceEventEnd after the content.
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart("com.galrotro.performer.view.fragment.view.NearbyEventsSection.<anonymous> (PerformerEventListComposables.kt:215)")
          }
          // The mask 14 keeps bits 1 to 3, which hold the changed state of this lambda's first
          // parameter, and passes them to shimmer as the modifier's changed state.
          val shimmering: Modifier = ShimmerModifierKt.shimmer(modifier, composer, intValue and 14)
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
          composer.end(false)
          shimmering
        }
        1 -> {
          val composer1: GapComposer = o1 as GapComposer
          val intValue1: Int = o2 as Int
          // The mask keeps bit 0 and bit 4, so the second argument is false only when exactly bit
          // 4 is set: 16 gives 16 and false, while 17 gives 17 and true. When shouldExecute
          // returns false, skipToGroupEnd keeps the content from the last composition.
          if (composer1.shouldExecute(intValue1 and 1, intValue1 and 17 != 16)) {
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventStart("com.galrotro.performer.view.fragment.view.ComposableSingletons\$PerformerAgendaEventListComposablesKt.lambda\$1194389470.<anonymous> (PerformerAgendaEventListComposables.kt:264)")
            }
            // The spacer's height follows the bottom navigation-bar inset, so it reserves exactly
            // that much space.
            SpacerKt.Spacer(composer1,
                WindowInsetsSizeKt.windowInsetsBottomHeight(Modifier.Companion,
                    WindowInsets_androidKt.getNavigationBars(composer1)))
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventEnd()
            }
          } else {
            composer1.skipToGroupEnd()
          }
          Unit
        }
        2 -> {
          val modifier2: Modifier = o as Modifier
          val composer3: GapComposer = o1 as GapComposer
          var intValue2: Int = o2 as Int
          // Bits 1 and 2 hold the modifier's changed state. When both are 0 the state is unknown,
          // so the composer compares the modifier and stores 4 for changed or 2 for same. Example:
          // 16 has neither bit; an equal modifier makes it 18, and 18 and 19 is 18, so the second
          // shouldExecute argument is false.
          if (intValue2 and 6 == 0) {
            intValue2 = intValue2 or (if (composer3.changed(modifier2)) 4 else 2)
          }
          if (composer3.shouldExecute(intValue2 and 1, intValue2 and 19 != 18)) {
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventStart("com.galrotro.performer.view.fragment.view.ComposableSingletons\$PerformerAgendaEventRowComposablesKt.lambda$-62591524.<anonymous> (PerformerAgendaEventRowComposables.kt:227)")
            }
            // The column is 40 wide, aligns its children to the start and spaces them 4 apart,
            // with the group centered vertically.
            val modifier3: Modifier = SizeKt.width_3ABfNKs(modifier2, 40.0f)
            val alignment: BiasAlignment.Horizontal = Alignment.Companion.Start
            val policy: ColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy_D5KLDUw(4.0f,
                Alignment.Companion.CenterVertically), alignment, composer3, 6)
            // The key hash, the current locals and the materialized modifier are read before the
            // node is started, then written into it below.
            val hash: Int = ComposablesKt.getCurrentCompositeKeyHashCode(composer3).hashCode()
            val locals: PersistentCompositionLocalMap = composer3.currentCompositionLocalScope()
            val materialized: Modifier = ComposedModifierKt.materializeModifier(composer3, modifier3)
            val constructor =
                ComposeUiNode.Companion.Constructor
            // The node must be started before it is created or reused. createNode runs only while
            // new content is being inserted, and useNode picks up the node already in place on
            // recomposition. The setters that follow apply to that node, and end(true) closes it.
            composer3.startReusableNode()
            if (composer3.inserting) {
              composer3.createNode(constructor)
            } else {
              composer3.useNode()
            }
            Updater.set_impl(composer3, policy, ComposeUiNode.Companion.SetMeasurePolicy)
            Updater.set_impl(composer3, locals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            Updater.set_impl(composer3, hash, ComposeUiNode.Companion.SetCompositeKeyHash)
            Updater.reconcile_impl(composer3, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
            Updater.set_impl(composer3, materialized, ComposeUiNode.Companion.SetModifier)
            // Two ShimmeringText calls show the fixed texts "30" and "Sun" stacked in the column.
            PerformerAgendaEventRowComposablesKt.ShimmeringText(6, composer3, null, "30")
            PerformerAgendaEventRowComposablesKt.ShimmeringText(6, composer3, null, "Sun")
            composer3.end(true)
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventEnd()
            }
          } else {
            composer3.skipToGroupEnd()
          }
          Unit
        }
        3 -> {
          val modifier5: Modifier = o as Modifier
          val composer4: GapComposer = o1 as GapComposer
          var intValue4: Int = o2 as Int
          if (intValue4 and 6 == 0) {
            intValue4 = intValue4 or (if (composer4.changed(modifier5)) 4 else 2)
          }
          if (composer4.shouldExecute(intValue4 and 1, intValue4 and 19 != 18)) {
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventStart("com.galrotro.performer.view.fragment.view.ComposableSingletons\$PerformerAgendaEventRowComposablesKt.lambda\$639343069.<anonymous> (PerformerAgendaEventRowComposables.kt:236)")
            }
            // Shimmering rounded box holding a column of two empty text lines
            val boxModifier: Modifier = BackgroundKt.background_bw27NRU(
                ShimmerModifierKt.shimmer(SizeKt.fillMaxWidth(modifier5, 1.0f), composer4, 0),
                DesignSystemTheme.Companion.getColors(composer4).palette.grayLight,
                RoundedCornerShapeKt.RoundedCornerShape_0680j_4(4.0f))
            // The box aligns its content to the top start and does not pass its minimum size on to
            // its child.
            val boxPolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
            val boxHash: Int = ComposablesKt.getCurrentCompositeKeyHashCode(composer4).hashCode()
            val boxLocals: PersistentCompositionLocalMap = composer4.currentCompositionLocalScope()
            val boxMaterialized: Modifier = ComposedModifierKt.materializeModifier(composer4, boxModifier)
            // The same constructor, and below the same setter values, serve both the box node and
            // the nested column node.
            val constructor = ComposeUiNode.Companion.Constructor
            composer4.startReusableNode()
            if (composer4.inserting) {
              composer4.createNode(constructor)
            } else {
              composer4.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
            Updater.set_impl(composer4, boxPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
            Updater.set_impl(composer4, boxLocals, setLocals)
            val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            Updater.set_impl(composer4, boxHash, setKeyHash)
            val deactivatedAssertion = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
            Updater.reconcile_impl(composer4, deactivatedAssertion)
            val setModifier = ComposeUiNode.Companion.SetModifier
            Updater.set_impl(composer4, boxMaterialized, setModifier)
            // The column fills the box's width, has 8 of padding on every side and wraps its
            // height, so the box, which sets no height of its own, takes its height from the
            // column.
            val columnModifier: Modifier = SizeKt.`wrapContentHeight$default`(PaddingKt.padding_3ABfNKs(
                SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 8.0f), 3)
            val columnPolicy: ColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top,
                Alignment.Companion.Start, composer4, 0)
            val columnHash: Int = ComposablesKt.getCurrentCompositeKeyHashCode(composer4).hashCode()
            val columnLocals: PersistentCompositionLocalMap = composer4.currentCompositionLocalScope()
            val columnMaterialized: Modifier = ComposedModifierKt.materializeModifier(composer4, columnModifier)
            composer4.startReusableNode()
            if (composer4.inserting) {
              composer4.createNode(constructor)
            } else {
              composer4.useNode()
            }
            Updater.set_impl(composer4, columnPolicy, setMeasurePolicy)
            Updater.set_impl(composer4, columnLocals, setLocals)
            Updater.set_impl(composer4, columnHash, setKeyHash)
            Updater.reconcile_impl(composer4, deactivatedAssertion)
            Updater.set_impl(composer4, columnMaterialized, setModifier)
            // Both texts are empty strings. The first carries its own shimmer modifier and the
            // strong style. The second passes no modifier, and its default mask differs from the
            // first only in the lowest bit, which matches that null modifier.
            DesignSystemTextKt.DesignSystemText_8zvpuuA(ShimmerModifierKt.shimmer(Modifier.Companion, composer4, 6),
                "", DesignSystemTypography.Style.Text4Strong, null, null, 0, false, 0, 0, 0L, null,
                null, composer4, 432, 0, 4088)
            DesignSystemTextKt.DesignSystemText_8zvpuuA(null, "", DesignSystemTypography.Style.Text4, null,
                null, 0, false, 0, 0, 0L, null, null, composer4, 432, 0, 4089)
            // Closes the column and then the box
            composer4.end(true)
            composer4.end(true)
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventEnd()
            }
          } else {
            composer4.skipToGroupEnd()
          }
          Unit
        }
        4 -> {
          val composer8: GapComposer = o1 as GapComposer
          val intValue5: Int = o2 as Int
          // Branches 4, 5 and the last use the same skip check as branch 1. They take no modifier,
          // so only bit 0 and bit 4 are tested.
          if (composer8.shouldExecute(intValue5 and 1, intValue5 and 17 != 16)) {
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventStart("com.galrotro.performer.view.fragment.view.ComposableSingletons\$PerformerAgendaFilterSheetComposablesKt.lambda\$2031981737.<anonymous> (PerformerAgendaFilterSheetComposables.kt:349)")
            }
            // The check icon is loaded from a drawable resource, and the remaining arguments are
            // left null or zero.
            IconKt.Icon_ww6aTOc_2(
                PainterResources_androidKt.painterResource(com.galrotro.android.R.drawable.sg_ic_check_white_24dp,
                    0, composer8), null, null, 0L, composer8, Painter.`$stable` or 0x30, 12)
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventEnd()
            }
          } else {
            composer8.skipToGroupEnd()
          }
          Unit
        }
        5 -> {
          val composer8: GapComposer = o1 as GapComposer
          val intValue5: Int = o2 as Int
          if (composer8.shouldExecute(intValue5 and 1, intValue5 and 17 != 16)) {
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventStart("com.galrotro.performer.view.fragment.view.ComposableSingletons\$PerformerEventRowComposablesKt.lambda$-885258320.<anonymous> (PerformerEventRowComposables.kt:304)")
            }
            // TbdExplainer is called with no changed bits, so its own skip check decides whether
            // it runs.
            PerformerEventRowComposablesKt.TbdExplainer(composer8, 0)
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventEnd()
            }
          } else {
            composer8.skipToGroupEnd()
          }
          Unit
        }
        else -> {
          val composer8: GapComposer = o1 as GapComposer
          val intValue6: Int = o2 as Int
          if (composer8.shouldExecute(intValue6 and 1, intValue6 and 17 != 16)) {
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventStart("com.galrotro.performer.view.fragment.view.PerformerAgendaOpponentsSheetContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PerformerAgendaOpponentsSheetComposables.kt:106)")
            }
            // The indicator gets 32 of vertical padding, with the horizontal padding left at its
            // default. It is centered horizontally through the column-scope align modifier.
            DesignSystemCircularProgressIndicatorKt.DesignSystemCircularProgressIndicator_6a0pyJM(
                ColumnScopeInstance.INSTANCE.align(PaddingKt.`padding_VpY3zN4$default`(
                    Modifier.Companion,
                    0.0f,
                    32.0f,
                    1), Alignment.Companion.CenterHorizontally),
                null,
                0.0f,
                composer8,
                0,
                6)
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventEnd()
            }
          } else {
            composer8.skipToGroupEnd()
          }
          Unit
        }
      }

}
