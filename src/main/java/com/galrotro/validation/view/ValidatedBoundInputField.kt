package com.galrotro.validation.view

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.domain.common.validation.InputViolation
import com.galrotro.validation.presentation.props.ValidatedInputProps
import com.galrotro.validation.view.formatter.InputViolationFormatter

/**
 * A composable version of a [BoundInputField] using the [ValidatedInputProps] presentation model.
 * This additionally shows the violation for the [props] in a compact manner in a text label below the input.
 *
 * @param modifier the [Modifier] to apply to this layout node
 * @param props the given [ValidatedInputProps]
 * @param compact the given [InputViolationFormatter.Compact] for [InputViolation]
 * @param label the [String] to display as the input label
 * @param actions the [KeyboardActions]
 * @param configuration the optional [DesignSystemControlConfiguration]
 * @param options the [KeyboardOptions]
 */
@Composable
fun CompactValidatedBoundInputField(
    label: String,
    props: ValidatedInputProps<*>,
    compact: InputViolationFormatter.Compact<InputViolation>,
    modifier: Modifier = Modifier,
    actions: KeyboardActions = KeyboardActions.Default,
    options: KeyboardOptions = KeyboardOptions.Default,
    configuration: DesignSystemControlConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration(
        enabled = props.isEnabled,
    ),
) = Column(
    modifier = modifier.width(IntrinsicSize.Min),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // Keyed only on value, enabled state and callback, so a change in the violation alone keeps
    // the earlier props instance here.
    val inputFieldProps = remember(props.currentValue, props.isEnabled, props.onValueChanged) {
        props
    }

    // The field is styled as an error exactly when a violation is present.
    val isInError = remember(props.violation) { props.violation != null }

    BoundInputField(
        label = label,
        props = inputFieldProps,
        modifier = Modifier.fillMaxWidth(),
        keyboardActions = actions,
        configuration = configuration,
        keyboardOptions = options,
        isInError = isInError,
    )

    CompactViolationText(
        violation = props.violation,
        compact = compact,
    )
}

@Composable
fun CompactViolationText(
    violation: InputViolation?,
    compact: InputViolationFormatter.Compact<InputViolation>,
) {
    val context = LocalContext.current
    // Re-formats only when the context or the violation changes. No violation gives no text, and
    // the formatter may also return null.
    val text = remember(context, violation) {
        when (violation) {
            null -> null
            else -> compact(context, violation)
        }
    }

    // Animates between messages, including to and from null, so the label fades out rather than
    // vanishing when the violation clears.
    AnimatedContent(
        targetState = text,
        label = "validation error transition",
    ) {
        // A null message renders nothing, so the space below the input collapses.
        if (it != null) {
            InputLabel(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                leadingIcon = {
                    ErrorLabelIcon(
                        contentDescription = "Validation failure",
                        isVisible = true,
                    )
                },
            )
        }
    }
}
