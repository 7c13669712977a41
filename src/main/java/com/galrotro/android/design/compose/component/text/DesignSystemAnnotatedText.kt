/*
 * Holds a built AnnotatedString together with the typestyle it was built for and its inline
 * composables keyed by placeholder id.
 */
package com.galrotro.android.design.compose.component.text

import androidx.compose.ui.text.AnnotatedString
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import kotlinx.collections.immutable.ImmutableMap

public data class DesignSystemAnnotatedText(
    val typestyle: DesignSystemTypography.AbstractStyle,
    val annotatedText: AnnotatedString,
    val inlineComposables: ImmutableMap<String, DesignSystemSpan.Span.InlineComposable>,
)
