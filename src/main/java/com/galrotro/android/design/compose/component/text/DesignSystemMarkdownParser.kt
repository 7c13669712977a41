package com.galrotro.android.design.compose.component.text

import kotlin.text.Regex
import kotlin.text.RegexOption
import org.commonmark.node.Code
import org.commonmark.node.Emphasis
import org.commonmark.node.HardLineBreak
import org.commonmark.node.HtmlInline
import org.commonmark.node.Image
import org.commonmark.node.Link
import org.commonmark.node.Node
import org.commonmark.node.Paragraph
import org.commonmark.node.SoftLineBreak
import org.commonmark.node.StrongEmphasis
import org.commonmark.node.Text
import org.commonmark.parser.Parser

/**
 * Parses Markdown into [MarkdownRun]s using CommonMark.
 *
 * All block types are disabled, so only paragraphs and inline content (emphasis, inline code,
 * links, raw inline HTML as literal text) are recognized.
 */
internal object DesignSystemMarkdownParser {

  /**
   * With no block types, headings, lists, quotes and code fences stay as paragraph text.
   */
  val parser: Parser =
    Parser.Builder()
      .enabledBlockTypes(emptySet())
      .build()

  /** Allowed URL schemes for rendered links; any other scheme is rendered as plain text. */
  val ALLOWED_LINK_SCHEME = Regex("^(?:https?|mailto|seatgeek):", RegexOption.IGNORE_CASE)

  /** Walks the CommonMark AST and collects inline text as flat [MarkdownRun]s. */
  internal class RunCollector {

    val runs = mutableListOf<MarkdownRun>()
    private var boldDepth = 0
    private var italicDepth = 0
    private var url: String? = null

    /** Set after a [Paragraph] completes so the next paragraph inserts a blank-line separator. */
    private var isParagraphBreakPending = false

    private fun append(text: String, isCode: Boolean) {
      // Empty literals are skipped so they do not use up a pending paragraph break.
      if (text.isEmpty()) return

      // The pending paragraph break is only emitted before actual content.
      if (isParagraphBreakPending) {
        isParagraphBreakPending = false
        appendRun(MarkdownRun(text = "\n\n"))
      }

      appendRun(
        MarkdownRun(
          isBold = boldDepth > 0,
          isCode = isCode,
          isItalic = italicDepth > 0,
          text = text,
          url = url,
        ),
      )
    }

    private fun appendRun(run: MarkdownRun) {
      val last = runs.lastOrNull()
      // Runs that differ only in text are merged. For example, plain "a" followed by plain "b"
      // becomes a single "ab" run.
      if (last != null && last.copy(text = run.text) == run) {
        runs[runs.size - 1] = last.copy(text = last.text + run.text)
      } else {
        runs.add(run)
      }
    }

    /**
     * Walks [node]'s block-level children. When a paragraph closes after some content, the next
     * non-empty one inserts a `\n\n` separator run.
     */
    fun renderBlocks(node: Node) {
      var child = node.firstChild
      while (child != null) {
        when (child) {
          is Paragraph -> {
            renderInlines(child)
            // A break is only queued once something was emitted, so leading empty paragraphs add
            // no separator.
            isParagraphBreakPending = runs.isNotEmpty()
          }
          else -> renderBlocks(child)
        }
        child = child.next
      }
    }

    fun renderInlines(parent: Node) {
      var child = parent.firstChild
      while (child != null) {
        // Image children are its alt text. Unknown nodes contribute only their children's text.
        when (child) {
          is Text -> append(text = child.literal, isCode = false)
          is Code -> append(text = child.literal, isCode = true)
          is HtmlInline -> append(text = child.literal, isCode = false)
          is SoftLineBreak, is HardLineBreak -> append(text = "\n", isCode = false)
          is Emphasis -> {
            // These are depth counters, not flags, so nested emphasis stays styled after an inner
            // span closes.
            italicDepth++
            renderInlines(parent = child)
            italicDepth--
          }
          is StrongEmphasis -> {
            boldDepth++
            renderInlines(parent = child)
            boldDepth--
          }
          is Link -> {
            // The `^` anchor means only the destination prefix is checked. Relative or
            // other-scheme links keep their text but get no url.
            if (ALLOWED_LINK_SCHEME.containsMatchIn(child.destination)) {
              url = child.destination
              renderInlines(parent = child)
              url = null
            } else {
              renderInlines(parent = child)
            }
          }
          is Image -> renderInlines(parent = child)
          else -> renderInlines(parent = child)
        }
        child = child.next
      }
    }
  }

  /** Matches unordered list markers (`* ` or `- `) at a line start. */
  val LIST_MARKER = Regex("^[*-] ", RegexOption.MULTILINE)
}
