/*
 * Turns an ordered list of typed spans, gathered by running a composable builder lambda, into one
 * AnnotatedString plus a map of inline composables keyed by placeholder id. Each span is appended
 * in order. If its wrapper has an enclosing style, the span is nested inside that style. Its type
 * decides the rest: hyperlinks get clickable link annotations, inline composables get
 * placeholders, and the others get a SpanStyle. Appended text passes through appendWithStyle,
 * which applies the typestyle's casing. The result keeps the original typestyle so the caller can
 * render the string with matching inline content.
 */
package com.galrotro.android.design.compose.component.text

import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import java.util.Locale
import kotlinx.collections.immutable.toImmutableMap

/**
 * Must run in composition, because the builder lambda is composable and the link color is read
 * from DesignSystemTheme; the string is rebuilt on each call and nothing here remembers the
 * result.
 */
@Composable
public fun buildDesignSystemAnnotatedText(
  typestyle: DesignSystemTypography.AbstractStyle,
  impl: @Composable DesignSystemSpan.Builder.() -> Unit,
): DesignSystemAnnotatedText {
  // The lambda fills builder.spans, and it must finish before the loop below reads the spans once
  // in the order they were added.
  val builder = DesignSystemSpan.Builder().apply {
    impl()
  }

  // Converted once and shared by every span; only its casing is used when text is appended.
  val themeTypestyle = typestyle.toThemeTypestyle()

  // Default color for hyperlinks that set no color of their own.
  val tertiaryTextColor = DesignSystemTheme.colors.textTertiary

  // Collects placeholder id to span for every InlineComposable; it is turned into an immutable map
  // at the end.
  val inlineComposables = mutableMapOf<String, DesignSystemSpan.Span.InlineComposable>()


  val annotatedStringBuilder = AnnotatedString.Builder()

  // The index doubles as the inline-content id, so ids stay unique even when two inline spans have
  // the same text.
  builder.spans.forEachIndexed { index, spanWrapper ->
    val span = spanWrapper.span
    val enclosingStyle = spanWrapper.enclosingStyle

    // With an enclosing style, the span's own style is nested inside it. Fields the inner
    // SpanStyle sets, such as color or weight, take precedence, and unset ones come from the outer
    // style. For example, a Color span inside a bold enclosing style renders both bold and
    // colored.
    if (enclosingStyle != null) {
      annotatedStringBuilder.withStyle(enclosingStyle) {
        when (span) {
          is DesignSystemSpan.Span.Normal -> {
            appendWithStyle(typestyle = themeTypestyle, text = span.text)
          }

          is DesignSystemSpan.Span.Hyperlink -> {
            val linkString = span.text
            // Link color falls back to the theme's tertiary text color, and the pressed state
            // keeps that same color at 60% alpha.
            val linkStyle = SpanStyle(
              color = (span.color ?: tertiaryTextColor),
              textDecoration = TextDecoration.Underline,
            )
            val pressedStyle = SpanStyle(
              color = (span.color ?: tertiaryTextColor).copy(alpha = 0.6f)
            )
            // The tag is the raw span text before casing, so with Upper casing "Terms" is shown as
            // "TERMS" but tagged "Terms"; a click calls span.action through ActionLinkListener.
            withLink(
              link = LinkAnnotation.Clickable(
                tag = linkString,
                styles = TextLinkStyles(style = linkStyle, pressedStyle = pressedStyle),
                linkInteractionListener = ActionLinkListener(action = span.action)
              ),
            ) {
              appendWithStyle(typestyle = themeTypestyle, text = span.text)
            }
          }

          is DesignSystemSpan.Span.Underlined -> {
            withStyle(
              style = SpanStyle(
                color = span.textColor,
                textDecoration = TextDecoration.Underline
              ),
            ) {
              appendWithStyle(typestyle = themeTypestyle, text = span.text)
            }
          }

          is DesignSystemSpan.Span.InlineComposable -> {
            // At index 3 the id is "3"; span.text becomes the placeholder's alternate text, and
            // the same id keys the map so the renderer can find the composable.
            val uniqueKey = index.toString()
            appendInlineContent(uniqueKey, span.text)
            inlineComposables[uniqueKey] = span
          }

          is DesignSystemSpan.Span.Bold -> {
            withStyle(
              style = SpanStyle(
                fontWeight = FontWeight.Bold
              )
            ) {
              appendWithStyle(typestyle = themeTypestyle, text = span.text)
            }
          }

          is DesignSystemSpan.Span.Semibold -> {
            withStyle(
              style = SpanStyle(
                fontWeight = FontWeight.SemiBold
              )
            ) {
              appendWithStyle(typestyle = themeTypestyle, text = span.text)
            }
          }

          is DesignSystemSpan.Span.Italic -> {
            withStyle(
              style = SpanStyle(
                fontStyle = FontStyle.Italic
              )
            ) {
              appendWithStyle(typestyle = themeTypestyle, text = span.text)
            }
          }

          is DesignSystemSpan.Span.BoldAndItalic -> {
            withStyle(
              style = SpanStyle(
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Italic,
              )
            ) {
              appendWithStyle(typestyle = themeTypestyle, text = span.text)
            }
          }

          is DesignSystemSpan.Span.BoldAndColor -> {
            withStyle(
              style = SpanStyle(
                color = span.color,
                fontWeight = FontWeight.Bold,
              )
            ) {
              appendWithStyle(typestyle = themeTypestyle, text = span.text)
            }
          }

          is DesignSystemSpan.Span.Color -> {
            withStyle(
              style = SpanStyle(
                color = span.color,
              )
            ) {
              appendWithStyle(typestyle = themeTypestyle, text = span.text)
            }
          }
        }
      }
    } else {
      // Without an enclosing style, the same per-type handling is applied straight to the builder;
      // keep both branches in step so a span looks the same with or without an enclosing style.
      when (span) {
        is DesignSystemSpan.Span.Normal -> {
          annotatedStringBuilder.appendWithStyle(typestyle = themeTypestyle, text = span.text)
        }

        is DesignSystemSpan.Span.Hyperlink -> {
          val linkString = span.text
          val linkStyle = SpanStyle(
            color = (span.color ?: tertiaryTextColor),
            textDecoration = TextDecoration.Underline,
          )
          val pressedStyle = SpanStyle(
            color = (span.color ?: tertiaryTextColor).copy(alpha = 0.6f)
          )
          annotatedStringBuilder.withLink(
            link = LinkAnnotation.Clickable(
              tag = linkString,
              styles = TextLinkStyles(style = linkStyle, pressedStyle = pressedStyle),
              linkInteractionListener = ActionLinkListener(action = span.action)
            )
          ) {
            appendWithStyle(typestyle = themeTypestyle, text = span.text)
          }
        }

        is DesignSystemSpan.Span.Underlined -> {
          annotatedStringBuilder.withStyle(
            style = SpanStyle(
              color = span.textColor,
              textDecoration = TextDecoration.Underline
            ),
          ) {
            appendWithStyle(typestyle = themeTypestyle, text = span.text)
          }
        }

        is DesignSystemSpan.Span.InlineComposable -> {
          // Same id scheme as above: the span's position in builder.spans.
          val uniqueKey = index.toString()
          annotatedStringBuilder.appendInlineContent(uniqueKey, span.text)
          inlineComposables[uniqueKey] = span
        }

        is DesignSystemSpan.Span.Bold -> {
          annotatedStringBuilder.withStyle(
            style = SpanStyle(
              fontWeight = FontWeight.Bold
            )
          ) {
            appendWithStyle(typestyle = themeTypestyle, text = span.text)
          }
        }

        is DesignSystemSpan.Span.Semibold -> {
          annotatedStringBuilder.withStyle(
            style = SpanStyle(
              fontWeight = FontWeight.SemiBold
            )
          ) {
            appendWithStyle(typestyle = themeTypestyle, text = span.text)
          }
        }

        is DesignSystemSpan.Span.Italic -> {
          annotatedStringBuilder.withStyle(
            style = SpanStyle(
              fontStyle = FontStyle.Italic
            )
          ) {
            appendWithStyle(typestyle = themeTypestyle, text = span.text)
          }
        }

        is DesignSystemSpan.Span.BoldAndItalic -> {
          annotatedStringBuilder.withStyle(
            style = SpanStyle(
              fontWeight = FontWeight.Bold,
              fontStyle = FontStyle.Italic,
            )
          ) {
            appendWithStyle(typestyle = themeTypestyle, text = span.text)
          }
        }

        is DesignSystemSpan.Span.BoldAndColor -> {
          annotatedStringBuilder.withStyle(
            style = SpanStyle(
              color = span.color,
              fontWeight = FontWeight.Bold,
            )
          ) {
            appendWithStyle(typestyle = themeTypestyle, text = span.text)
          }
        }

        is DesignSystemSpan.Span.Color -> {
          annotatedStringBuilder.withStyle(
            style = SpanStyle(
              color = span.color,
            )
          ) {
            appendWithStyle(typestyle = themeTypestyle, text = span.text)
          }
        }
      }
    }
  }

  // The map is returned as an immutable map, which is empty when no InlineComposable span was
  // added.
  return DesignSystemAnnotatedText(
    typestyle = typestyle,
    annotatedText = annotatedStringBuilder.toAnnotatedString(),
    inlineComposables = inlineComposables.toImmutableMap(),
  )
}

/**
 * Applies only the typestyle's text casing before appending; font, size and color are not set here
 * and come from the surrounding span styles or from whatever renders the string.
 */
private fun AnnotatedString.Builder.appendWithStyle(
  typestyle: DesignSystemTypography.Typestyle,
  text: String
) {
  val textAfterCasing = when (typestyle.textCasing) {
    DesignSystemTypography.Casing.None -> text
    // Locale.ROOT makes uppercasing independent of the device locale, so the same text gives the
    // same result on every device.
    DesignSystemTypography.Casing.Upper -> text.uppercase(Locale.ROOT)
  }
  append(textAfterCasing)
}
