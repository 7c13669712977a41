/*
 * Holds four composable content bodies chosen by classId: a rounded, clickable back-to-map button
 * surface, a text showing an access code, an event info bottom sheet, and remediation content
 * placed inside given padding. Each body casts its captured value and its three arguments, asks
 * the GapComposer whether to execute, wraps the work in trace events while tracing is on, and then
 * emits UI. If the composer says not to execute, the body skips to the end of its group instead.
 * Before deciding, the banner and remediation bodies first record in their flags whether their
 * parameter changed.
 */
package com.galrotro.android.event.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.SurfaceKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.PrimitiveResources_androidKt
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemTextKt
import com.galrotro.android.event.ui.listing.vertical.EventInfoBottomSheetComposablesKt
import com.galrotro.domain.common.model.listings.ApiEventInfoBanner

/**
 * Any classId other than 0, 1 or 2 runs the remediation branch.
 */
internal class EventComposablesLambda9(
    private val classId: Byte,
    private val first: Any?,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(input: Any?, input1: Any?, input2: Any?): Any? {

        if (classId == 0.toByte()) {
            val onClick = first as Function0<Unit>
            val animatedVisibility = input as AnimatedVisibilityScope
            val composer = input1 as Composer
            val scope = input2 as Int

            val composer1 = composer as GapComposer
            // When the composer decides no execution is needed, the else branch skips the group
            // and the UI emitted earlier is kept.
            if (composer1.shouldExecute(scope and 1, (scope and 0x11) != 16)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart("com.galrotro.android.event.ui.BackToMapButton.<anonymous> (EventComposables.kt:1099)")
                }
                val height = SizeKt.height_3ABfNKs(
                    Modifier,
                    PrimitiveResources_androidKt.dimensionResource(composer1, R.dimen.map_mode_button_height),
                )

                // A new EventComposablesLambda14 wrapping onClick is created and stored only when
                // onClick changed or nothing was remembered yet. Recompositions with the same
                // onClick reuse the stored wrapper, so the clickable modifier keeps a stable
                // lambda.
                val changed = composer1.changed(onClick)
                var rememberedOnClick = composer1.rememberedValue()
                if (changed || rememberedOnClick == Composer.Empty) {
                    rememberedOnClick = EventComposablesLambda14(onClick, 0)
                    composer1.updateRememberedValue(rememberedOnClick)
                }

                // The clickable is applied on top of the height modifier, so the touch area
                // matches the button height taken from resources.
                val height2 = ClickableKt.`clickable_oSLSa3U$default`(height, false, null, null, rememberedOnClick as Function0<Unit>, 15)

                // RoundedCornerShape(100) takes a percentage, which rounds the corners fully into
                // a pill shape. The background is the theme's backgroundPrimaryAlt color, and the
                // content comes from a shared composable singleton.
                SurfaceKt.Surface_F_jzlyU(
                    height2,
                    RoundedCornerShapeKt.RoundedCornerShape(100),
                    DesignSystemTheme.getColors(composer1).backgroundPrimaryAlt,
                    0L,
                    null,
                    4.0f,
                    `ComposableSingletons$EventComposablesKt`.`lambda$2080484299`,
                    composer1,
                    1769472,
                    24,
                )

                // The trace end is emitted only while tracing is in progress, which pairs it with
                // the start above.
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
            } else {
                composer1.skipToGroupEnd()
            }
            return Unit
        } else {
            when (classId) {
                1.toByte() -> {
                    val accessCode = first as MutableState<String>
                    val rowScope = input as RowScope
                    val composer = input1 as Composer
                    val scope = input2 as Int

                    val composer1 = composer as GapComposer
                    if (composer1.shouldExecute(scope and 1, (scope and 0x11) != 16)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart("com.galrotro.android.event.ui.ComposePresaleAccessCodeBottomSheet.AccessCodeInput.<anonymous>.<anonymous>.<anonymous> (ComposePresaleAccessCodeBottomSheet.kt:281)")
                        }
                        // Reading accessCode.value here makes this block recompose whenever the
                        // entered code changes.
                        DesignSystemTextKt.DesignSystemText_8zvpuuA(
                            null,
                            accessCode.value,
                            DesignSystemTypography.Style.Text4Strong,
                            DesignSystemTypography.Color.PrimaryAlt,
                            null,
                            0,
                            false,
                            0,
                            0,
                            0L,
                            null,
                            null,
                            composer1,
                            3456,
                            0,
                            4081,
                        )
                        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
                    } else {
                        composer1.skipToGroupEnd()
                    }
                    return Unit
                }
                2.toByte() -> {
                    val banner = first as ApiEventInfoBanner
                    val modifier = input as Modifier
                    val composer = input1 as Composer
                    var scope = input2 as Int

                    // If the low bits of the incoming flags say nothing about modifier, the
                    // composer is asked: 4 is ORed in if modifier changed, 2 if it did not. For
                    // example, flags 0 with an unchanged modifier become 2.
                    if ((scope and 6) == 0) {
                        scope = scope or (if ((composer as GapComposer).changed(modifier)) 4 else 2)
                    }
                    val composer1 = composer as GapComposer
                    if (composer1.shouldExecute(scope and 1, (scope and 0x13) != 18)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart("com.galrotro.android.event.ui.MapboxUiEventFragment.EventScreenBottomSheets.<anonymous>.<anonymous> (MapboxUiEventFragment.kt:1217)")
                        }
                        // The modifier gets system-bar window insets padding before it is passed
                        // on, so the sheet's content stays clear of the status and navigation
                        // bars.
                        EventInfoBottomSheetComposablesKt.EventInfoBottomSheet(
                            WindowInsetsPadding_androidKt.windowInsetsPadding(modifier, WindowInsetsPadding_androidKt.systemBarsLambda),
                            banner,
                            composer1,
                            ApiEventInfoBanner.`$stable` shl 3,
                        )
                        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
                    } else {
                        composer1.skipToGroupEnd()
                    }
                    return Unit
                }
                else -> {
                    val props = first as RemediationComposables.Props
                    val paddingValues = input as PaddingValues
                    val composer = input1 as Composer
                    var scope = input2 as Int

                    // This fills in the flags the same way as the banner branch, based here on
                    // whether paddingValues changed.
                    if ((scope and 6) == 0) {
                        scope = scope or (if ((composer as GapComposer).changed(paddingValues)) 4 else 2)
                    }
                    val composer1 = composer as GapComposer
                    if (composer1.shouldExecute(scope and 1, (scope and 19) != 18)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart("com.galrotro.android.event.ui.RemediationComposables.RemediationScreen.<anonymous> (RemediationComposables.kt:57)")
                        }
                        // The caller's padding is applied to a fresh Modifier, and that is the
                        // only modifier RemediationContent receives; props are passed through
                        // unchanged.
                        val modifier2 = PaddingKt.padding(Modifier, paddingValues)
                        RemediationComposables.RemediationContent(props, modifier2, composer1, 384)
                        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
                    } else {
                        composer1.skipToGroupEnd()
                    }
                    return Unit
                }
            }
        }
    }
}
