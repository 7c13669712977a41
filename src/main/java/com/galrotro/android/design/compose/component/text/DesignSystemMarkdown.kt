package com.galrotro.android.design.compose.component.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.galrotro.android.design.abi.theme.DesignSystemTypography

/**
 * Builds a [DesignSystemAnnotatedText] from a Markdown string styled with the given [style].
 *
 * Renders bold, italic, inline code and links with an allowed scheme. `*`/`-` list markers at a
 * line start become `•` bullets. Input longer than 5000 characters is shown as plain text.
 */
@Composable
public fun buildDesignSystemAnnotatedTextFromMarkdown(
  markdownContent: String,
  style: DesignSystemTypography.AbstractStyle,
  textContent: @Composable DesignSystemSpan.Builder.(run: MarkdownRun) -> Unit = { run ->
    withStyle(run.spanStyle()) { append(run.text) }
  },
  linkContent: @Composable DesignSystemSpan.Builder.(run: MarkdownRun) -> Unit = { run ->
    withStyle(run.spanStyle()) { hyperlink(url = run.url.orEmpty()) { run.text } }
  },
): DesignSystemAnnotatedText {
  // Parsing is keyed only on the content, so a new style or new lambdas reuse the cached runs.
  val runs = remember(markdownContent) {
    if (markdownContent.isEmpty()) {
      emptyList<MarkdownRun>()
    } else if (markdownContent.length > 5000) {
      // Very long input is shown as a single plain run without parsing.
      listOf(MarkdownRun(text = markdownContent))
    } else {
      val collector = DesignSystemMarkdownParser.RunCollector()
      // Bullets replace list markers before parsing, so a leading `*` is not read as an emphasis
      // delimiter.
      collector.renderBlocks(
        DesignSystemMarkdownParser.parser.parse(
          DesignSystemMarkdownParser.LIST_MARKER.replace(markdownContent, "\u2022 "),
        ),
      )
      collector.runs
    }
  }

  return buildDesignSystemAnnotatedText(
    typestyle = style,
    impl = {
      runs.forEach { run ->
        if (run.url != null) {
          // Only links whose scheme passed the allowed list carry a url and reach linkContent.
          linkContent(run)
        } else {
          textContent(run)
        }
      }
    },
  )
}

/** The bold, italic and inline code styling of [this] run; plain runs get an empty style. */
private fun MarkdownRun.spanStyle(): SpanStyle = SpanStyle(
  fontWeight = if (isBold) FontWeight.Bold else null,
  fontStyle = if (isItalic) FontStyle.Italic else null,
  fontFamily = if (isCode) FontFamily.Monospace else null,
)

/**
 * The same text for callers that name the source `markdown`.
 */
@Composable
public fun buildDesignSystemAnnotatedTextFromMarkdown(
  markdown: String,
  style: DesignSystemTypography.AbstractStyle,
): DesignSystemAnnotatedText = buildDesignSystemAnnotatedTextFromMarkdown(
  markdownContent = markdown,
  style = style,
)

/**
 * The same text for callers that name the source `text`; a tap on any of its links calls
 * [onLinkClick] instead of opening the link.
 */
@Composable
public fun buildDesignSystemAnnotatedTextFromMarkdown(
  text: String,
  style: DesignSystemTypography.AbstractStyle,
  onLinkClick: () -> Unit,
): DesignSystemAnnotatedText = buildDesignSystemAnnotatedTextFromMarkdown(
  markdownContent = text,
  style = style,
  linkContent = { run -> hyperlink(action = onLinkClick) { run.text } },
)
