/*
 * Bundles three unrelated composable bodies behind one Function2<Composer, Int, Unit?> and picks
 * the body by the classId that each public constructor fixes: 0 forwards to OtpVerificationScreen,
 * 2 forwards to GlowupTicketCarouselContent, and 1 draws a design-system button inline. Captured
 * arguments live in eleven generic slots, each constructor fills them in its own order, and invoke
 * undoes that order with matching casts. The button path emits three nested layout nodes: an outer
 * box that is clickable, carries semantics and is clipped to the shape, then a centered box
 * holding the ripple and content padding, then a row with the optional icon and the content. One
 * remembered interaction source is shared by the clickable and the ripple, and the loading
 * indicator is emitted after the row closes.
 */
package com.galrotro.android.auth.view

import ai.sierra.sdk.`AgentConfig$$ExternalSyntheticOutline0`

import androidx.compose.animation.`Scale$$ExternalSyntheticOutline0`
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationKt
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSourceKt
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material.IconKt
import androidx.compose.material.RippleKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.`CacheDrawScope$$ExternalSyntheticLambda0`
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsModifierKt

import com.google.protobuf.`MessageSchema$$ExternalSyntheticOutline1`
import com.galrotro.android.auth.presentation.AuthUiMessage
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsScreenshotHelper
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicatorKt
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicatorStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonIconSpec
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonKt
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.text.DesignSystemTextKt
import com.galrotro.android.event.ui.listing.filters.ListingFiltersTrackingLambda4
import com.galrotro.android.glowupticketscarousel.presentation.Props
import com.galrotro.android.glowupticketscarousel.view.GlowupTicketsCarouselComposablesKt

import kotlin.`LazyKt$$ExternalSyntheticBUOutline0`
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/**
 * Each slot's meaning depends on classId, and only slot2, slot6 and slot9 have fixed types; any
 * change to a constructor's slot order must be matched in its invoke branch, or the casts there
 * throw ClassCastException during composition.
 */
