package com.galrotro.android.payout.view

import androidx.compose.ui.text.input.OffsetMapping

internal class TaxIdOffsetMapping(text: String, private val mask: Char?) : OffsetMapping {
    // Each original offset maps to the position just after the previous digit or mask character
    // in the transformed text; offset 0 maps to 0 and the last one to the end of the text.
    private val outputOffsets =
        listOf(0) + text.mapIndexedNotNull { original, char ->
            (original + 1).takeIf { char.isDigit() || (mask != null && char == mask) }
        }.dropLast(1) + text.length
    /**
     * Positions of the inserted delimiters, meaning characters that are neither digits nor the
     * mask.
     */
    private val separatorIndices = text.mapIndexedNotNull { index, char ->
        index.takeIf { !char.isDigit() && !(mask != null && char == mask) }
    }

    override fun originalToTransformed(offset: Int): Int =
        outputOffsets[offset]

    /**
     * Each separator before the offset shifts it back by one. For example, in "12-34" transformed
     * offset 4 maps to original offset 3.
     */
    override fun transformedToOriginal(offset: Int): Int =
        offset - separatorIndices.count { it < offset }
}
