/*
 * Turns markdown text into styled Spanned text with Markwon, acting as the MarkdownTextProcessor
 * that MarkdownTextViewLayout calls.
 */
package com.galrotro.android.ui.utilities

import android.content.Context
import android.text.Spanned
import com.galrotro.android.ui.view.MarkdownTextViewLayout
import io.noties.markwon.Markwon

class MarkwonMarkdownTextProcessor(application: Context) : MarkdownTextViewLayout.MarkdownTextProcessor {
    private val markwon: Markwon = Markwon.create(application)

    override fun process(markdownText: String): Spanned {
        // Parses the text into a node tree first, then renders that tree to spans.
        return markwon.render(markwon.parse(markdownText))
    }
}
