/*
 * Holds the bodies of four unrelated three-argument lambdas, chosen by classId: a measure block
 * that widens its child by 4dp, two row contents that each draw a 24dp icon, a spacer and a text
 * label (directions and street view), and a tracking heart icon whose painter and tint come in a
 * Pair. The composable branches take the Composer and an Int of flags from the second and third
 * arguments. They run their body only when shouldExecute allows it and otherwise skip to the end
 * of the group. The measure branch returns the layout result; the others return Unit.
 */
package com.galrotro.android.venue.view.fragment

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.IconKt
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.Constraints
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacerKt
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.text.DesignSystemTextKt
import com.galrotro.android.event.ui.EventComposablesLambda15

/**
 * Body shared by several three-argument lambdas; [classId] selects which one runs.
 */
class VenueEventsComposablesLambda14(private val classId: Byte) : (Any?, Any?, Any?) -> Any? {

    /**
     * The arguments are untyped, so each branch casts them; a classId paired with the wrong kinds
     * of argument fails with a ClassCastException at the first cast.
     */
    override operator fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        // Shared setup: branches 1 and 2 use the horizontal spacing, and every icon branch uses
        // the Modifier companion for its 24dp size.
        val horizontal = Spacing.Horizontal.INSTANCE
        val companion = Modifier.Companion.`$$INSTANCE`
        when (classId.toInt()) {
            0 -> {
                // Layout that measures the child 4dp wider than the incoming constraints
                val scope = first as MeasureScope
                val measurable = second as Measurable
                val constraints = third as Constraints
                // Converts 4dp to whole pixels at the scope's density, for example 10 pixels at
                // density 2.5.
                val extraWidth = scope.roundToPx_0680j_4(4.0f)
                val value = constraints.value
                // Both the minimum and the maximum width grow by extraWidth, so an incoming width
                // range of 0..300 with extraWidth 10 measures the child against 10..310 pixels.
                val placeable: Placeable = measurable.measure_BRTryo0(
                    Constraints.`copy_Zbe2FdA$default`(
                        value,
                        Constraints.getMinWidth_impl(value) + extraWidth,
                        Constraints.getMaxWidth_impl(constraints.value) + extraWidth,
                        0,
                        0,
                        12
                    )
                )
                // The reported size is the child's measured size, so the layout can be wider than
                // the incoming maximum; placement is handed to EventComposablesLambda15 with the
                // placeable and extraWidth.
                return MeasureScope.`layout$default`(
                    scope,
                    placeable.width,
                    placeable.height,
                    EventComposablesLambda15(placeable, extraWidth, 3.toByte())
                )
            }
            1 -> {
                val composer = second as GapComposer
                val flags = third as Int
                // The second argument to shouldExecute is false only when the bits masked by 0x11
                // equal exactly 16; the trace calls bracket the body only while tracing is on.
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.galrotro.android.venue.view.fragment.ComposableSingletons\$VenueCollapsingToolbarComposablesKt.lambda\$-111142973.<anonymous> (VenueCollapsingToolbarComposables.kt:285)")
                    }
                    // Loads the directions drawable; the icon gets a null content description, so
                    // only the label next to it names the action.
                    val painter = PainterResources_androidKt.painterResource(
                        com.galrotro.android.R.drawable.venue_ic_directions,
                        0,
                        composer
                    )
                    // The tint is read from the theme's colours each time the body runs.
                    val iconPrimary = DesignSystemTheme.Companion.getColors(composer).iconPrimary
                    IconKt.Icon_ww6aTOc_2(
                        painter,
                        null,
                        SizeKt.size_3ABfNKs(companion, 24.0f),
                        iconPrimary,
                        composer,
                        Painter.`$stable` or 0x1b0,
                        0
                    )
                    // Separates the icon and the label with the horizontal spacing.
                    DesignSystemSpacerKt.DesignSystemSpacer(horizontal, composer, 6)
                    // The label text is the venue_get_directions string, in Text2 style and
                    // Primary colour.
                    DesignSystemTextKt.DesignSystemText_8zvpuuA(
                        null,
                        StringResources_androidKt.stringResource(
                            composer,
                            com.galrotro.android.R.string.venue_get_directions
                        ),
                        DesignSystemTypography.Style.Text2,
                        DesignSystemTypography.Color.Primary,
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
                        4081
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // When the body is skipped, the icon and label from the previous run are kept.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Mirrors branch 1 with the street-view drawable and the venue_show_street_view label;
            // the two branches are separate copies, so any layout change must be made in both.
            2 -> {
                val composer = second as GapComposer
                val flags = third as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.galrotro.android.venue.view.fragment.ComposableSingletons\$VenueCollapsingToolbarComposablesKt.lambda\$2000719226.<anonymous> (VenueCollapsingToolbarComposables.kt:304)")
                    }
                    val painter = PainterResources_androidKt.painterResource(
                        com.galrotro.android.R.drawable.venue_ic_street_view,
                        0,
                        composer
                    )
                    val iconPrimary = DesignSystemTheme.Companion.getColors(composer).iconPrimary
                    IconKt.Icon_ww6aTOc_2(
                        painter,
                        null,
                        SizeKt.size_3ABfNKs(companion, 24.0f),
                        iconPrimary,
                        composer,
                        Painter.`$stable` or 0x1b0,
                        0
                    )
                    DesignSystemSpacerKt.DesignSystemSpacer(horizontal, composer, 6)
                    DesignSystemTextKt.DesignSystemText_8zvpuuA(
                        null,
                        StringResources_androidKt.stringResource(
                            composer,
                            com.galrotro.android.R.string.venue_show_street_view
                        ),
                        DesignSystemTypography.Style.Text2,
                        DesignSystemTypography.Color.Primary,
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
            else -> {
                // Tracking heart icon; the pair holds the painter and its tint
                val pair = first as Pair<*, *>
                val composer = second as GapComposer
                var flags = third as Int
                // When the bits masked by 6 are clear, the pair's change state is worked out here:
                // bit 8 chooses changedInstance over changed, and the answer merges in 4 if the
                // pair changed or 2 if not.
                if ((flags and 6) == 0) {
                    val pairChanged = if ((flags and 8) == 0) composer.changed(pair) else composer.changedInstance(pair)
                    flags = flags or if (pairChanged) 4 else 2
                }
                // Here the mask is 0x13, and the second argument is false only at exactly 18; for
                // example, incoming flags 0 with an unchanged pair become 2, which gives true.
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.galrotro.android.venue.view.fragment.ComposableSingletons\$VenueTrackingHeartComposablesKt.lambda\$1734265911.<anonymous> (VenueTrackingHeartComposables.kt:51)")
                    }
                    // The pair must hold a Painter first and a Color second; the Color is
                    // unwrapped to its raw value for the tint parameter.
                    val painter = pair.first as Painter
                    val tint = (pair.second as Color).value
                    val modifier = SizeKt.size_3ABfNKs(companion, 24.0f)
                    // Unlike branches 1 and 2, this icon carries the sg_tracking string as its
                    // content description, and no label is drawn beside it.
                    IconKt.Icon_ww6aTOc_2(
                        painter,
                        StringResources_androidKt.stringResource(composer, com.galrotro.android.R.string.sg_tracking),
                        modifier,
                        tint,
                        composer,
                        Painter.`$stable` or 0x180,
                        0
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // When the body is skipped, the previously drawn heart stays.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
