/*
 * Models acknowledgement lines: Implicit ones carry only an id and rich text, while Explicit ones
 * add checkbox state, an error flag and a change callback.
 */
package com.galrotro.android.selltransferconfirmation.presentation.props

sealed class AcknowledgementProps {
    data class Implicit(
        val id: String,
        val richText: String,
    ) : AcknowledgementProps()

    data class Explicit(
        val id: String,
        val richText: String,
        val isChecked: Boolean,
        val showError: Boolean,
        val onCheckChanged: (Boolean) -> Unit,
    ) : AcknowledgementProps()
}
