/*
 * Renders markdown into the child TextView and rewrites each link. The link's spans are replaced
 * with a URL span that hands the URL to a launcher callback, plus an optional text appearance and
 * an optional semibold font. The processor is injected in init, except in the layout editor.
 * setMarkdown returns early when the text is unchanged or when both the old and new text are
 * blank. For blank input it clears the text and link handling. Otherwise it caches the new
 * markdown after rendering.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.TextAppearanceSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.galrotro.android.R
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.ui.utilities.FontSpanCompat
import javax.inject.Inject

/**
 * A custom view that has a single [TextView] child which renders markdown
 * with [LinkMovementMethod] enabled for links.
 *
 * Setting a click listener on this view will apply the listener to
 * the [TextView] child
 */
class MarkdownTextViewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    /**
     * Set by init only outside edit mode. setMarkdown needs it for any non-blank text.
     */
    @Inject
    lateinit var markdownTextProcessor: MarkdownTextProcessor

    init {
        if (!isInEditMode) {
            (GalroTroDaggerUtils.getViewComponent(context, null) as Injector).inject(this)
        }
    }

    /**
     * The last markdown rendered, or null after blank input. Changing linkStyle or boldLinks does
     * not re-render text equal to this value.
     */
    private var currentMarkdown: String? = null
    /**
     * Each non-blank render sets this to whether it found any URL span.
     */
    private var hasLinks = false
    /**
     * Receives the URL of a tapped link. When no launcher is set, tapping a link does nothing.
     */
    private var linkLauncher: ((String) -> Unit)? = null
    private var linkStyle: Int? = null
    /**
     * Read at render time. When true, links get the semibold font if it loads.
     */
    var boldLinks = true

    private val textView: TextView?
        get() {
            // Returns null when there is no child, because the cast is nullable.
            return this.getChildAt(0) as TextView?
        }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // A second child, or any child that is not a TextView, fails with IllegalStateException.
        check(childCount <= 0) { "Only a single child can be added to this view" }
        check(child is TextView) { "Only a single TextView can be added to this view" }

        // The child starts out non-clickable. Setting a listener through setOnClickListener makes
        // it clickable.
        child.isClickable = false

        super.addView(child, index, params)
    }

    fun getText(): Spanned? {
        // Returns null when there is no child. Otherwise returns the child's text as a
        // SpannedString.
        val text = textView?.text ?: return null

        return SpannedString.valueOf(text)
    }

    fun setLinkLauncher(linkLauncher: (String) -> Unit) {
        this.linkLauncher = linkLauncher
    }

    /** Text appearance applied to each link on the next markdown render. */
    fun setLinkStyle(linkStyle: Int) {
        this.linkStyle = linkStyle
    }

    fun setMarkdown(text: String?) {
        // Example: with a null current value, a new value of "  " counts as blank on both sides
        // and returns early. Likewise "a" followed by "a" returns early.
        if (this.currentMarkdown == text || (this.currentMarkdown.isNullOrBlank() && text.isNullOrBlank())) {
            return
        }

        // Throws IllegalStateException when no child TextView has been added.
        val textView = this.textView ?: error("Can't set text when we don't have a child TextView")
        if (text.isNullOrBlank()) {
            // Applies the blank or null text as given and drops link handling. currentMarkdown
            // becomes null, so a later blank call returns early.
            textView.text = text
            textView.movementMethod = null
            this.currentMarkdown = null
            return
        }

        // Held as a SpannableString so its spans can be removed and added.
        val processedMarkdown: SpannableString = SpannableString.valueOf(markdownTextProcessor.process(text))

        // Link spans are collected once before the loop, so spans added during the loop are not
        // revisited.
        val span = processedMarkdown.getSpans(0, processedMarkdown.length, URLSpan::class.java)
        hasLinks = span.isNotEmpty()
        for (urlSpan: URLSpan in span) {
            val spanStart: Int = processedMarkdown.getSpanStart(urlSpan)
            val spanEnd: Int = processedMarkdown.getSpanEnd(urlSpan)
            processedMarkdown.removeSpan(urlSpan)

            // Strip any other spans covering the link before applying our own
            processedMarkdown.getSpans(spanStart, spanEnd, Any::class.java).forEach {
                processedMarkdown.removeSpan(it)
            }

            // Keeps the original URL but overrides onClick, so a tap calls linkLauncher with that
            // URL.
            processedMarkdown.setSpan(object : NoUnderlineUrlSpan(urlSpan.url) {
                override fun onClick(widget: View) {
                    linkLauncher?.invoke(url)
                }
            }, spanStart, spanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            // Added only once setLinkStyle has been called, and resolved against the context at
            // render time.
            linkStyle?.let {
                processedMarkdown.setSpan(TextAppearanceSpan(context, it), spanStart, spanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            if (boldLinks) {
                // getFont returns null when the font cannot be loaded, and in that case no font
                // span is added.
                ResourcesCompat.getFont(context, R.font.poppins_semi_bold)?.let {
                    processedMarkdown.setSpan(
                        FontSpanCompat(it),
                        spanStart,
                        spanEnd,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        // LinkMovementMethod needs Spannable text to locate and handle taps on link spans.
        textView.setText(processedMarkdown, TextView.BufferType.SPANNABLE)
        textView.movementMethod = LinkMovementMethod.getInstance()
        // Stored only after a render completes, so an exception from the processor leaves the
        // previous value in place.
        this.currentMarkdown = text
    }

    /**
     * Never calls super, so the layout keeps no listener of its own. Clicks on the child reach the
     * listener with this layout as the view. A null listener clears the child's listener and
     * clickability. With no child, the call does nothing.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        if (listener == null) {
            textView?.apply {
                setOnClickListener(null)
                isClickable = false
            }
        } else {
            textView?.setOnClickListener {
                listener.onClick(this@MarkdownTextViewLayout)
            }
        }
    }

    fun interface MarkdownTextProcessor {
        /**
         * Turns markdown into styled text. MarkwonMarkdownTextProcessor is one implementation.
         */
        fun process(markdownText: String): Spanned
    }

    fun interface Injector {
        /**
         * init obtains this by casting the view component and calls it to fill
         * markdownTextProcessor.
         */
        fun inject(layout: MarkdownTextViewLayout)
    }
}