class OneTimePasswordComposablesLambda17 private constructor(
    val classId: Byte,
    val slot0: Any?,
    val slot1: Any?,
    val slot2: Function2<*, *, *>,
    val slot3: Any?,
    val slot4: Any?,
    val slot5: Any?,
    val slot6: Boolean,
    val slot7: Any?,
    val slot8: Any?,
    val slot9: Function0<Unit>,
    internal val slot10: Any?,
) : Function2<Composer, Int, Unit?> {

    /**
     * Tag 0 stores the OTP screen arguments in parameter order, from composables in slot0 through
     * secondContent in slot10.
     */
    constructor(
        composables: OneTimePasswordComposables,
        text: String,
        content: ComposableLambdaImpl,
        secondText: String,
        drawLambda: `CacheDrawScope$$ExternalSyntheticLambda0`,
        callback: Function1<*, *>,
        flag: Boolean,
        message: AuthUiMessage?,
        number: Long?,
        action: Function0<Unit>,
        secondContent: ComposableLambdaImpl,
        changed: Int,
    ) : this(0, composables, text, content, secondText, drawLambda, callback, flag, message, number, action, secondContent)

    /**
     * Tag 1 stores the button arguments out of parameter order: text in slot1, content in slot2,
     * modifier in slot3, style in slot4, onClick in slot9 and shape in slot10. The else branch of
     * invoke reads them back by these positions.
     */
    constructor(
        configuration: DesignSystemControlConfiguration,
        modifier: Modifier,
        onClick: Function0<Unit>,
        isLoading: Boolean,
        text: String,
        shape: CornerBasedShape,
        style: DesignSystemButtonStyle,
        contentPadding: PaddingValues,
        size: DesignSystemButtonSize,
        iconSpec: DesignSystemButtonIconSpec?,
        content: ComposableLambdaImpl,
    ) : this(1, configuration, text, content, modifier, style, contentPadding, isLoading, size, iconSpec, onClick, shape)

    /**
     * Tag 2 shuffles the callbacks into slots: pairCallback to slot2 and action to slot9, which
     * match those fields' fixed types, thirdCallback to slot4, firstCallback to slot5 and
     * secondCallback to slot10. The 2 branch reverses this, so GlowupTicketCarouselContent
     * receives its arguments in this constructor's parameter order.
     */
    constructor(
        modifier: Modifier,
        props: Props,
        screenshotHelper: EventTicketsScreenshotHelper,
        flag: Boolean,
        action: Function0<Unit>,
        pairCallback: Function2<*, *, *>,
        firstCallback: Function1<*, *>,
        secondCallback: Function1<*, *>,
        thirdCallback: Function1<*, *>,
        secondAction: Function0<*>,
        secondPairCallback: Function2<*, *, *>,
        changed: Int,
    ) : this(2, modifier, props, pairCallback, screenshotHelper, thirdCallback, firstCallback, flag, secondAction, secondPairCallback, action, secondCallback)

    /**
     * Returns Unit after emitting its content. It returns null only when the button branch meets a
     * size or style ordinal it has no case for, and it then leaves in the middle of the
     * composition.
     */
    override fun invoke(
        composer: Composer,
        changed: Int,
    ): Unit? {
        // The primary constructor is private, so classId is only ever 0, 1 or 2, and tag 1 is
        // handled by the else branch.
        return when (classId) {
            0.toByte() -> {
                // These casts mirror the first secondary constructor's slot order.
                val composables = slot0 as OneTimePasswordComposables
                val text = slot1 as String
                val content = slot2 as ComposableLambdaImpl
                val secondText = slot3 as String
                val drawLambda = slot4 as `CacheDrawScope$$ExternalSyntheticLambda0`
                val callback = slot5 as Function1<*, *>
                val message = slot7 as AuthUiMessage?
                val number = slot8 as Long?
                val secondContent = slot10 as ComposableLambdaImpl
                // The changed value that invoke receives is not passed on; a fixed value run
                // through updateChangedFlags is used instead.
                composables.OtpVerificationScreen(
                    text,
                    content,
                    secondText,
                    drawLambda,
                    callback,
                    slot6,
                    message,
                    number,
                    slot9,
                    secondContent,
                    composer,
                    updateChangedFlags(
                        805306417,
                    ),
                )
                Unit
            }
            2.toByte() -> {
                // slot2 and slot9 need no cast because their fields are already typed; as in
                // branch 0, a fixed flag value replaces the caller's changed.
                GlowupTicketsCarouselComposablesKt.GlowupTicketCarouselContent(
                    slot0 as Modifier,
                    slot1 as Props,
                    slot3 as EventTicketsScreenshotHelper,
                    slot6,
                    slot9,
                    slot2,
                    slot5 as Function1<*, *>,
                    slot10 as Function1<*, *>,
                    slot4 as Function1<*, *>,
                    slot7 as Function0<*>,
                    slot8 as Function2<*, *, *>,
                    composer,
                    updateChangedFlags(
                        1,
                    ),
                )
                Unit
            }
            else -> {
                // The casts mirror the second constructor, where slot3 holds the modifier and
                // slot10 the shape, not the order the constructor lists its parameters.
                val configuration = slot0 as DesignSystemControlConfiguration
                val modifier = slot3 as Modifier
                val text = slot1 as String
                val shape = slot10 as CornerBasedShape
                val style = slot4 as DesignSystemButtonStyle
                val contentPadding = slot5 as PaddingValues
                val size = slot7 as DesignSystemButtonSize
                val iconSpec = slot8 as DesignSystemButtonIconSpec?
                val content = slot2 as ComposableLambdaImpl
                // Bits 0 and 1 of changed carry the caller's skip hint, and a value of 2 there
                // means no input changed, so shouldExecute may skip the body. For example, changed
                // 2 gives hasChanges false, while 0 or 3 gives true.
                val hasChanges = (changed and 3) != 2
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(changed and 1, hasChanges)) {
                    if (isTraceInProgress()) {
                        traceEventStart("com.galrotro.android.design.compose.component.control.button.DesignSystemButton.<anonymous> (DesignSystemButton.kt:115)")
                    }
                    // Remembers one MutableInteractionSource for this call site. The first
                    // composition sees Composer.Empty and stores a new source, and later passes
                    // reuse it. The same source feeds the clickable below and the ripple on the
                    // inner box, so presses on the outer box drive that ripple.
                    var rememberedSource = gapComposer.rememberedValue()
                    val empty = Composer.Companion.Empty
                    if (rememberedSource === empty) {
                        rememberedSource = InteractionSourceKt.MutableInteractionSource()
                        gapComposer.updateRememberedValue(rememberedSource)
                    }
                    val source = rememberedSource as MutableInteractionSource
                    val enabled = configuration.isEnabled
                    // Clicks run onClick from slot9 and are disabled when the configuration is not
                    // enabled. This indication comes from LocalIndication and is separate from the
                    // themed ripple added to the inner box.
                    val clickableModifier = ClickableKt.`clickable_O2vRcR0$default`(
                        modifier,
                        source,
                        gapComposer.consume(IndicationKt.LocalIndication) as Indication,
                        enabled,
                        null,
                        null,
                        slot9,
                        24,
                    )
                    val isLoading = slot6
                    // Both changed calls run every time because the non-short-circuit or evaluates
                    // both sides. Each call records its value in the slot table, so dropping one
                    // would misalign later remembered values. The semantics block is rebuilt only
                    // when isLoading or text differs from the last pass or when nothing is
                    // remembered yet.
                    val semanticsChanged = gapComposer.changed(isLoading) or gapComposer.changed(text)
                    var semanticsBlock = gapComposer.rememberedValue()
                    if (semanticsChanged || semanticsBlock === empty) {
                        semanticsBlock = ListingFiltersTrackingLambda4(isLoading, text)
                        gapComposer.updateRememberedValue(semanticsBlock)
                    }
                    // Semantics wrap the clickable modifier, and the whole chain is then clipped
                    // to the shape, so everything drawn inside the outer box, including the
                    // ripple, is cut to the button outline.
                    val clippedModifier = ClipKt.clip(
                        SemanticsModifierKt.semantics(clickableModifier, false, semanticsBlock as Function1<*, *>),
                        shape,
                    )
                    // The outer box aligns to the top start and passes its minimum constraints
                    // down, so the centered box is at least as large as the button's minimum size.
                    val outerPolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, true)
                    val outerHash = ComposablesKt.getCurrentCompositeKeyHashCode(gapComposer).hashCode()
                    val outerLocals = gapComposer.currentCompositionLocalScope()
                    val outerModifier = ComposedModifierKt.materializeModifier(gapComposer, clippedModifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // On first composition a new UI node is created. On recomposition the existing
                    // node is reused, and only the setters below update it.
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(constructor)
                    } else {
                        gapComposer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    // Updater.set_impl applies a value when the node is new or the value differs
                    // from the stored one. Each of the three nodes here gets its measure policy,
                    // locals, key hash and modifier in this same sequence.
                    Updater.set_impl(gapComposer, outerPolicy, setMeasurePolicy)
                    val setResolvedCompositionLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    Updater.set_impl(gapComposer, outerLocals, setResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    Updater.set_impl(gapComposer, outerHash, setCompositeKeyHash)
                    val applyOnDeactivatedNodeAssertion = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(gapComposer, applyOnDeactivatedNodeAssertion)
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    Updater.set_impl(gapComposer, outerModifier, setModifier)
                    if (isTraceInProgress()) {
                        traceEventStart("com.galrotro.android.design.compose.component.control.button.toRippleColor (DesignSystemButton.kt:233)")
                    }
                    // Only the first and seventh styles get a themed ripple
                    val ordinal = style.ordinal
                    val rippleColor: Long
                    // Other styles pass Color.Unspecified, which leaves the ripple at its default
                    // color. Each branch opens its own replace group, so a style change swaps
                    // groups instead of mismatching slots.
                    if (ordinal != 0 && ordinal != 6) {
                        gapComposer.startReplaceGroup(545003932)
                        gapComposer.end(false)
                        rippleColor = Color.Unspecified
                    } else {
                        gapComposer.startReplaceGroup(545002755)
                        rippleColor = DesignSystemTheme.Companion.getColors(gapComposer).rippleHighlightAlt
                        gapComposer.end(false)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    val rippleFactory: IndicationNodeFactory = RippleKt.`ripple_H2RKhps$default`(3, rippleColor, false)
                    val companion = Modifier.Companion
                    // Indication is applied before padding, so the ripple covers the whole inner
                    // box, padding area included, while the padding only insets the row.
                    val paddedModifier = PaddingKt.padding(
                        IndicationKt.indication(companion, source, rippleFactory),
                        contentPadding,
                    )
                    // The inner box centers the row and the indicator without forcing its minimum
                    // constraints on them.
                    val centerPolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.Center, false)
                    val centerHash = ComposablesKt.getCurrentCompositeKeyHashCode(gapComposer).hashCode()
                    val centerLocals = gapComposer.currentCompositionLocalScope()
                    val centerModifier = ComposedModifierKt.materializeModifier(gapComposer, paddedModifier)
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(constructor)
                    } else {
                        gapComposer.useNode()
                    }
                    Updater.set_impl(gapComposer, centerPolicy, setMeasurePolicy)
                    Updater.set_impl(gapComposer, centerLocals, setResolvedCompositionLocals)
                    `Scale$$ExternalSyntheticOutline0`.m(centerHash, gapComposer, setCompositeKeyHash, gapComposer, applyOnDeactivatedNodeAssertion)
                    Updater.set_impl(gapComposer, centerModifier, setModifier)
                    DesignSystemTheme.Companion.getDimensions(gapComposer)
                    // The row spaces the icon and the content 8 dp apart and centers them
                    // vertically.
                    val rowPolicy: RowMeasurePolicy = RowKt.rowMeasurePolicy(
                        Arrangement.spacedBy_0680j_4(8.0f),
                        Alignment.Companion.CenterVertically,
                        gapComposer,
                        48,
                    )
                    val rowHash = ComposablesKt.getCurrentCompositeKeyHashCode(gapComposer).hashCode()
                    val rowLocals = gapComposer.currentCompositionLocalScope()
                    val rowModifier = ComposedModifierKt.materializeModifier(gapComposer, companion)
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(constructor)
                    } else {
                        gapComposer.useNode()
                    }
                    Updater.set_impl(gapComposer, rowPolicy, setMeasurePolicy)
                    Updater.set_impl(gapComposer, rowLocals, setResolvedCompositionLocals)
                    `Scale$$ExternalSyntheticOutline0`.m(rowHash, gapComposer, setCompositeKeyHash, gapComposer, applyOnDeactivatedNodeAssertion)
                    Updater.set_impl(gapComposer, rowModifier, setModifier)
                    // 24 is the indicator size for size ordinal 2, the one case the size switch
                    // below leaves unchanged.
                    var indicatorSize = 24.0f
                    // Without an icon spec, an empty group is still opened and closed, so toggling
                    // the icon replaces a group instead of shifting later slots.
                    if (iconSpec == null) {
                        gapComposer.startReplaceGroup(-1251503791)
                        gapComposer.end(false)
                    } else {
                        gapComposer.startReplaceGroup(-1251503790)
                        val iconModifier = SizeKt.size_3ABfNKs(companion, 24.0f)
                        val painter = iconSpec.painter
                        val tint: Long
                        // DefaultTint colors the icon with the style's content text color resolved
                        // through the theme. NoTint passes Color.Unspecified, so the painter keeps
                        // its own colors, and any other spec subtype throws.
                        if (iconSpec is DesignSystemButtonIconSpec.DefaultTint) {
                            gapComposer.startReplaceGroup(-114181320)
                            tint = DesignSystemTextKt.toThemeColor(
                                DesignSystemButtonKt.toContentTextColor(style),
                                gapComposer,
                            )
                            gapComposer.end(false)
                        } else {
                            if (iconSpec !is DesignSystemButtonIconSpec.NoTint) {
                                throw `MessageSchema$$ExternalSyntheticOutline1`.m(gapComposer, -114184982, false)
                            }
                            gapComposer.startReplaceGroup(-114178347)
                            gapComposer.end(false)
                            tint = Color.Unspecified
                        }
                        // No content description is passed, so the icon has no accessibility label
                        // of its own.
                        IconKt.Icon_ww6aTOc_2(
                            painter,
                            null,
                            iconModifier,
                            tint,
                            gapComposer,
                            Painter.`$stable` or 0x1b0,
                            0,
                        )
                        gapComposer.end(false)
                    }
                    // The caller's content follows the icon inside the row and is invoked with a
                    // changed value of 0.
                    content.invoke(gapComposer, 0)
                    gapComposer.startReplaceGroup(-1250796402)
                    gapComposer.end(false)
                    // Closes the row node, so the indicator below becomes the row's sibling inside
                    // the still-open centered box.
                    gapComposer.end(true)
                    // Indicator size follows the button size ordinal: 0 gives 16 dp, 1 gives 20 dp
                    // and 2 keeps 24 dp, while any other ordinal makes invoke return null. For
                    // example, a size with ordinal 1 shows a 20 dp spinner.
                    if (isLoading) {
                        gapComposer.startReplaceGroup(-89555459)
                        when (size.ordinal) {
                            0 -> indicatorSize = 16.0f
                            1 -> indicatorSize = 20.0f
                            2 -> {}
                            else -> {
                                `LazyKt$$ExternalSyntheticBUOutline0`.m()
                                return null
                            }
                        }
                        val indicatorModifier = SizeKt.size_3ABfNKs(companion, indicatorSize)
                        // Style ordinal 6, which also gets the themed ripple, uses the Alt
                        // indicator, ordinals 0 to 5 use Default, and higher ordinals return null.
                        val indicatorStyle = when (style.ordinal) {
                            0, 1, 2, 3, 4, 5 -> DesignSystemCircularProgressIndicatorStyle.Default
                            6 -> DesignSystemCircularProgressIndicatorStyle.Alt
                            else -> {
                                `LazyKt$$ExternalSyntheticBUOutline0`.m()
                                return null
                            }
                        }
                        DesignSystemCircularProgressIndicatorKt.DesignSystemCircularProgressIndicator_6a0pyJM(
                            indicatorModifier,
                            indicatorStyle,
                            2.0f,
                            gapComposer,
                            384,
                            0,
                        )
                        gapComposer.end(false)
                    } else {
                        gapComposer.startReplaceGroup(-89248900)
                        gapComposer.end(false)
                    }
                    if (`AgentConfig$$ExternalSyntheticOutline0`.m(gapComposer, true, true)) {
                        traceEventEnd()
                    }
                } else {
                    // When nothing changed, the body is skipped and the previously emitted button
                    // stays as it was.
                    gapComposer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
