package androidx.compose.ui.input.rotary

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.focus.FocusAwareInputModifier
import androidx.compose.ui.modifier.ProvidableModifierLocal
import androidx.compose.ui.modifier.modifierLocalOf
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.inspectableWrapper

/**
 * Ancestor rotary modifier, found through this modifier local, so events left unconsumed here can
 * go on to the parent. It is null by default, meaning there is no such ancestor.
 */
internal val ModifierLocalRotaryScrollParent: ProvidableModifierLocal<FocusAwareInputModifier<RotaryScrollEvent>?> =
    modifierLocalOf { null }

/**
 * This modifier is used to consume rotary input event within the composable's bounds.
 *
 * @param onRotaryScrollEvent A lambda, whose return value determines whether the input event was
 * consumed (should return true) or if it should be passed to the parent composable's
 * onRotaryScrollEvent modifiers (return false).
 */
@ExperimentalComposeUiApi
fun Modifier.onRotaryScrollEvent(onRotaryScrollEvent: (RotaryScrollEvent) -> Boolean): Modifier =
    inspectableWrapper(
        NoInspectorInfo,
        FocusAwareInputModifier(
            { event -> event is RotaryScrollEvent && onRotaryScrollEvent(event) },
            ModifierLocalRotaryScrollParent
        )
    )
