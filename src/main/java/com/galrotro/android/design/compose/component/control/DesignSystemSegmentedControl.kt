/*
 * Draws a row of options over a highlight box that animates to the selected option's measured
 * position and width. Each option reports its width through onSizeChanged into a shared saveable
 * list of offset and width pairs, and the highlight reads its targets from that list at the
 * current index. When the caller passes selectedIndex, that value decides the selection; otherwise
 * internal saveable state does. A click updates the internal state only in the uncontrolled case
 * and always calls onOptionSelected. Until the first width animation finishes with a measured
 * target, animations take zero time, so the highlight appears in place instead of sliding in from
 * zero.
 */
package com.galrotro.android.design.compose.component.control

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.compose.extensions.ifTrue
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import kotlin.math.roundToInt

@Suppress("DesignSystemFunctionComposableNaming")
@Composable
public fun DesignSystemSegmentedControl(
    options: ArrayList<SegmentedControlOption>,
    onOptionSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
    selectedIndex: Int? = null,
    configuration: DesignSystemControlConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration(),
    padding: Dp = 0.dp,
) {
    val density = LocalDensity.current
    // Keyed on options.size, so a change in option count resets the internal selection to the
    // first option and clears the stored positions and the first-run flag below.
    var internalSelectedIndex by rememberSaveable(options.size) { mutableIntStateOf(0) }
    // A non-null caller value always wins, and internalSelectedIndex is then ignored, even if it
    // was set earlier.
    val currentSelectedIndex = selectedIndex ?: internalSelectedIndex

    // Store Option Positions
    val optionPositions = rememberSaveable(options.size) { mutableStateOf(listOf<OptionPosition>()) }
    // Stays false until the width animation finishes toward a real measured width, and it is never
    // set back to false for the same option count.
    val hasCalculated = rememberSaveable(options.size) { mutableStateOf(false) }

    // Animation specs
    val animationSpec = remember(hasCalculated.value) {
        tween<Float>(
            durationMillis = if (hasCalculated.value) 300 else 0,
            easing = FastOutSlowInEasing
        )
    }

    // Animated indicator position and size
    val animatedOffsetPx = animateFloatAsState(
        targetValue = optionPositions.value.getOrNull(currentSelectedIndex)?.offset ?: 0f,
        animationSpec = animationSpec,
        label = "indicator_offset"
    )
    // This is null while the selected option has no measured entry yet or its index is out of
    // range, and the highlight then animates toward a width of 0.
    val targetWidth = optionPositions.value.getOrNull(currentSelectedIndex)?.width
    // The listener ignores finishes toward the 0 fallback, so only a finish toward a measured
    // width turns on sliding.
    val animatedWidthPx = animateFloatAsState(
        targetValue = targetWidth ?: 0f,
        animationSpec = animationSpec,
        label = "indicator_width",
        finishedListener = { if (targetWidth != null) hasCalculated.value = true }
    )

    // A minimum intrinsic height gives the fillMaxHeight layers inside a bounded height, so the
    // highlight matches the height of the option row.
    Box(
        modifier = modifier
            .clip(DesignSystemTheme.shapes.segmentedControl)
            .background(DesignSystemTheme.colors.backgroundTertiary, RectangleShape)
            .padding(padding)
            .height(IntrinsicSize.Min)
            .semantics(mergeDescendants = false) {},
        contentAlignment = Alignment.TopStart
    ) {
        // Declared before the Row, so the highlight is drawn beneath the options.
        Box(
            modifier = Modifier
                .fillMaxHeight()
        ) {
            // The offset lambda reads the animated value during layout, and the width is converted
            // from pixels to dp with the current density.
            Box(
                modifier = Modifier
                    .offset { IntOffset(animatedOffsetPx.value.roundToInt(), 0) }
                    .width(with(density) { animatedWidthPx.value.toDp() })
                    .fillMaxHeight()
                    .background(
                        color = DesignSystemTheme.colors.backgroundPrimary,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .border(
                        width = 1.dp,
                        color = DesignSystemTheme.colors.borderPrimary,
                        shape = RoundedCornerShape(16.dp)
                    ),
            )
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            options.forEachIndexed { index, option ->
                val isSelected = currentSelectedIndex == index
                // This is one-based for accessibility; for example, index 1 of 3 options is passed
                // as 2 and 3.
                val positionInfo = stringResource(
                    R.string.segmented_control_position_info,
                    index + 1,
                    options.size,
                )
                val stateDescription = if (isSelected) {
                    stringResource(R.string.segmented_control_selected)
                } else {
                    stringResource(R.string.segmented_control_not_selected)
                }
                // Built only when the option supplies a description, combining it with the
                // position text; otherwise the option's own semantics are left unchanged.
                val contentDescription = option.contentDescription?.let {
                    stringResource(
                        R.string.segmented_control_accessibility_description,
                        it,
                        positionInfo
                    )
                }

                // Track option positions with onSizeChanged
                Box(
                    modifier = Modifier
                        .ifTrue(configuration.isEnabled) {
                            // With no interaction source and no indication, the click shows no
                            // ripple, and neither the click nor focus is added when the
                            // configuration is disabled.
                            clickable(interactionSource = null, indication = null) {
                                // In controlled mode, only the callback runs, and the caller must
                                // pass the new selectedIndex back for the highlight to move.
                                if (selectedIndex == null) {
                                    internalSelectedIndex = index
                                }
                                onOptionSelected(index)
                            }
                                .focusable()
                        }
                        .semantics(mergeDescendants = false) {
                            selected = isSelected
                            this.stateDescription = stateDescription
                            if (contentDescription != null) {
                                this.contentDescription = contentDescription
                            }
                        }
                        .onSizeChanged { size ->
                            val positions = optionPositions.value.toMutableList()
                            // The offset is the sum of the widths stored before this index; for
                            // example, with stored widths of 80 and 120, measuring index 2 gives
                            // an offset of 200.
                            val offset = positions.take(index).sumOf { it.width.toDouble() }.toFloat()
                            val position = OptionPosition(offset = offset, width = size.width.toFloat())
                            // A remeasured option replaces its own entry, and a new entry is
                            // appended when the list is shorter than the index.
                            if (index < positions.size) {
                                positions[index] = position
                            } else {
                                positions.add(position)
                            }
                            // Later options start where the option before them ends.
                            for (i in index + 1 until positions.size) {
                                // Each later offset is rebuilt from its predecessor; for example,
                                // if option 0 grows from 80 to 100 with option 1 at 120, option 1
                                // moves to 100 and option 2 moves to 220.
                                positions[i] = OptionPosition(
                                    offset = positions[i - 1].offset + positions[i - 1].width,
                                    width = positions[i].width
                                )
                            }
                            // Assigning a new list updates the state, which triggers recomposition
                            // and gives the highlight animations new targets.
                            optionPositions.value = positions
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    // Each option receives a plain Modifier, while sizing and click handling stay
                    // on the wrapping Box.
                    option.content(Modifier)
                }
            }
        }
    }
}
