/*
 * Acts as one four-argument function object whose classId picks which of eleven bodies runs, so a
 * single class can stand in for many composable lambdas. In every branch p3 is the Composer, which
 * is cast to GapComposer, and p4 is an Int of change flags, while p1 and p2 are that branch's own
 * inputs. Ids 0, 8 and 9, and any unmatched id, open a replace group, build a Modifier from p1 and
 * return it. Ids 1 to 7 decide through shouldExecute whether to run or skip their body, and return
 * Unit. Trace events are opened and closed only while tracing is in progress, and each
 * startReplaceGroup is matched by composer.end(false) before the branch returns.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.compose.extensions.toColor
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.common.ui.ColorRgb
import com.galrotro.performer.presentation.props.PerformerInfoProps
import com.galrotro.performer.presentation.props.PerformerScreen
import com.galrotro.presentation.props.successOrNull

// Bodies of several composable lambdas of the performer screens, selected by classId.
class PerformerToolbarComposableLambda(val classId: Byte) :
    (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Each cast throws ClassCastException when an argument does not have the type its branch
     * expects, including a Composer that is not a GapComposer, so callers must pair each classId
     * with the argument order that branch reads.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // classId is fixed for the instance, and every value not listed here, from 10 upward or
        // negative, falls to the else branch.
        return when (classId) {
            0.toByte() -> {
                val modifier = p1 as Modifier
                val rgb = p2 as ColorRgb
                val composer = p3 as Composer
                p4 as Int
                composer as GapComposer
                // This group must be closed by composer.end(false) on the way out, or the
                // composer's group nesting would be left unbalanced for whatever is composed next.
                composer.startReplaceGroup(-769824870)
                if (isTraceInProgress()) {
                    traceEventStart(
                        "com.galrotro.performer.view.fragment.view.AgendaLogo.<anonymous> (PerformerToolbar.kt:346)"
                    )
                }
                // The circle background is drawn first and the content is then clipped to the same
                // CircleShape, so both the fill and anything drawn inside stay round. The color
                // comes from converting the ColorRgb with toColor.
                val clipedMod = modifier.background(rgb.toColor(), shape = CircleShape)
                    .clip(CircleShape)
                // Padding placed after the clip insets the content by space1 inside the circle,
                // which leaves a space1-wide band of the background color around it.
                val clipedPaddedModifier = clipedMod.padding(DesignSystemTheme.dimensions.space1)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.end(false)
                // Returns the built Modifier rather than Unit, so the caller uses this branch as a
                // modifier factory.
                clipedPaddedModifier
            }

            1.toByte() -> {
                val toolbarScope = p1 as PerformerToolbarScope
                val uiModel = p2 as PerformerScreen
                val composer = p3 as Composer
                val changed = p4 as Int
                composer as GapComposer
                // The second argument is false only when changed masked with 0x81 equals 128, that
                // is, bit 128 is set and bit 1 is clear. For example, changed = 128 allows
                // skipping, while 129 or 0 runs the body.
                if (composer.shouldExecute(changed and 1, changed and 0x81 != 128)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "com.galrotro.performer.view.fragment.view.ComposableSingletons\$PerformerToolbarKt.lambda$-1389215178.<anonymous> (PerformerToolbar.kt:872)"
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // On a skip, skipToGroupEnd keeps whatever this group composed last time
                    // instead of running the body again.
                    composer.skipToGroupEnd()
                }
                Unit
            }

            2.toByte() -> {
                val toolbarScope = p1 as PerformerToolbarScope
                val uiModel = p2 as PerformerScreen
                val composer = p3 as Composer
                val changed = p4 as Int
                composer as GapComposer
                // Read once up front, so that the same performerInfo instance feeds both the
                // follow state and the share callback below.
                val performerInfoProps = uiModel.performerInfo
                var dirty = changed
                // If the bits under mask 6 are all zero, the caller gave no verdict on
                // toolbarScope, so the composer compares it itself. Bit 8 selects changedInstance
                // (identity) over changed (equality), and the result ORs in 4 for changed or 2 for
                // unchanged.
                if (changed and 6 == 0) {
                    dirty = dirty or if (
                        if (changed and 8 == 0) composer.changed(toolbarScope)
                        else composer.changedInstance(toolbarScope)
                    ) 4 else 2
                }
                // The same check is made for uiModel in the next slot: when the bits under mask 48
                // are zero, 32 marks it changed and 16 marks it unchanged.
                if (changed and 48 == 0) {
                    dirty = dirty or if (composer.changed(uiModel)) 32 else 16
                }
                // 0x93 keeps bits 1, 2, 16 and 128, and the result equals 146 only when both
                // inputs are marked unchanged, bit 128 is set and bit 1 is clear. For example,
                // dirty = 146 may skip, but dirty = 148 (toolbarScope changed) masks to 144 and
                // runs the body.
                if (composer.shouldExecute(dirty and 1, dirty and 0x93 != 146)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "com.galrotro.performer.view.fragment.view.ComposableSingletons\$PerformerToolbarKt.lambda$1465572799.<anonymous> (PerformerToolbar.kt:157)"
                        )
                    }
                    // followState is non-null only when successOrNull yields a TrackingStatus, and
                    // that nullness alone decides whether the follow content is visible.
                    val followState =
                        performerInfoProps.trackingStatus.successOrNull<PerformerInfoProps.TrackingStatus>()
                    val hasFollowButton = followState != null
                    // As hasFollowButton flips, the follow content fades in or out rather than
                    // appearing abruptly. Its content lambda is wrapped by
                    // rememberComposableLambda under a fixed key, so the same lambda object is
                    // kept across recompositions; it captures uiModel, followState and
                    // toolbarScope.
                    AnimatedVisibility(
                        visible = hasFollowButton,
                        enter = fadeIn(),
                        exit = fadeOut(),
                        content = rememberComposableLambda(
                            1422162919,
                            composer,
                            `PerformerEventListComposablesKt$$ExternalSyntheticLambda7`(
                                uiModel,
                                followState,
                                toolbarScope,
                                1.toByte()
                            )
                        )
                    )

                    val description =
                        stringResource(composer, R.string.sg_share_performer_description)
                    // Only a 2 dp end inset is added, and the start inset is explicitly zero.
                    val iconModifier = Modifier.padding(start = 0.dp, end = 2.dp)
                    // This comparison decides whether the cached share callback is stale; it runs
                    // on every execution so that the composer's reads stay in the same order each
                    // time.
                    val performerInfoChanged = composer.changed(performerInfoProps)
                    var onShare = composer.rememberedValue()
                    // The share callback is rebuilt when performerInfoProps differs from the last
                    // composition, or on first composition while the slot still holds
                    // Composer.Empty. Otherwise the cached instance is reused, so Action receives
                    // the same lambda object between compositions.
                    if (performerInfoChanged || onShare === Composer.Empty) {
                        onShare = `PerformerToolbarKt$$ExternalSyntheticLambda11`(1.toByte(), performerInfoProps)
                        composer.updateRememberedValue(onShare)
                    }
                    // Draws the share icon with the localized description as its text and the
                    // end-padded modifier, and wires a press to the remembered callback.
                    toolbarScope.Action(
                        iconRes = R.drawable.sg_ic_menu_share,
                        text = description,
                        modifier = iconModifier,
                        action = onShare as () -> Unit,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            3.toByte() -> {
                val toolbarScope = p1 as PerformerToolbarScope
                val uiModel = p2 as PerformerScreen
                val composer = p3 as Composer
                val changed = p4 as Int
                composer as GapComposer
                var dirty = changed
                if (changed and 6 == 0) {
                    dirty = dirty or if (
                        if (changed and 8 == 0) composer.changed(toolbarScope)
                        else composer.changedInstance(toolbarScope)
                    ) 4 else 2
                }
                // Only toolbarScope is checked here, so 0x83 keeps bits 1, 2 and 128. For example,
                // dirty = 130 (unchanged, bit 128 set) may skip, while dirty = 132 masks to 128
                // and runs the body.
                if (composer.shouldExecute(dirty and 1, dirty and 0x83 != 130)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "com.galrotro.performer.view.fragment.view.ComposableSingletons\$PerformerToolbarKt.lambda$1381989496.<anonymous> (PerformerToolbar.kt:857)"
                        )
                    }
                    val description = stringResource(composer, R.string.sg_back)
                    // The back callback is built from a fixed byte id alone, with nothing from
                    // this composition, so it is created on first composition and reused
                    // afterwards without any changed() check.
                    var onBack = composer.rememberedValue()
                    if (onBack === Composer.Empty) {
                        onBack = `PerformerScreenComposablesKt$$ExternalSyntheticLambda0`(1.toByte())
                        composer.updateRememberedValue(onBack)
                    }
                    // Shows the wide back arrow with the localized back label and no extra
                    // modifier.
                    toolbarScope.Action(
                        iconRes = R.drawable.sg_back_arrow_wide,
                        text = description,
                        action = onBack as () -> Unit,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            4.toByte() -> {
                val itemScope = p1 as LazyItemScope
                p2 as Int
                val composer = p3 as Composer
                val dirty = p4 as Int
                composer as GapComposer
                // Uses the same skip rule as id 1: the body can be skipped only when dirty masked
                // with 0x81 is 128.
                if (composer.shouldExecute(dirty and 1, dirty and 0x81 != 128)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "com.galrotro.performer.view.fragment.view.ComposableSingletons\$PerformerAgendaEventListComposablesKt.lambda$86740851.<anonymous> (PerformerAgendaEventListComposables.kt:246)"
                        )
                    }
                    // Draws one loading placeholder row for this lazy item, passing a null
                    // modifier and 0 as the change flags.
                    AgendaRowEventLoading(modifier = null, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            5.toByte() -> {
                val itemScope = p1 as LazyItemScope
                p2 as Int
                val composer = p3 as Composer
                val dirty = p4 as Int
                composer as GapComposer
                if (composer.shouldExecute(dirty and 1, dirty and 0x81 != 128)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "com.galrotro.performer.view.fragment.view.ComposableSingletons\$PerformerAgendaEventListComposablesKt.lambda$-914315020.<anonymous> (PerformerAgendaEventListComposables.kt:252)"
                        )
                    }
                    // Draws the same placeholder row as id 4, under the same skip rule.
                    AgendaRowEventLoading(modifier = null, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            6.toByte() -> {
                val moreCount = p1 as Int
                val modifier = p2 as Modifier
                val composer = p3 as Composer
                val changed = p4 as Int
                composer as GapComposer
                var dirty = changed
                if (changed and 6 == 0) {
                    // moreCount is an Int, so changed compares it by value: 4 is ORed in when it
                    // differs from last time, 2 when it is equal.
                    dirty = dirty or if (composer.changed(moreCount)) 4 else 2
                }
                if (changed and 48 == 0) {
                    dirty = dirty or if (composer.changed(modifier)) 32 else 16
                }
                // The body can be skipped only when dirty masked with 0x93 equals 146, meaning
                // both moreCount and modifier are marked unchanged, bit 128 is set and bit 1 is
                // clear.
                if (composer.shouldExecute(dirty and 1, dirty and 0x93 != 146)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "com.galrotro.performer.view.fragment.view.ComposableSingletons\$PerformerAgendaFilterPillComposablesKt.lambda$-273046671.<anonymous> (PerformerAgendaFilterPillComposables.kt:215)"
                        )
                    }
                    // moreCount is the single format argument of facepile_overflow_text, and a
                    // space1 end inset is added on top of the caller's modifier.
                    DesignSystemText(
                        text = stringResource(
                            R.string.facepile_overflow_text,
                            arrayOf<Any>(moreCount),
                            composer
                        ),
                        style = DesignSystemTypography.Style.Text3,
                        modifier = modifier.padding(end = DesignSystemTheme.dimensions.space1),
                        composer = composer,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            7.toByte() -> {
                val uiModel = p1 as PerformerScreen
                val modifier = p2 as Modifier
                val composer = p3 as Composer
                val changed = p4 as Int
                composer as GapComposer
                var dirty = changed
                if (changed and 6 == 0) {
                    // The uiModel comparison uses changed, that is equality, and ORs in 4 or 2,
                    // just as moreCount does in id 6.
                    dirty = dirty or if (composer.changed(uiModel)) 4 else 2
                }
                if (changed and 48 == 0) {
                    dirty = dirty or if (composer.changed(modifier)) 32 else 16
                }
                if (composer.shouldExecute(dirty and 1, dirty and 0x93 != 146)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "com.galrotro.performer.view.fragment.view.ComposableSingletons\$PerformerToolbarKt.lambda$-880871581.<anonymous> (PerformerToolbar.kt:864)"
                        )
                    }
                    // The performer name is drawn as Heading3 on a single line and ends with an
                    // ellipsis when it is too long.
                    DesignSystemText(
                        text = uiModel.performerInfo.performerName,
                        style = DesignSystemTypography.Style.Heading3,
                        modifier = modifier,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        composer = composer,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            8.toByte() -> {
                val baseModifier = p1 as Modifier
                val onClick = p2 as () -> Unit
                val composer = p3 as Composer
                p4 as Int
                composer as GapComposer
                composer.startReplaceGroup(-2129380992)
                if (isTraceInProgress()) {
                    traceEventStart(
                        "com.galrotro.performer.view.fragment.view.FilterPill.<anonymous> (PerformerAgendaFilterPillComposables.kt:285)"
                    )
                }
                // Adds the onClick handler to the caller's modifier, and the result is what this
                // branch returns.
                val horizontalPaddedAndClickable =
                    baseModifier
                        .clickable(
                            onClick = onClick,
                        )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.end(false)
                horizontalPaddedAndClickable
            }

            9.toByte() -> {
                val baseModifier = p1 as Modifier
                val onClick = p2 as () -> Unit
                val composer = p3 as Composer
                p4 as Int
                composer as GapComposer
                composer.startReplaceGroup(-1144094441)
                if (isTraceInProgress()) {
                    traceEventStart(
                        "com.galrotro.performer.view.fragment.view.Callout.<anonymous> (PerformerEventRowComposables.kt:383)"
                    )
                }
                // Same shape as id 8 under its own group key: the caller's modifier gains a click
                // handler and is returned.
                val modifier = baseModifier
                    .clickable(
                        onClick = onClick,
                    )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.end(false)
                modifier
            }

            else -> {
                val baseModifier = p1 as Modifier
                val onClick = p2 as () -> Unit
                val composer = p3 as Composer
                p4 as Int
                composer as GapComposer
                composer.startReplaceGroup(309873317)
                if (isTraceInProgress()) {
                    traceEventStart(
                        "com.galrotro.performer.view.fragment.view.AgendaCallout.<anonymous> (PerformerToolbar.kt:379)"
                    )
                }
                // Makes the caller's modifier clickable with onClick and returns it, inside a
                // replace group of its own.
                val modifier = baseModifier
                    .clickable(
                        onClick = onClick
                    )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.end(false)
                modifier
            }
        }
    }
}
