package com.galrotro.formatting.number.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer

@Suppress("MagicNumber")
@OptIn(ExperimentalFoundationApi::class)
internal class PriceOutputTransformation(
    private val isAvailable: Boolean,
    private val defaultText: String,
    private val onOutputTransform: (TextFieldBuffer) -> Unit,
): OutputTransformation {
    /**
     * This changes only what is displayed. When available, the shown text becomes defaultText
     * while textState keeps the typed value.
     */
    override fun TextFieldBuffer.transformOutput() {
        if (isAvailable) {
            replace(
                start = 0,
                end = this.length,
                text = defaultText,
            )
        } else {
            onOutputTransform(this)
        }
    }
}
