/*
 * Implements one three-argument function whose classId picks among 30 separate bodies used as
 * Compose content. Most bodies are span-text builders that return a String, or slot contents for
 * rows, columns, lazy items, animated visibility and map ornaments that return Unit; one body is a
 * layout measure block that returns a measure result. The caller fixes classId at construction,
 * then passes the receiver scope as p1, the Composer as p2 and the changed bitmask as p3, or a
 * MeasureScope, Measurable and Constraints for the measure block; each branch casts these, and a
 * wrong type throws ClassCastException. Text branches open a replace group and must close it with
 * end(false) before returning, while slot branches either compose their children or call
 * skipToGroupEnd, depending on the changed bits. Any classId that is not matched, negative bytes
 * included, falls to the last branch, which yields the promo-code retry text.
 */
package com.galrotro.android.promocodes.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

import com.mapbox.maps.extension.compose.ornaments.logo.MapLogoScope
import com.mapbox.maps.extension.compose.ornaments.scalebar.MapScaleBarScope
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetHeader
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemSpan
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.ExpandableTextButtonScope
import com.galrotro.android.event.ui.EventToolbarPopupComposables
import com.galrotro.android.event.ui.listing.vertical.ComposeVerticalListHeader
import com.galrotro.android.event.ui.quantityupfront.QuantityUpfrontComposables
import com.galrotro.android.glowupticketscarousel.view.FooterNotesExpandButton
import com.galrotro.android.notificationhub.view.NotificationHubComposables
import com.galrotro.android.notificationhub.view.NotificationRowComposables
import com.galrotro.android.panorama.view.PanoramaComposables
import com.galrotro.android.trustsignals.view.TrustSignalsComposables

/**
 * The only state is classId, so what invoke does is decided entirely by classId, the three
 * arguments and the composer's own state.
 */
