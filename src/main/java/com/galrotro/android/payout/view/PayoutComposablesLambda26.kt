/*
 * Provides five composable bodies behind one Function4 entry point. Each body casts its Any?
 * arguments, so arguments that don't fit the classId throw ClassCastException. Cases 0 and 2 add a
 * hyperlink to a span builder, and case 1 shows an error text under a failed Async state. Case 3
 * and every higher id wrap a Modifier in a click handler that calls the stored function. When a
 * case remembers values, it reads the Composer slots in the same order on every pass, because
 * remembered values are matched by position across recompositions.
 */
package com.galrotro.android.payout.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ripple
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemMarkdownSpan
import com.galrotro.android.design.compose.component.text.DesignSystemSpan
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImageKtLambda0
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.presentation.Async
import com.galrotro.rally.view.legacy.widgets.imagecard.GenericImageCardComposablesLambda5

// Several composable lambdas merged into one class; classId selects the body.
@Suppress("UNCHECKED_CAST")
class PayoutComposablesLambda26(val function: Function1<Any?, Any?>, val classId: Byte) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        // Cases 0 to 2 return Unit and the other cases return the new Modifier. Any classId above
        // 3 falls into the last branch.
        return when (classId.toInt()) {
            0 -> {
                val builder = p1 as DesignSystemSpan.Builder
                val hyperlink = p2 as DesignSystemMarkdownSpan.Hyperlink
                val composer = p3 as Composer
                val changedFlags = p4 as Int
                var dirty = changedFlags
                // When bits 6 of changedFlags are zero, the caller gave no verdict for builder, so
                // it is compared here. The result adds 4 if it changed and 2 if it is equal. Bit 8
                // chooses an identity check through changedInstance instead of an equality check.
                if ((changedFlags and 6) == 0) {
                    dirty = (if (if ((changedFlags and 8) == 0) composer.changed(builder) else composer.changedInstance(builder)) 4 else 2) or changedFlags
                }
                // Does the same for hyperlink one slot higher: if bits 0x30 are unset it is
                // compared, adding 32 if it changed and 16 if it is equal.
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if (if ((changedFlags and 0x40) == 0) composer.changed(hyperlink) else composer.changedInstance(hyperlink)) 32 else 16)
                }
                // The body is skipped only when dirty and 0x93 equals 146, which needs bit 128.
                // Nothing here sets bit 128, so it must arrive in changedFlags. For example,
                // changedFlags 0 with both arguments equal gives dirty 18, and 18 and 0x93 is 18,
                // so the body still runs.
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    if (isTraceInProgress()) {
                        traceEventStart("com.galrotro.android.payout.view.PayoutComposables.AddPayoutButton.<anonymous>.<anonymous> (PayoutComposables.kt:387)")
                    }
                    val url = hyperlink.url
                    // The click wrapper stays in the composition and is rebuilt only when function
                    // changed or the slot is still empty, so later passes hand the same instance
                    // to the builder.
                    val changed = composer.changed(function)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        onClick = SgImageKtLambda0(function, 26)
                        composer.updateRememberedValue(onClick)
                    }
                    // The flags argument moves builder's compare bits 2, 4 and 8 up 12 places and
                    // always sets 0x8000. For example, dirty 18 gives 0x2000, so 0xA000 is passed.
                    builder.hyperlink(
                        url,
                        onClick as Function1<Any?, Unit>,
                        0L,
                        PayoutComposablesLambda31(
                            hyperlink,
                            0,
                        ),
                        composer,
                        0x8000 or ((dirty shl 12) and 0xe000),
                        4,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Jumps to the end of the current group, reusing what the last execution
                    // produced.
                    composer.skipToGroupEnd()
                }
                Unit
            }

            1 -> {
                p1 as AnimatedContentScope
                val state = p2 as Async<*>
                val composer = p3 as Composer
                // This case ignores p4 and has no skip check, so it runs on every call.
                if (isTraceInProgress()) {
                    traceEventStart("com.galrotro.android.account.view.changephone.ChangePhoneComposables.EditPhoneNumber.<anonymous>.<anonymous> (ChangePhoneComposables.kt:244)")
                }
                // Only a failure draws anything. Any other Async state opens and closes an empty
                // group under its own key, so the two outcomes occupy different groups.
                if (state is Async.Failure) {
                    composer.startReplaceGroup(-1544490329)
                    // The message comes from applying function to the failure. A null failure and
                    // a null result both fall back to the generic unknown-error string.
                    val errorFailure = state.failureOrNull() as FailureDomain?
                    var message: String? = if (errorFailure != null) {
                        function(errorFailure) as String?
                    } else {
                        null
                    }
                    // Each branch of the fallback gets its own replace group, because only one
                    // branch calls stringResource.
                    if (message == null) {
                        composer.startReplaceGroup(-326913889)
                        message = stringResource(com.galrotro.android.R.string.sg_error_unknown, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-326915935)
                        composer.endReplaceGroup()
                    }
                    val style = DesignSystemTypography.Style.Text1
                    val color = DesignSystemTypography.Color.Warning
                    DesignSystemTheme.getDimensions(composer)
                    // The message is drawn 8 dp below what comes before it, in Text1 style with
                    // the Warning color.
                    DesignSystemText(
                        Modifier.padding(top = 8.dp),
                        message,
                        style,
                        color,
                        null,
                        0,
                        false,
                        0,
                        0,
                        0L,
                        null,
                        null,
                        composer,
                        3456,
                        0,
                        4080,
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1543993492)
                    composer.endReplaceGroup()
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                Unit
            }

            // Follows the same flow as case 0 except in three places: the id passed to
            // SgImageKtLambda0, the textSecondary theme color instead of 0L, and a final argument
            // of 0 instead of 4.
            2 -> {
                val builder = p1 as DesignSystemSpan.Builder
                val hyperlink = p2 as DesignSystemMarkdownSpan.Hyperlink
                val composer = p3 as Composer
                val changedFlags = p4 as Int
                var dirty = changedFlags
                if ((changedFlags and 6) == 0) {
                    dirty = (if (if ((changedFlags and 8) == 0) composer.changed(builder) else composer.changedInstance(builder)) 4 else 2) or changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if (if ((changedFlags and 0x40) == 0) composer.changed(hyperlink) else composer.changedInstance(hyperlink)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    if (isTraceInProgress()) {
                        traceEventStart("com.galrotro.android.bulkticketsale.view.OntarioPriceCapBannerComposables.OntarioPriceCapBanner.<anonymous>.<anonymous> (OntarioPriceCapBannerComposables.kt:49)")
                    }
                    val url = hyperlink.url
                    val changed = composer.changed(function)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        onClick = SgImageKtLambda0(function, 18)
                        composer.updateRememberedValue(onClick)
                    }
                    builder.hyperlink(
                        url,
                        onClick as Function1<Any?, Unit>,
                        DesignSystemTheme.getColors(composer).textSecondary,
                        PayoutComposablesLambda31(
                            hyperlink,
                            2,
                        ),
                        composer,
                        0x8000 or ((dirty shl 12) and 0xe000),
                        0,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            3 -> {
                val modifier = p1 as Modifier
                val action = p2 as GenericContent.Item.ItemAction.Action
                val composer = p3 as Composer
                val changedFlags = p4 as Int
                // The whole body sits in one replace group, which gives its remembered slot a
                // stable key.
                composer.startReplaceGroup(-1469769458)
                if (isTraceInProgress()) {
                    traceEventStart("com.galrotro.rally.view.legacy.widgets.generic.compose.GenericWidgetsComposables.CompactRow.<anonymous> (GenericWidgetsComposables.kt:457)")
                }
                // Because or does not short-circuit, changed(function) is always recorded. For
                // action, bits 0x70 of changedFlags decide the outcome. A value of 0 gives 0 xor
                // 0x30 = 48, which is above 32 and triggers changedInstance. A value of 32 in the
                // 0x30 bits forces invalid. A value of 16 gives 32, which neither compares nor
                // invalidates.
                val invalid = composer.changed(function) or
                    (((changedFlags and 0x70) xor 0x30) > 32 && composer.changedInstance(action) || (changedFlags and 0x30) == 32)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    // The callback captures both function and action, and it is rebuilt only when
                    // either was judged changed.
                    onClick = GenericImageCardComposablesLambda5(function, action, 1)
                    composer.updateRememberedValue(onClick)
                }
                // The caller's modifier is chained with a click handler, and the result becomes
                // the return value of invoke.
                val clickableModifier = modifier.clickable(onClick = onClick as () -> Unit)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                clickableModifier
            }

            else -> {
                val modifier = p1 as Modifier
                val action = p2 as GenericContent.Item.ItemAction.Action
                val composer = p3 as Composer
                val changedFlags = p4 as Int
                composer.startReplaceGroup(-1130178376)
                if (isTraceInProgress()) {
                    traceEventStart("com.galrotro.rally.view.legacy.widgets.genericlist.compose.GenericRowComposables.GenericRowItem.<anonymous> (GenericRowComposables.kt:67)")
                }
                // The interaction source is created once and never rebuilt, so press state
                // survives recomposition. It occupies the slot before the callback, and that order
                // must not change.
                var rememberedSource = composer.rememberedValue()
                if (rememberedSource === Composer.Empty) {
                    rememberedSource = MutableInteractionSource()
                    composer.updateRememberedValue(rememberedSource)
                }
                val mutableInteractionSource = rememberedSource as MutableInteractionSource
                // A bounded ripple keeps the press effect inside the modifier's bounds.
                val indication = ripple(bounded = true)
                // Uses the same invalidation rule as case 3, worked through there.
                val invalid = composer.changed(function) or
                    (((changedFlags and 0x70) xor 0x30) > 32 && composer.changedInstance(action) || (changedFlags and 0x30) == 32)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = GenericImageCardComposablesLambda5(function, action, 3)
                    composer.updateRememberedValue(onClick)
                }
                // Sets the press feedback explicitly through the shared source and the ripple.
                val clickableModifier = modifier.clickable(
                    interactionSource = mutableInteractionSource,
                    indication = indication,
                    onClick = onClick as () -> Unit,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                clickableModifier
            }
        }
    }
}
