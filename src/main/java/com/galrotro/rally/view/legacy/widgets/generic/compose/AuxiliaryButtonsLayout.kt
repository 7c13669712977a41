/*
 * Lays out one or two text buttons, either side by side in equal-width columns or stacked at full
 * width. The choice depends on each button's minimum intrinsic width. The buttons are tagged with
 * layout ids inside a single Layout, and a remembered MeasurePolicy finds them by those ids,
 * measures them and places them. Clicks pass each button's action to the caller's handler.
 */
package com.galrotro.rally.view.legacy.widgets.generic.compose

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentProps
import kotlin.math.max

@Composable
fun AuxiliaryButtonsLayout(
    modifier: Modifier,
    button1: GenericContentProps.Button,
    button2: GenericContentProps.Button?,
    handleAction: (GenericContent.Item.ItemAction.Action) -> Unit,
    verticalSpacing: Dp = 8.dp,
    horizontalSpacing: Dp = 8.dp
) {
    // The policy is rebuilt only when button2 or a spacing changes. Button1 is not a key because
    // the policy reads it only through its measurable.
    val measurePolicy = remember(
        button2,
        horizontalSpacing,
        verticalSpacing
    ) {
        MeasurePolicy { measurables, constraints ->
            val measurable1 = measurables.first { it.layoutId == "button1" }
            val measurable2 = measurables.find { it.layoutId == "button2" }

            // This count agrees with measurable2 because button2 being non-null is the only case
            // in which the content emits the second child.
            val totalChildren = if (button2 == null) 1 else 2

            val minWidth1 = measurable1.minIntrinsicWidth(constraints.maxHeight)

            val minWidth2 = measurable2?.minIntrinsicWidth(constraints.maxHeight) ?: 0

            // With a single button the spacing is zero, so that button gets the whole width and no
            // gap is added to the height.
            val horizontalSpacingPx = if (measurable2 != null) {
                horizontalSpacing.toPx().toInt()
            } else {
                0
            }

            val verticalSpacingPx = if (measurable2 != null) {
                verticalSpacing.toPx().toInt()
            } else {
                0
            }

            // Button should display inline horizontally if:
            // The available space per button must be at least the minimum required width of both buttons
            val availableSingleWidth = (constraints.maxWidth - horizontalSpacingPx) / totalChildren
            // For example, with maxWidth 400px, spacing 24px and two buttons, each column is
            // 188px. The buttons stay inline unless either one needs more than 188px, and a lone
            // button is always inline.
            val shouldDisplayInline = !(button2 != null && (minWidth1 > availableSingleWidth || minWidth2 > availableSingleWidth))

            val placeable1: Placeable
            val placeable2: Placeable?
            val layoutHeight: Int
            val layoutWidth = constraints.maxWidth

            when (shouldDisplayInline) {
                true -> {
                    // Fixing both the minimum and maximum width makes each button fill exactly its
                    // column.
                    val singleButtonConstraints = constraints.copy(
                        minWidth = availableSingleWidth,
                        maxWidth = availableSingleWidth
                    )

                    // measure
                    placeable1 = measurable1.measure(singleButtonConstraints)
                    placeable2 = measurable2?.measure(singleButtonConstraints)

                    // layout size
                    layoutHeight = max(placeable1.height, placeable2?.height ?: 0)
                }

                false -> {
                    // Stacked buttons are forced to full width, and the height constraints stay as
                    // passed in.
                    val verticalConstraints = constraints.copy(minWidth = constraints.maxWidth)

                    // measure
                    placeable1 = measurable1.measure(verticalConstraints)
                    placeable2 = measurable2?.measure(verticalConstraints)
                    layoutHeight = placeable1.height + (placeable2?.height ?: 0) + verticalSpacingPx
                }
            }

            layout(layoutWidth, layoutHeight) {
                when (shouldDisplayInline) {
                    true -> {
                        placeable1.placeRelative(0, 0)
                        // The second button starts one column plus the spacing from the left edge:
                        // with the numbers above, 188 + 24 = 212px.
                        placeable2?.placeRelative((availableSingleWidth + (horizontalSpacing.value * density)).toInt(), 0)
                    }
                    false -> {
                        placeable1.placeRelative(0, 0)
                        // The second button sits below the first, separated by the vertical
                        // spacing.
                        placeable2?.placeRelative(0, placeable1.height + (verticalSpacing.value * density).toInt())
                    }
                }
            }
        }
    }

    Layout(
        modifier = modifier.then(Modifier.wrapContentHeight()),
        measurePolicy = measurePolicy,
        content = {
            DesignSystemTextButton(
                modifier = Modifier.layoutId("button1"),
                style = GenericWidgetsComposables.buttonStyle(button1.action),
                text = button1.text,
                onClick = {
                    handleAction(button1.action)
                }
            )

            button2?.let {
                // Emitted only when button2 is non-null, which is why measurable2 is null
                // otherwise.
                DesignSystemTextButton(
                    modifier = Modifier.layoutId("button2"),
                    style = GenericWidgetsComposables.buttonStyle(it.action),
                    text = it.text,
                    onClick = {
                        handleAction(it.action)
                    }
                )
            }
        }
    )
}
