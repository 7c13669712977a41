package com.galrotro.android.design.compose.component.text

/** A contiguous run of text sharing the same inline formatting after Markdown parsing. */
public data class MarkdownRun(
  val text: String,
  val isBold: Boolean = false,
  val isItalic: Boolean = false,
  val isCode: Boolean = false,
  // If this is a link; holds the href, null otherwise.
  val url: String? = null,
)
