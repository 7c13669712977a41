/*
 * Models styled Markdown text as one of five closed cases, each holding its text; links also hold
 * their URL.
 */
package com.galrotro.android.design.compose.component.text

internal sealed class DesignSystemMarkdownSpan {
  data class Normal(val text: String) : DesignSystemMarkdownSpan()
  data class Bold(val text: String) : DesignSystemMarkdownSpan()
  data class Italic(val text: String) : DesignSystemMarkdownSpan()
  /**
   * Text that is both bold and italic gets its own case.
   */
  data class BoldAndItalic(val text: String) : DesignSystemMarkdownSpan()
  data class Hyperlink(val text: String, val url: String) : DesignSystemMarkdownSpan()
}
