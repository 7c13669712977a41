/*
 * Displays a tax id with all but its last character masked and dashes inserted at fixed offsets.
 * TaxIdOffsetMapping then maps cursor positions between the raw and displayed text.
 */
package com.galrotro.android.payout.view

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * @param mask The (optional) character to hide the input behind.
 * @param delimiterOffsets The char offsets at which to add "-" delimiters.
 */
public abstract class TaxIdVisualTransformation(
    internal val mask: Char?,
    private val delimiterOffsets: IntArray
) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val forUnmodifiedText = StringBuilder()
        // With a mask, every character but the last is replaced: "123456789" becomes "••••••••9"
        // for mask '•'. Without a mask the text is copied as is.
        mask?.let { maskChar ->
            text.text.run {
                buildString {
                    if (this@run.isNotEmpty()) {
                        repeat(this@run.length - 1) {
                            append(maskChar)
                        }
                        append(this@run.last())
                    }
                }
            }.let {
                forUnmodifiedText.append(it)
            }
        } ?: forUnmodifiedText.append(text)

        // Offsets are applied in array order against the text that already holds earlier dashes.
        // Offsets 3 and 6 turn "123456789" into "123-456789" and then "123-45-6789". An offset
        // equal to the current length appends a trailing dash, so "123" becomes "123-", and larger
        // offsets are skipped.
        delimiterOffsets.forEach {
            if (forUnmodifiedText.length >= it) forUnmodifiedText.insert(it, "-")
        }
        val newText = forUnmodifiedText.toString()

        // The mapping receives the displayed text and the mask and treats any other non-digit
        // character as a dash.
        return TransformedText(
            AnnotatedString(newText),
            TaxIdOffsetMapping(newText, mask)
        )
    }
}
