/*
 * Builds styled text as a sequence of typed pieces: the sealed Span hierarchy describes one piece
 * of text and the data its styling needs, and Builder collects those pieces in the order they are
 * appended. Each Builder helper runs a string-returning composable block, wraps the result in the
 * matching Span and adds it to the list with the style of whichever withStyle blocks are open. The
 * open style is mutable state on the builder that withStyle sets and then restores, so the order
 * of calls decides which spans receive it. The hyperlink overloads turn a URL into a click action
 * through a UriHandler.
 */
package com.galrotro.android.design.compose.component.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.TextUnit
import com.galrotro.android.design.abi.theme.DesignSystemTheme

/**
 * Holds no state of its own and only groups the Span types with their Builder.
 */
public class DesignSystemSpan {
    @Stable
    public sealed class Span(public open val text: String = "") {
        public data class Normal(
            override val text: String,
        ) : Span(text)

        public data class Semibold(
            override val text: String,
        ) : Span(text)

        public data class Bold(
            override val text: String,
        ) : Span(text)

        public data class Italic(
            override val text: String,
        ) : Span(text)

        public data class BoldAndItalic(
            override val text: String,
        ) : Span(text)

        public data class Color(
            override val text: String,
            val color: androidx.compose.ui.graphics.Color,
        ) : Span(text)

        public data class Underlined(
            override val text: String,
            val textColor: androidx.compose.ui.graphics.Color,
        ) : Span(text)

        /**
         * Passes accessibilityText up as the base text, so text on this span equals
         * accessibilityText.
         */
        public data class InlineComposable(
            val accessibilityText: String,
            val width: TextUnit,
            val height: TextUnit,
            val alignment: PlaceholderVerticalAlign,
            val content: @Composable () -> Unit,
        ) : Span(accessibilityText)

        public data class Hyperlink(
            override val text: String,
            val color: androidx.compose.ui.graphics.Color?,
            val action: () -> Unit,
        ) : Span(text) {
            public data class RangeAndAction(
                val range: IntRange,
                val action: () -> Unit,
            )
        }

        public data class BoldAndColor(
            override val text: String,
            val color: androidx.compose.ui.graphics.Color,
        ) : Span(text)
    }

    public class Builder {
        /**
         * A span together with the style of the [withStyle] blocks it was appended in, if any.
         */
        public data class SpanWrapper(
            val span: Span,
            val enclosingStyle: SpanStyle?,
        )

        /**
         * Appends go to the end of this public mutable list, so its order is the order of the
         * append calls.
         */
        public val spans: ArrayList<SpanWrapper> = ArrayList()

        /**
         * The merged style of the [withStyle] blocks currently open; null outside of them.
         */
        @PublishedApi
        internal var enclosingStyle: SpanStyle? = null

        /**
         * Captures enclosingStyle as it is at the moment of the call, so later changes to it do
         * not affect spans already added.
         */
        public fun append(span: Span) { spans.add(SpanWrapper(span, enclosingStyle)) }

        /** Appends plain text as a [Span.Normal]. */
        public fun append(text: String) { append(Span.Normal(text)) }

        /**
         * Spans appended inside [block] are drawn in [style]; nested blocks merge their style over
         * the enclosing one, and the previous style is restored afterwards.
         */
        @Composable
        public inline fun withStyle(style: SpanStyle, block: @Composable Builder.() -> Unit) {
            val previous = enclosingStyle
            // Merges the new style over the outer one, and the inner values win on conflict; for
            // example, an outer red colour plus an inner bold weight gives red bold text, while an
            // inner blue colour replaces the red.
            enclosingStyle = previous?.merge(style) ?: style
            block()
            // Restores the outer style so spans appended after the block are no longer styled by
            // it.
            enclosingStyle = previous
        }

        @Composable
        public inline fun normal(block: @Composable Builder.() -> String) {
            // The block runs before this append, so any spans the block appends itself come before
            // the text it returns.
            append(Span.Normal(block()))
        }

        @Composable
        public inline fun semibold(block: @Composable Builder.() -> String) {
            append(Span.Semibold(block()))
        }

        @Composable
        public fun color(
            color: androidx.compose.ui.graphics.Color,
            block: @Composable Builder.() -> String,
        ) {
            append(Span.Color(block(), color))
        }

        @Composable
        public fun underlined(
            textColor: androidx.compose.ui.graphics.Color = DesignSystemTheme.colors.textTertiary,
            block: @Composable Builder.() -> String,
        ) {
            append(Span.Underlined(block(), textColor))
        }

        @Composable
        public fun inlineComposable(
            accessibilityText: String,
            width: TextUnit,
            height: TextUnit,
            alignment: PlaceholderVerticalAlign,
            content: @Composable () -> Unit,
        ) {
            append(Span.InlineComposable(accessibilityText, width, height, alignment, content))
        }

        @Composable
        public fun hyperlink(
            action: () -> Unit,
            color: androidx.compose.ui.graphics.Color = DesignSystemTheme.colors.textTertiary,
            block: @Composable Builder.() -> String,
        ) {
            append(Span.Hyperlink(block(), color, action))
        }

        @Composable
        public fun hyperlink(
            url: String,
            uriHandler: UriHandler = LocalUriHandler.current,
            color: androidx.compose.ui.graphics.Color = DesignSystemTheme.colors.textTertiary,
            block: @Composable Builder.() -> String,
        ) {
            append(Span.Hyperlink(block(), color, { uriHandler.openUri(url) }))
        }

        @Composable
        public fun hyperlink(
            url: String,
            uriHandler: (String) -> Unit,
            color: androidx.compose.ui.graphics.Color = DesignSystemTheme.colors.textTertiary,
            block: @Composable Builder.() -> String,
        ) {
            // Adapts the plain callback to a UriHandler for the overload above
            val uriHandlerInternal: UriHandler = object : UriHandler {
                override fun openUri(uri: String) {
                    uriHandler(uri)
                }
            }

            // Delegates so that both URL overloads build their Span.Hyperlink in the same place.
            hyperlink(
                url = url,
                uriHandler = uriHandlerInternal,
                color = color,
                block = block
            )
        }

        @Composable
        public fun boldAndColor(
            color: androidx.compose.ui.graphics.Color,
            block: @Composable Builder.() -> String,
        ) {
            // As with the other helpers, the block's returned text is wrapped together with the
            // given colour.
            append(Span.BoldAndColor(block(), color))
        }
    }
}
