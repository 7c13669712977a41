/*
 * Lays out the ticket face subtitle entries inside a BoxWithConstraints scope. The entries are
 * joined with a bullet separator and measured at their natural width. If the joined text fits the
 * available width, it renders as one SubtitleText. Otherwise each entry gets its own centred
 * SubtitleText, stacked in a column. The chosen layout is remembered per list, width, style and
 * density.
 */
package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.rememberTextMeasurer
import com.galrotro.android.design.abi.theme.DesignSystemTheme

private class TicketFaceSubtitleLambda(
    private val list: List<String>,
    private val color: Color,
) {
    @Composable
    operator fun invoke(
        scope: BoxWithConstraintsScope,
    ) {
        // The colour's alpha is replaced with 0.8, so the subtitle is drawn at that opacity
        // whatever the input alpha.
        val textStyle = DesignSystemTheme.typography.eyebrow.textStyle.copy(
            color = color.copy(alpha = 0.8f),
        )
        val eyebrowModifier = DesignSystemTheme.typography.eyebrow.modifier
        val maxWidthPx = with(scope) { maxWidth }
        val textMeasurer = rememberTextMeasurer()
        val density = LocalDensity.current
        // Single line when the joined subtitle fits the available width
        val subtitleRoute = remember(list, maxWidthPx, textStyle, density) {
            val subtitle = list.joinToString(" • ")
            val available = with(density) { maxWidthPx.roundToPx() }
            // Measured with default constraints, so no width limit applies and the result is the
            // unwrapped width of the joined text.
            val rendered = textMeasurer.measure(
                text = subtitle,
                style = textStyle,
            )

            when {
                // For example, with 300px available, a 280px measurement gives SingleLine and a
                // 320px one gives MultiLine. An empty list measures as zero width and takes
                // SingleLine.
                rendered.size.width <= available -> SubtitleLayoutMode.SingleLine
                else -> SubtitleLayoutMode.MultiLine
            }
        }

        when (subtitleRoute) {
            SubtitleLayoutMode.SingleLine -> {
                SubtitleText(
                    eyebrowModifier,
                    list.joinToString(" • "),
                    textStyle,
                    2,
                )
            }

            SubtitleLayoutMode.MultiLine -> {
                // With several entries, each row is cut to one line; a lone entry that overflowed
                // may wrap onto two.
                val multiLineMaxLines = if (list.size > 1) 1 else 2
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    list.forEach {
                        SubtitleText(
                            eyebrowModifier,
                            it,
                            textStyle,
                            multiLineMaxLines,
                        )
                    }
                }
            }
        }
    }
}
