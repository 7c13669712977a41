package com.galrotro.android.venueareas.view.legend

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/** Sets the given text as the node's content description; every variant does the same. */
class ContentDescriptionSetter(
    private val contentDescription: String,
    private val variant: Byte,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // All three branches assign the same text, so the variant never changes the result.
        when (variant.toInt()) {
            0 -> receiver.contentDescription = contentDescription
            1 -> receiver.contentDescription = contentDescription
            else -> receiver.contentDescription = contentDescription
        }
    }
}
