package com.galrotro.android.design.compose.component.text

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.galrotro.android.R
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTypography

/**
 * A text widget that has an expandable control to show more or less text
 *
 * This version is intended to track it's own state rather than be controlled by it's parent
 *
 * @param text String to be rendered
 * @param maxLines Maximum lines to render when not expanded
 * @param modifier Compose [Modifier] for this widget
 * @param color Text color to be rendered with. Defaults to [DesignSystemTypography.Color.Secondary]
 * @param style Text style to be rendered with. Required.
 */
@Composable
fun ExpandableText(
    text: String,
    maxLines: Int,
    modifier: Modifier = Modifier,
    color: DesignSystemTypography.Color? = null,
    style: DesignSystemTypography.AbstractStyle,
) {
    // Saved across configuration changes and state restoration, so an expanded text stays
    // expanded.
    val isExpanded = rememberSaveable { mutableStateOf(false) }
    // Not saved, because it is re-derived from layout after every composition.
    val cachedIsExpandable = remember { mutableStateOf(false) }

    // Remembered so the same lambda instance is passed down on every recomposition.
    val onExpandableChanged = remember { { isExpandable: Boolean -> cachedIsExpandable.value = isExpandable } }
    // Keyed on the state holder, which is itself remembered, so the lambda instance stays the same
    // across recompositions.
    val onExpandedChanged = remember(isExpanded) { { expanded: Boolean -> isExpanded.value = expanded } }

    ExpandableText(
        text = text,
        maxLines = maxLines,
        isExpanded = isExpanded.value,

        onExpandableChanged = onExpandableChanged,
        onExpandedChanged = onExpandedChanged,

        modifier = modifier,
        style = style,
        color = color ?: DesignSystemTypography.Color.Secondary,
    )
}

/**
 * A text widget that has an expandable control to show more or less text
 *
 * This version is intended to track it's own state rather than be controlled by it's parent
 *
 * @param text [DesignSystemAnnotatedText] to be rendered
 * @param maxLines Maximum lines to render when not expanded
 * @param modifier Compose [Modifier] for this widget
 * @param color Text color to be rendered with. Defaults to [DesignSystemTypography.Color.Secondary]
 */
@Composable
fun ExpandableText(
    text: DesignSystemAnnotatedText,
    maxLines: Int,
    modifier: Modifier = Modifier,
    color: DesignSystemTypography.Color? = null,
) {
    val isExpanded = rememberSaveable { mutableStateOf(false) }
    // No-op because this variant does not track whether the text is expandable.
    val onExpandableChanged = remember { { _: Boolean -> } }
    val onExpandedChanged = remember(isExpanded) { { expanded: Boolean -> isExpanded.value = expanded } }

    ExpandableText(
        text = text,
        maxLines = maxLines,
        isExpanded = isExpanded.value,

        onExpandableChanged = onExpandableChanged,
        onExpandedChanged = onExpandedChanged,

        modifier = modifier,
        color = color ?: DesignSystemTypography.Color.Secondary,
        buttonContent = null,
    )
}

/**
 * A text widget that has an expandable control to show more or less text
 *
 * This version must be controlled by it's parent.
 *
 * @param text [DesignSystemAnnotatedText] to be rendered
 * @param maxLines Maximum lines to render when not expanded
 * @param isExpanded Whether the text is expanded or not
 * @param onExpandableChanged  Callback triggered whenever the text sizing determines if the text is expandable or not
 * @param onExpandedChanged Callback triggered when user toggles expanded/isExpanded state
 * @param modifier Compose [Modifier] for this widget
 * @param color Text color to be rendered with. Defaults to [DesignSystemTypography.Color.Secondary]
 * @param buttonContent Composable to render for the [ExpandableTextButtonScope]
 */
@Composable
fun ExpandableText(
    text: DesignSystemAnnotatedText,
    maxLines: Int,
    isExpanded: Boolean,

    onExpandableChanged: (Boolean) -> Unit,
    onExpandedChanged: (Boolean) -> Unit,

    modifier: Modifier = Modifier,
    color: DesignSystemTypography.AbstractColor = DesignSystemTypography.Color.Secondary,
    buttonContent: @Composable (ExpandableTextButtonScope.() -> Unit)? = null,
) {
    // The layout supplies the line limit, the layout callback and the animated modifier. All three
    // must reach the text for collapsing to work.
    ExpandableTextLayout(
        maxLines = maxLines,
        isExpanded = isExpanded,
        onExpandableChanged = onExpandableChanged,
        onExpandedChanged = onExpandedChanged,
        modifier = modifier,
        buttonContent = buttonContent,
    ) { resolvedMaxLines, onTextLayout, resolvedModifier ->
        DesignSystemText(
            text = text,
            modifier = resolvedModifier,
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = resolvedMaxLines,
            onTextLayout = { onTextLayout(it.lineCount) },
        )
    }
}

/**
 * A text widget that has an expandable control to show more or less text
 *
 * This version must be controlled by it's parent.
 *
 * @param text String to be rendered
 * @param maxLines Maximum lines to render when not expanded
 * @param isExpanded Whether the text is expanded or not
 * @param onExpandableChanged  Callback triggered whenever the text sizing determines if the text is expandable or not
 * @param onExpandedChanged Callback triggered when user toggles expanded/isExpanded state
 * @param modifier Compose [Modifier] for this widget
 * @param color Text color to be rendered with. Defaults to [DesignSystemTypography.Color.Secondary]
 * @param style Text style to be rendered with. Required.
 * @param buttonContent Composable to render for the [ExpandableTextButtonScope]
 */
