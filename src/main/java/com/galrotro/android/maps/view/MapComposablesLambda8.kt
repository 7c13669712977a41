/*
 * Supplies several Compose three-argument callbacks from one class, with classId choosing the
 * branch and one dp offset shared by all. Branch 0 draws the Mapbox attribution, raised by that
 * offset. Branches 1 to 4 are measure blocks that grow, shrink or pad a child by the offset
 * converted to pixels, then hand placement to EventComposablesLambda15 or
 * ComposeVerticalListHeaderLambda3. Each branch casts its arguments to the types it expects, so
 * callers must pass arguments matching the classId.
 */
package com.galrotro.android.maps.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import com.mapbox.maps.extension.compose.ornaments.attribution.MapAttributionScope
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.event.ui.EventComposablesLambda15
import com.galrotro.android.event.ui.listing.vertical.ComposeVerticalListHeaderLambda3

// Shared lambda: classId 0 draws the map attribution, the others are layout measure blocks.
class MapComposablesLambda8(
    value: Float,
    param: Byte
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The branch selector comes from the second constructor argument.
     */
    val classId = param

    /**
     * The offset is in dp; the measure branches round it to whole pixels at the current density.
     */
    val `$bottomSheetOffset` = value

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        when (classId.toInt()) {
            0 -> {
                val attribution = p1 as MapAttributionScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // The attribution sits at the bottom end with 8dp inner padding and the secondary
                // icon color at 30% alpha, lifted by the offset as bottom padding.
                val content: @Composable MapAttributionScope.() -> Unit = {
                    Attribution(
                        Modifier.padding(bottom = `$bottomSheetOffset`.dp),
                        PaddingValues(8.0F.dp, 8.0F.dp, 8.0F.dp, 8.0F.dp),
                        Alignment.BottomEnd,
                        DesignSystemTheme.colors.iconSecondary.copy(alpha = 0.3F)
                    )
                }
                // Runs the composable content with the composer handed to this lambda
                @Suppress("UNCHECKED_CAST")
                val attributionContent = content as (MapAttributionScope, Composer, Int) -> Unit
                attributionContent(attribution, composer, changed)
                return Unit
            }

            1 -> {
                val receiver2 = p1 as MeasureScope
                val layout = p2 as Measurable
                val duration = p3 as Constraints
                // Example: an offset of 56 at density 2 is 112 px. With maxHeight 1000, the child
                // is measured at exactly 1112 while the layout reports 1000, so the child extends
                // past the layout by the offset.
                val bottomSheetPx = with(receiver2) { `$bottomSheetOffset`.dp.roundToPx() }
                val targetHeight = duration.maxHeight + bottomSheetPx
                val placeable = layout.measure(
                    duration.copy(
                        minHeight = targetHeight,
                        maxHeight = targetHeight
                    )
                )
                return receiver2.layout(
                    width = placeable.width,
                    height = duration.maxHeight
                ) {
                    EventComposablesLambda15(placeable, bottomSheetPx, 1).invoke(this)
                }
            }

            // Branches 1 and 2 measure in the same way and differ only in the last argument passed
            // to EventComposablesLambda15.
            2 -> {
                val receiver2 = p1 as MeasureScope
                val layout = p2 as Measurable
                val duration = p3 as Constraints
                val bottomSheetPx = with(receiver2) { `$bottomSheetOffset`.dp.roundToPx() }
                val targetHeight = duration.maxHeight + bottomSheetPx
                val placeable = layout.measure(
                    duration.copy(
                        minHeight = targetHeight,
                        maxHeight = targetHeight
                    )
                )
                return receiver2.layout(
                    width = placeable.width,
                    height = duration.maxHeight
                ) {
                    EventComposablesLambda15(placeable, bottomSheetPx, 0).invoke(this)
                }
            }

            3 -> {
                val receiver4 = p1 as MeasureScope
                val layout = p2 as Measurable
                val duration = p3 as Constraints
                val placeable = layout.measure(duration)
                // The layout fills a bounded max width; when the width is unbounded it takes the
                // child's own width.
                val targetWidth = if (duration.hasBoundedWidth) {
                    duration.maxWidth
                } else {
                    placeable.width
                }
                return receiver4.layout(
                    width = targetWidth,
                    height = placeable.height
                ) {
                    // The header placer receives the chosen width, the child and the raw dp
                    // offset, not the offset in pixels.
                    ComposeVerticalListHeaderLambda3(targetWidth, placeable, `$bottomSheetOffset`).invoke(this)
                }
            }

            else -> {
                val measureScope = p1 as MeasureScope
                val layout = p2 as Measurable
                val duration = p3 as Constraints
                val sheetHeight = with(measureScope) { `$bottomSheetOffset`.dp.roundToPx() }
                // Shrinking the vertical constraints by the sheet height keeps child plus padding
                // within the original max height; for example, a 112 px sheet with max 1000 lets
                // the child reach at most 888.
                val placeable = layout.measure(duration.offset(vertical = -sheetHeight))
                var topOffset = placeable.height
                // Empty content gets no extra space
                topOffset = if (topOffset != 0) sheetHeight else 0
                // Example: a 300 px child with a 112 px sheet gives a 412 px layout, and a 0 px
                // child gives 0.
                return measureScope.layout(
                    width = placeable.width,
                    height = placeable.height + topOffset
                ) {
                    EventComposablesLambda15(placeable, topOffset, 4).invoke(this)
                }
            }
        }
    }
}
