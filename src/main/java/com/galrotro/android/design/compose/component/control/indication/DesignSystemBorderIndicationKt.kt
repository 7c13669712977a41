/*
 * Builds a DesignSystemBorderIndication for the current control state and animates every change
 * between that state's descriptors. The state picks a descriptor from the Spec, which is resolved
 * to pixel Data, and each color, width and the gap get their own animation. The animated values
 * are packed into one State that the returned factory hands to its draw node. A separate flag
 * keeps the exterior ring drawn while its width animates down.
 */
@file:JvmName("DesignSystemBorderIndicationKt")

package com.galrotro.android.design.compose.component.control.indication

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity

import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration

@Composable
fun rememberDesignSystemBorderIndication(
    configuration: DesignSystemControlConfiguration,
    shape: CornerBasedShape,
    spec: DesignSystemBorderIndication.Spec,
    color: Color? = null,
): DesignSystemBorderIndication {
    val data = configuration.value
    // Re-selected only when spec or the configuration value changes.
    val target = remember(spec, data) {
        when (data) {
            DesignSystemControlConfiguration.State.Active -> spec.active
            DesignSystemControlConfiguration.State.Disabled -> spec.disabled
            DesignSystemControlConfiguration.State.Focused -> spec.focused
            DesignSystemControlConfiguration.State.Inactive -> spec.inactive
            DesignSystemControlConfiguration.State.Pressed -> spec.pressed
            DesignSystemControlConfiguration.State.Loading -> spec.loading
        }
    }

    val nodeState: DesignSystemBorderIndication.ModifierNode.Data = target.toModifierData(
        density = LocalDensity.current,
        indirectContentColor = color
    )

    /**
     * This is complicated by the fact that when the border is being animated out, we still want it to animate out,
     * not just be instantly removed. Using a Boolean that is keyed on border visibility, since that's the only thing
     * that we are unsure of, and remember that value.
     */
    val remembered = remember {
        // Starts at the first target's visibility; afterwards it turns false only through the
        // listener below.
        mutableStateOf(value = nodeState.showExternalBorder)
    }

    // Turning the ring on is immediate, so its width can grow from zero while already visible.
    if (nodeState.showExternalBorder) {
        remembered.value = true
    }

    val border1Color = animateColorAsState(
        targetValue = nodeState.backgroundColor,
        label = "design_system_border_indication_background_color_animation",
    )

    val border2Color = animateColorAsState(
        targetValue = nodeState.interiorBorderColor,
        label = "design_system_border_indication_interior_border_color_animation",
    )

    val border3Color = animateColorAsState(
        targetValue = nodeState.exteriorBorderColor,
        label = "design_system_border_indication_exterior_border_color_animation",
    )

    val gap = animateFloatAsState(
        targetValue = nodeState.borderGap,
        label = "design_system_border_indication_border_gap_size_animation",
    )

    val border1Width = animateFloatAsState(
        targetValue = nodeState.interiorBorderWidth,
        label = "design_system_border_indication_interior_border_width_animation",
    )

    // Runs when the exterior width animation settles and copies the target's visibility. Moving
    // from DoubleLine to a descriptor without the ring keeps drawing it while width and gap
    // shrink, then hides it. Keyed on nodeState so the listener sees the latest target.
    val border3WidthAnimation: (Float) -> Unit = remember(nodeState) {
        { _: Float ->
            remembered.value = nodeState.showExternalBorder
        }
    }

    val border3Width = animateFloatAsState(
        targetValue = nodeState.exteriorBorderWidth,
        label = "design_system_border_indication_exterior_border_width_animation",
        finishedListener = border3WidthAnimation
    )

    // rememberUpdatedState keeps one State object across recompositions and only swaps its value,
    // so the returned factory stays equal and the existing node redraws with new values.
    val indicationData = rememberUpdatedState(
        DesignSystemBorderIndication.ModifierNode.Data(
            backgroundColor = border1Color.value,
            interiorBorderColor = border2Color.value,
            exteriorBorderColor = border3Color.value,
            borderGap = gap.value,
            interiorBorderWidth = border1Width.value,
            exteriorBorderWidth = border3Width.value,
            showExternalBorder = remembered.value,
        )
    )

    return DesignSystemBorderIndication(
        data = indicationData,
        shape = shape,
    )
}