@Composable
fun ExpandableText(
    text: String,
    maxLines: Int,
    isExpanded: Boolean,

    onExpandableChanged: (Boolean) -> Unit,
    onExpandedChanged: (Boolean) -> Unit,

    modifier: Modifier = Modifier,
    style: DesignSystemTypography.AbstractStyle,
    color: DesignSystemTypography.AbstractColor = DesignSystemTypography.Color.Secondary,
    buttonContent: @Composable (ExpandableTextButtonScope.() -> Unit)? = null,
) {
    // Same wiring as the annotated variant, with the caller's style applied.
    ExpandableTextLayout(
        maxLines = maxLines,
        isExpanded = isExpanded,
        onExpandableChanged = onExpandableChanged,
        onExpandedChanged = onExpandedChanged,
        modifier = modifier,
        buttonContent = buttonContent,
    ) { resolvedMaxLines, onTextLayout, resolvedModifier ->
        DesignSystemText(
            text = text,
            modifier = resolvedModifier,
            style = style,
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = resolvedMaxLines,
            onTextLayout = { onTextLayout(it.lineCount) },
        )
    }
}

/**
 * Parent-controlled variant taking a [DesignSystemTypography.Color]; renders with the default expand button.
 */
@Composable
fun ExpandableText(
    text: String,
    maxLines: Int,
    isExpanded: Boolean,

    onExpandableChanged: (Boolean) -> Unit,
    onExpandedChanged: (Boolean) -> Unit,

    modifier: Modifier,
    style: DesignSystemTypography.AbstractStyle,
    color: DesignSystemTypography.Color,
) {
    // Passes a null buttonContent so the default read more / read less button is used.
    ExpandableText(
        text = text,
        maxLines = maxLines,
        isExpanded = isExpanded,

        onExpandableChanged = onExpandableChanged,
        onExpandedChanged = onExpandedChanged,

        modifier = modifier,
        style = style,
        color = color,
        buttonContent = null,
    )
}

/**
 * Default toggle. The label follows scope.isExpanded, and tapping anywhere on it calls
 * scope.onToggle.
 */
@Composable
fun DefaultExpandableTextButton(scope: ExpandableTextButtonScope) {
    val style = DesignSystemTypography.Style.Text3
    DesignSystemText(
        text = if (scope.isExpanded) {
            buildDesignSystemAnnotatedText(style) { append(stringResource(R.string.expandable_text_read_less)) }
        } else {
            buildDesignSystemAnnotatedText(style) { append(stringResource(R.string.expandable_text_read_more)) }
        },
        modifier = Modifier
            .padding(top = 8.dp)
            .clickable { scope.onToggle() },
    )
}

@Composable
fun ExpandableTextLayout(
    maxLines: Int,
    isExpanded: Boolean,

    onExpandableChanged: (Boolean) -> Unit,
    onExpandedChanged: (Boolean) -> Unit,

    modifier: Modifier,
    buttonContent: @Composable (ExpandableTextButtonScope.() -> Unit)?,

    text: @Composable (Int, (Int) -> Unit, Modifier) -> Unit,
) {
    // Holds the line count reported by the text's layout callback. It stays null until the first
    // report, so the text is first drawn with no line limit.
    val maxLinesState = remember { mutableStateOf<Int?>(null) }

    // Expandable only when the reported count exceeds maxLines by at least two. With maxLines = 3,
    // a 4-line text shows in full with no button. A 5-line text collapses to 3 lines.
    val resolvedIsExpandable = maxLinesState.value?.let { maxTextLines ->
        maxTextLines > maxLines + 1
    } == true
    // Null before the first layout report. The call below treats that as Int.MAX_VALUE.
    val resolvedText = maxLinesState.value?.let { maxTextLines ->
        if (resolvedIsExpandable && !isExpanded) {
            maxLines
        } else {
            Int.MAX_VALUE
        }
    }

    // Keyed on the flag, so the parent is notified on first composition (with false) and again
    // only when the flag flips, not on every recomposition.
    LaunchedEffect(resolvedIsExpandable) {
        onExpandableChanged(resolvedIsExpandable)
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Animates the height change when the line limit switches between maxLines and unbounded.
        val textModifier = Modifier.animateContentSize()

        val currentLimit = resolvedText ?: Int.MAX_VALUE
        // A count reported while clipped at the limit is not the full count, so it is not stored.
        text(currentLimit, { if (currentLimit == Int.MAX_VALUE || it < currentLimit) maxLinesState.value = it }, textModifier)

        if (resolvedIsExpandable) {
            // Rebuilt on each composition so isExpanded and onToggle reflect the current parameter
            // values.
            val scope = object : ExpandableTextButtonScope {
                override val isExpanded: Boolean = isExpanded
                // Only requests the opposite state. Nothing changes on screen until the parent
                // passes the new isExpanded back in.
                override val onToggle: () -> Unit = { onExpandedChanged(!isExpanded) }
            }

            // A caller-supplied button replaces the default one entirely. Either one appears only
            // while the text is expandable.
            if (buttonContent != null) {
                scope.buttonContent()
            } else {
                DefaultExpandableTextButton(scope)
            }
        }
    }
}