public class PromoCodeToastLambda10(val classId: Byte) : Function3<Any?, Any?, Any?, Any?>  {
  /**
   * Returns a String from the span branches (0, 1, 2, 5, 21, 22, 23, 28 and else), a measure
   * result from branch 12 and Unit from every other branch, so the caller has to read the Any?
   * result according to the classId it created.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    when (classId) {
      // Claiming text for the promo-code toast; p1 is cast only to check the receiver type and is
      // not used further, and p3 is not read at all.
      0.toByte() -> {
        p1 as DesignSystemSpan.Builder
        val composer: Composer = p2 as Composer
        composer as GapComposer
        // The fixed integer is this body's group key, and this startReplaceGroup must be matched
        // by composer.end(false) on the way out; returning without that call would leave the
        // composer's group structure unbalanced.
        composer.startReplaceGroup(733499574)
        // The tracing calls run only while a trace is in progress, so ordinary rendering never
        // builds the trace string.
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart("com.galrotro.android.promocodes.view.PromoCodeToast.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PromoCodeToast.kt:143)")
        }
        val text: String = stringResource(
          composer,
          R.string.promo_code_toast_claiming
        )
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd()
        }
        // Closes the replace group with false because no layout node was opened inside it, only a
        // resource read.
        composer.end(false)
        return text
      }
      1.toByte() -> {
        p1 as DesignSystemSpan.Builder
        val composer: Composer = p2 as Composer
        composer as GapComposer
        composer.startReplaceGroup(-2033232021)
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart("com.galrotro.android.event.ui.listing.AdaWarningDialogComposables.AdaWarningDialogContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AdaWarningDialogComposables.kt:152)")
        }
        // One trailing space is appended to the resource text, so text placed directly after it in
        // the same span does not run into it.
        val text: String = stringResource(
                  composer,
                  R.string.ada_i_agree_to
                ) + " "
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd()
        }
        composer.end(false)
        return text
      }
      2.toByte() -> {
        p1 as DesignSystemSpan.Builder
        val composer: Composer = p2 as Composer
        composer as GapComposer
        composer.startReplaceGroup(1956871356)
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart("com.galrotro.android.event.ui.listing.AdaWarningDialogComposables.AdaWarningDialogContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AdaWarningDialogComposables.kt:154)")
        }
        // Terms label read on its own in a separate group, so it can be styled apart from the
        // agreement text in branch 1.
        val text: String = stringResource(
          composer,
          R.string.ada_terms_and_conditions
        )
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd()
        }
        composer.end(false)
        return text
      }
      // Slot content shown inside an animated visibility transition; the scope in p1 is checked
      // but not otherwise used.
      3.toByte() -> {
        p1 as AnimatedVisibilityScope
        val composer: Composer = p2 as Composer
        // The changed mask arrives boxed as Any?, so the cast fails with ClassCastException if the
        // caller passes anything but an Int.
        val changed: Int = p3 as Int
        // Worked case: with changed = 16 the masked value is 16, so mustExecute is false and the
        // composer may skip; with changed = 17 (low force bit set) or 0 the masked value differs
        // from 16 and the body runs.
        val mustExecute: Boolean = (changed and 17) != 16
        val forceBit: Int = changed and 1
        composer as GapComposer
        // shouldExecute chooses between composing the body and skipToGroupEnd, which keeps the
        // content recorded on the previous pass for this group.
        if (composer.shouldExecute(forceBit, mustExecute)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart("com.galrotro.android.event.ui.listing.toolbar.ComposableSingletons\$EventUiToolbarKt.lambda$1620525867.<anonymous> (EventUiToolbar.kt:243)")
          }
          DesignSystemTheme.getDimensions(composer)
          DesignSystemTheme.getDimensions(composer)
          // The popup is inset 8 dp on every side before it is handed to AllInPricingPopup.
          val modifier: Modifier = Modifier.padding(all = 8.dp)
          EventToolbarPopupComposables.AllInPricingPopup(384, 0, composer, modifier)
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        } else {
          // Skipping leaves the earlier children in place without calling them again, which is
          // only valid because none of this body's inputs are reported as changed.
          composer.skipToGroupEnd()
        }
        return Unit
      }
      4.toByte() -> {
        p1 as RowScope
        val composer: Composer = p2 as Composer
        val changed: Int = p3 as Int
        val mustExecute: Boolean = (changed and 17) != 16
        val forceBit: Int = changed and 1
        composer as GapComposer
        if (composer.shouldExecute(forceBit, mustExecute)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart("com.galrotro.android.event.ui.listing.vertical.ComposableSingletons\$ComposeVerticalListHeaderKt.lambda$569193193.<anonymous> (ComposeVerticalListHeader.kt:73)")
          }
          // Two loading placeholders, 160 dp and then 100 dp, are laid out in that order inside
          // the row.
          ComposeVerticalListHeader.LoadingPlaceholder(160.dp, composer, 54)
          ComposeVerticalListHeader.LoadingPlaceholder(100.dp, composer, 54)
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      5.toByte() -> {
        p1 as DesignSystemSpan.Builder
        val composer: Composer = p2 as Composer
        composer as GapComposer
        composer.startReplaceGroup(-322537449)
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart("com.galrotro.android.event.ui.listing.vertical.VerticalListRowItemComposables.ContentTop.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (VerticalListRowItemComposables.kt:279)")
        }
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd()
        }
        composer.end(false)
        // Returns a single space without reading any resource, yet still opens and closes its own
        // replace group, so the composer sees the same group structure as in the other text
        // branches.
        return " "
      }
      6.toByte() -> {
        p1 as LazyItemScope
        val composer: Composer = p2 as Composer
        val changed: Int = p3 as Int
        val mustExecute: Boolean = (changed and 17) != 16
        val forceBit: Int = changed and 1
        composer as GapComposer
        if (composer.shouldExecute(forceBit, mustExecute)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart("com.galrotro.android.event.ui.quantityupfront.ComposableSingletons\$QuantityUpfrontComposablesKt.lambda$-2095011830.<anonymous> (QuantityUpfrontComposables.kt:266)")
          }
          // Header for the quantity sheet: the resource string becomes the title, and null and
          // false are passed for the remaining header parameters.
          BottomSheetHeader(
            stringResource(composer, R.string.quantity_upfront_heading),
            null,
            null,
            false,
            false,
            composer,
            3072,
            22
          )
          // A small vertical spacer follows the header, so the next lazy item starts below it.
          DesignSystemSpacer(
            Spacing.Vertical.Small,
            composer,
            6
          )
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      7.toByte() -> {
        p1 as LazyItemScope
        val composer: Composer = p2 as Composer
        val changed: Int = p3 as Int
        val mustExecute: Boolean = (changed and 17) != 16
        val forceBit: Int = changed and 1
        composer as GapComposer
        if (composer.shouldExecute(forceBit, mustExecute)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart("com.galrotro.android.event.ui.quantityupfront.ComposableSingletons\$QuantityUpfrontComposablesKt.lambda$-2003153599.<anonymous> (QuantityUpfrontComposables.kt:301)")
          }
          QuantityUpfrontComposables.SeatedTogetherLabel(
            composer,
            6
          )
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      8.toByte() -> {
        p1 as LazyItemScope
        val composer: Composer = p2 as Composer
        val changed: Int = p3 as Int
        val mustExecute: Boolean = (changed and 17) != 16
        val forceBit: Int = changed and 1
        composer as GapComposer
        if (composer.shouldExecute(forceBit, mustExecute)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart("com.galrotro.android.event.ui.quantityupfront.ComposableSingletons\$QuantityUpfrontComposablesKt.lambda$-138850459.<anonymous> (QuantityUpfrontComposables.kt:316)")
          }
          DesignSystemSpacer(
            Spacing.Vertical.Standard,
            composer,
            6
          )
          // Children in the card row are spaced 12 dp apart; this arrangement and vertical
          // centring feed the measure policy built below.
          val arrangement = Arrangement.spacedBy(12.dp)
          DesignSystemTheme.getDimensions(composer)
          // Order matters: the 20 dp horizontal padding comes before the background, so the
          // tertiary background and its card shape are drawn inside that inset instead of reaching
          // the edges of the list.
          val cardModifier: Modifier = Modifier
                .padding(horizontal = 20.dp)
                .background(
                  DesignSystemTheme.getColors(composer).backgroundTertiary,
                  DesignSystemTheme.getShapes(composer).card
                )
          DesignSystemTheme.getDimensions(composer)
          // The border reuses the card shape so its outline follows the background's corners, and
          // paddingLayoutMargins comes last, so the text and image sit inside the bordered area
          // rather than on the border.
          val rowModifier: Modifier = cardModifier
                .border(
                  1.dp,
                  DesignSystemTheme.getColors(composer).borderPrimary,
                  DesignSystemTheme.getShapes(composer).card
                )
                .paddingLayoutMargins()
          // The row measure policy built from the 12 dp spacing and vertical centring is installed
          // on the node below.
          val measurePolicy: RowMeasurePolicy = rowMeasurePolicy(arrangement, Alignment.CenterVertically, composer, 54)
          // The key hash, the composition locals and the resolved modifier are gathered before the
          // node starts because the updaters below write them into it; materializeModifier
          // resolves any composed modifiers in rowModifier against this composer.
          val compositeKeyHash: Int = ComposablesKt.getCurrentCompositeKeyHashCode(composer).hashCode()
          val localMap: PersistentCompositionLocalMap = composer.currentCompositionLocalScope()
          val materialized: Modifier = ComposedModifierKt.materializeModifier(composer, rowModifier)
          val constructor: () -> ComposeUiNode = ComposeUiNode.Constructor
          // emits the row layout node inline
          composer.startReusableNode()
          // On the first composition the node is created with the ComposeUiNode constructor; on
          // later passes the existing node is reused, and the setters below write only values that
          // differ from what the node already holds.
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          Updater.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
          Updater.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
          Updater.set_impl(composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
          Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
          Updater.set_impl(composer, materialized, ComposeUiNode.SetModifier)
          val description: String = stringResource(
            composer,
            R.string.listings_filters_all_in_pricing_description
          )
          // weight(1f, true), taken from RowScopeInstance, makes the description fill the width
          // left over after the image, so long text wraps instead of pushing the image out of the
          // row.
          DesignSystemText(
            with(RowScopeInstance) { Modifier.weight(1f, true) },
            description,
            DesignSystemTypography.Style.Text4,
            null, null, 0, false, 0, 0, 0L, null, null,
            composer,
            384,
            0,
            4088
          )
          // The image is 40 dp tall and kept square by aspectRatio(1f); its content description is
          // null, so accessibility services announce only the text beside it.
          Image(
            painterResource(R.drawable.aip, 0, composer),
            null,
            Modifier.height(40.dp).aspectRatio(1f, false),
            null,
            null,
            0f,
            null,
            composer,
            Painter.`$stable` or 0x1b0,
            120
          )
          // end(true) closes the node opened by startReusableNode, and the text and image composed
          // above become its children; leaving it out would leave the node open for the rest of
          // the lazy item.
          composer.end(true)
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      9.toByte() -> {
        p1 as LazyItemScope
        val composer: Composer = p2 as Composer
        val changed: Int = p3 as Int
        val mustExecute: Boolean = (changed and 17) != 16
        val forceBit: Int = changed and 1
        composer as GapComposer
        if (composer.shouldExecute(forceBit, mustExecute)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart("com.galrotro.android.event.ui.quantityupfront.ComposableSingletons\$QuantityUpfrontComposablesKt.lambda$967215580.<anonymous> (QuantityUpfrontComposables.kt:353)")
          }
          DesignSystemSpacer(
            Spacing.Vertical.Standard,
            composer,
            6
          )
          DesignSystemTheme.getDimensions(composer)
          // The verified badge is inset 20 dp horizontally, the same inset the card in branch 8
          // uses, after a standard vertical spacer.
          val modifier: Modifier = Modifier.padding(horizontal = 20.dp)
          TrustSignalsComposables.VerifiedByGalroTro(
            modifier,
            TrustSignalsComposables.VerifiedBySgViewConfig.Medium,
            composer,
            432,
            0
          )
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      10.toByte() -> {
        p1 as LazyItemScope
        val composer: Composer = p2 as Composer
        val changed: Int = p3 as Int
        val mustExecute: Boolean = (changed and 17) != 16
        val forceBit: Int = changed and 1
        composer as GapComposer
        if (composer.shouldExecute(forceBit, mustExecute)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart("com.galrotro.android.event.ui.quantityupfront.ComposableSingletons\$QuantityUpfrontComposablesKt.lambda$-512584894.<anonymous> (QuantityUpfrontComposables.kt:363)")
          }
          // This lazy item only adds a small vertical gap and emits no other content.
          DesignSystemSpacer(
            Spacing.Vertical.Small,
            composer,
            6
          )
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      11.toByte() -> {
        // The scope is kept because it is passed straight on to FooterNotesExpandButton, unlike
        // the unused receivers in the other branches.
        val scope: ExpandableTextButtonScope = p1 as ExpandableTextButtonScope
        val composer: Composer = p2 as Composer
        val changed: Int = p3 as Int
        // dirty starts from the caller's mask and may gain bits describing whether the scope
        // argument changed.
        var dirty: Int = changed
        // When neither bit 2 nor bit 4 is set in changed, the scope's change state is unknown, so
        // the composer compares it: 4 marks it changed, 2 marks it unchanged.
        if (changed and 6 == 0) {
          dirty = dirty or (if ((composer as GapComposer).changed(scope)) 4 else 2)
        }
        // Worked case: changed = 16 with an unchanged scope gives dirty = 18, so mustExecute is
        // false and the body may be skipped; with a changed scope dirty = 20, masked to 16, so the
        // body runs.
        val mustExecute: Boolean = (dirty and 19) != 18
        val forceBit: Int = dirty and 1
        composer as GapComposer
        if (composer.shouldExecute(forceBit, mustExecute)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart("com.galrotro.android.glowupticketscarousel.view.ComposableSingletons\$TicketCarouselComposablesKt.lambda$-1798475394.<anonymous> (TicketCarouselComposables.kt:656)")
          }
          // Only bits 1 to 3 (dirty and 14) are passed on, so the button learns whether the scope
          // changed and the bits meant for this body stay out.
          FooterNotesExpandButton(
            scope,
            composer,
            dirty and 14
          )
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      12.toByte() -> {
        val scope: MeasureScope = p1 as MeasureScope
        val measurable: Measurable = p2 as Measurable
        val constraints: Constraints = p3 as Constraints
        // barcode height follows its aspect ratio, kept within the incoming height bounds
        val maxBarcodeHeight: Int = (constraints.maxWidth / 0.6955645f).toInt()
        // Worked case: with incoming height bounds 0..400 the 494 is clamped to 400, and with
        // 0..600 it stays 494; the Int.MAX_VALUE case falls back to maxHeight.
        val minBarcodeHeight: Int = maxBarcodeHeight.coerceIn(constraints.minHeight, constraints.maxHeight)
        // Only minHeight is raised, while maxHeight and both width bounds are kept, so the child
        // can end up taller than the computed height but not shorter, and its width stays within
        // the parent's bounds.
        val barcodeConstraints: Constraints = constraints.copy(minHeight = minBarcodeHeight)
        val barcodePlaceable: Placeable = measurable.measure(barcodeConstraints)
        // The layout takes the child's measured size rather than the computed height, and places
        // the child at the top start corner, which placeRelative mirrors in right-to-left layouts.
        return scope.layout(barcodePlaceable.width, barcodePlaceable.height) {
          barcodePlaceable.placeRelative(0, 0)
        }
      }
      13.toByte() -> {
        p1 as RowScope
        val composer: Composer = p2 as Composer
        val changed: Int = p3 as Int
        val mustExecute: Boolean = (changed and 17) != 16
        val forceBit: Int = changed and 1
        composer as GapComposer
        if (composer.shouldExecute(forceBit, mustExecute)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart("com.galrotro.android.helpchat.view.ComposableSingletons\$HelpChatComposablesKt.lambda$900549283.<anonymous> (HelpChatComposables.kt:166)")
          }
          // End-chat label in Text2 style and primary colour; a null first argument gives the text
          // no modifier.
          DesignSystemText(
            null,
            stringResource(composer, R.string.help_chat_end_chat),
            DesignSystemTypography.Style.Text2,
            DesignSystemTypography.Color.Primary,
            null, 0, false, 0, 0, 0L, null, null,
            composer,
            3456,
            0,
            4081
          )
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      14.toByte() -> {
        p1 as MapScaleBarScope
        val composer: Composer = p2 as Composer
        val changed: Int = p3 as Int
        val mustExecute: Boolean = (changed and 17) != 16
        val forceBit: Int = changed and 1
        composer as GapComposer
        if (composer.shouldExecute(forceBit, mustExecute)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart("com.galrotro.android.maps.view.ComposableSingletons\$MapComposablesKt.lambda$-575833030.<anonymous> (MapComposables.kt:479)")
          }
          // No child is composed inside this map scale bar slot; when the body runs it only opens
          // and closes a trace.
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      15.toByte() -> {
        p1 as MapLogoScope
        val composer: Composer = p2 as Composer
        val changed: Int = p3 as Int
        val mustExecute: Boolean = (changed and 17) != 16
        val forceBit: Int = changed and 1
        composer as GapComposer
        if (composer.shouldExecute(forceBit, mustExecute)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart("com.galrotro.android.maps.view.ComposableSingletons\$MapComposablesKt.lambda$110916123.<anonymous> (MapComposables.kt:488)")
          }
          // No child is composed inside this map logo slot, so when it runs it emits nothing
          // beyond the trace calls.
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      16.toByte() -> {
        p1 as MapScaleBarScope
        val composer: Composer = p2 as Composer
        val changed: Int = p3 as Int
        val mustExecute: Boolean = (changed and 17) != 16
        val forceBit: Int = changed and 1
        composer as GapComposer
        if (composer.shouldExecute(forceBit, mustExecute)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart("com.galrotro.android.maps.view.ComposableSingletons\$ParkingMapKt.lambda$-764475250.<anonymous> (ParkingMap.kt:123)")
          }
          // Parking-map scale bar slot with no child composed, the same pattern as branch 14.
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      17.toByte() -> {
        p1 as MapLogoScope
        val composer: Composer = p2 as Composer
        val changed: Int = p3 as Int
        val mustExecute: Boolean = (changed and 17) != 16
        val forceBit: Int = changed and 1
        composer as GapComposer
        if (composer.shouldExecute(forceBit, mustExecute)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart("com.galrotro.android.maps.view.ComposableSingletons\$ParkingMapKt.lambda$-2131941393.<anonymous> (ParkingMap.kt:132)")
          }
          // Parking-map logo slot with no child composed, the same pattern as branch 15.
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      18.toByte() -> {
        p1 as ColumnScope
        val composer: Composer = p2 as Composer
        val changed: Int = p3 as Int
        val mustExecute: Boolean = (changed and 17) != 16
        val forceBit: Int = changed and 1
        composer as GapComposer
        if (composer.shouldExecute(forceBit, mustExecute)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart("com.galrotro.android.notificationhub.view.ComposableSingletons\$NotificationHubComposablesKt.lambda$-1257058863.<anonymous> (NotificationHubComposables.kt:208)")
          }
          // Empty state for the notification list: the bell tile comes first, then PlaceholderCopy
          // receives the empty title and the empty message strings, in that order.
          NotificationHubComposables.BellTile(
            composer,
            6
          )
          NotificationHubComposables.PlaceholderCopy(
            stringResource(
              composer,
              R.string.notification_hub_empty_title
            ),
            stringResource(
              composer,
              R.string.notification_hub_empty_message
            ),
            composer,
            384
          )
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      19.toByte() -> {
        p1 as RowScope
        val composer: Composer = p2 as Composer
        val changed: Int = p3 as Int
        val mustExecute: Boolean = (changed and 17) != 16
        val forceBit: Int = changed and 1
        composer as GapComposer
        if (composer.shouldExecute(forceBit, mustExecute)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart("com.galrotro.android.notificationhub.view.ComposableSingletons\$NotificationRowComposablesKt.lambda$-249889150.<anonymous> (NotificationRowComposables.kt:97)")
          }
          // Swipe background behind a notification row; it gets only the composer and a mask, so
          // nothing from the row scope reaches it.
          NotificationRowComposables.DeleteSwipeBackground(
            composer,
            6
          )
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      20.toByte() -> {
        p1 as AnimatedVisibilityScope
        val composer: Composer = p2 as Composer
        val changed: Int = p3 as Int
        val mustExecute: Boolean = (changed and 17) != 16
        val forceBit: Int = changed and 1
        composer as GapComposer
        if (composer.shouldExecute(forceBit, mustExecute)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart("com.galrotro.android.notificationhub.view.ComposableSingletons\$NotificationRowComposablesKt.lambda$-1019840169.<anonymous> (NotificationRowComposables.kt:277)")
          }
          // Placeholder tile shown while this animated content is visible, with true as its only
          // value argument.
          NotificationRowComposables.PlaceholderTile(
            true,
            composer,
            54
          )
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      21.toByte() -> {
        p1 as DesignSystemSpan.Builder
        val composer: Composer = p2 as Composer
        composer as GapComposer
        composer.startReplaceGroup(-2056460587)
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart("com.galrotro.android.notificationhub.view.NotificationRowComposables.ClaimFailure.<anonymous>.<anonymous>.<anonymous> (NotificationRowComposables.kt:401)")
        }
        // Retry text for a failed claim, read inside its own replace group like the other span
        // branches.
        val text: String = stringResource(
          composer,
          R.string.notification_hub_claim_retry
        )
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd()
        }
        composer.end(false)
        return text
      }
      22.toByte() -> {
        p1 as DesignSystemSpan.Builder
        val composer: Composer = p2 as Composer
        composer as GapComposer
        composer.startReplaceGroup(129838285)
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart("com.galrotro.android.notificationhub.view.NotificationRowComposables.ClaimedConfirmation.<anonymous>.<anonymous> (NotificationRowComposables.kt:341)")
        }
        // Claimed confirmation text; this group and the space in branch 23 have different keys, so
        // each is tracked separately.
        val text: String = stringResource(
          composer,
          R.string.notification_hub_claimed
        )
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd()
        }
        composer.end(false)
        return text
      }
      23.toByte() -> {
        p1 as DesignSystemSpan.Builder
        val composer: Composer = p2 as Composer
        composer as GapComposer
        composer.startReplaceGroup(1388976961)
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart("com.galrotro.android.notificationhub.view.NotificationRowComposables.ClaimedConfirmation.<anonymous>.<anonymous> (NotificationRowComposables.kt:362)")
        }
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd()
        }
        composer.end(false)
        // Returns a single space with no resource read, like branch 5, but under its own group
        // key.
        return " "
      }
      24.toByte() -> {
        p1 as AnimatedVisibilityScope
        val composer: Composer = p2 as Composer
        val changed: Int = p3 as Int
        val mustExecute: Boolean = (changed and 17) != 16
        val forceBit: Int = changed and 1
        composer as GapComposer
        if (composer.shouldExecute(forceBit, mustExecute)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart("com.galrotro.android.panorama.view.ComposableSingletons\$PanoramaComposablesKt.lambda$796500170.<anonymous> (PanoramaComposables.kt:291)")
          }
          // Hint overlay inside animated visibility, with null passed as its first argument.
          PanoramaComposables.PanoramaHintOverlay(
            null,
            composer,
            48
          )
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      25.toByte() -> {
        p1 as AnimatedVisibilityScope
        val composer: Composer = p2 as Composer
        val changed: Int = p3 as Int
        val mustExecute: Boolean = (changed and 17) != 16
        val forceBit: Int = changed and 1
        composer as GapComposer
        if (composer.shouldExecute(forceBit, mustExecute)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart("com.galrotro.android.payout.view.ComposableSingletons\$PayoutComposablesKt.lambda$-1915212464.<anonymous> (PayoutComposables.kt:313)")
          }
          // A full-size box hosts the spinner, so the indicator is centred in whatever space the
          // animated content is given.
          val boxModifier: Modifier = Modifier.fillMaxSize()
          // Center alignment with false for propagating minimum constraints lets the spinner
          // measure at its own size instead of being stretched to the box's minimum.
          val measurePolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(
                    Alignment.Center,
                    false
                  )
          val compositeKeyHash: Int = ComposablesKt.getCurrentCompositeKeyHashCode(composer).hashCode()
          val localMap: PersistentCompositionLocalMap = composer.currentCompositionLocalScope()
          val materialized: Modifier = ComposedModifierKt.materializeModifier(composer, boxModifier)
          val constructor: () -> ComposeUiNode = ComposeUiNode.Constructor
          // emits the box layout node inline
          composer.startReusableNode()
          // Same create-or-reuse pattern as the row node in branch 8; end(true) below closes this
          // box once the indicator has been composed inside it.
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          Updater.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
          Updater.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
          Updater.set_impl(composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
          Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
          Updater.set_impl(composer, materialized, ComposeUiNode.SetModifier)
          // The test tag lets UI tests find the loading spinner by that exact string.
          DesignSystemCircularProgressIndicator(
            Modifier.testTag("payout_loading_indicator"),
            null,
            0.dp,
            composer,
            6,
            6
          )
          composer.end(true)
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      26.toByte() -> {
        p1 as RowScope
        val composer: Composer = p2 as Composer
        val changed: Int = p3 as Int
        val mustExecute: Boolean = (changed and 17) != 16
        val forceBit: Int = changed and 1
        composer as GapComposer
        if (composer.shouldExecute(forceBit, mustExecute)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart("com.galrotro.android.payout.view.ComposableSingletons\$PayoutInputComposablesKt.lambda$-738982101.<anonymous> (PayoutInputComposables.kt:181)")
          }
          // Uses the platform's built-in OK string from android.R, so the button label follows the
          // device language without an app resource.
          Text(
            stringResource(
              composer,
              android.R.string.ok
            ),
            null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
            composer,
            0,
            0,
            262142
          )
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      27.toByte() -> {
        p1 as RowScope
        val composer: Composer = p2 as Composer
        val changed: Int = p3 as Int
        val mustExecute: Boolean = (changed and 17) != 16
        val forceBit: Int = changed and 1
        composer as GapComposer
        if (composer.shouldExecute(forceBit, mustExecute)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart("com.galrotro.android.payout.view.ComposableSingletons\$PayoutInputComposablesKt.lambda$347977449.<anonymous> (PayoutInputComposables.kt:186)")
          }
          // Platform cancel string, composed the same way as the OK label in branch 26.
          Text(
            stringResource(
              composer,
              android.R.string.cancel
            ),
            null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
            composer,
            0,
            0,
            262142
          )
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      28.toByte() -> {
        p1 as DesignSystemSpan.Builder
        val composer: Composer = p2 as Composer
        composer as GapComposer
        composer.startReplaceGroup(-1218563196)
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart("com.galrotro.android.promocodes.view.PromoCodeToast.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PromoCodeToast.kt:147)")
        }
        // Claimed text for the promo-code toast, the counterpart of the claiming text in branch 0.
        val text: String = stringResource(
          composer,
          R.string.promo_code_toast_claimed
        )
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd()
        }
        composer.end(false)
        return text
      }
      else -> {
        // Reached for classId 29 and for every other byte not matched above, so an unexpected
        // classId still returns the promo-code retry text rather than failing.
        p1 as DesignSystemSpan.Builder
        val composer: Composer = p2 as Composer
        composer as GapComposer
        composer.startReplaceGroup(1165899686)
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart("com.galrotro.android.promocodes.view.PromoCodeToast.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PromoCodeToast.kt:153)")
        }
        val text: String = stringResource(
          composer,
          R.string.promo_code_toast_retry
        )
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd()
        }
        composer.end(false)
        return text
      }
    }
  }
}
