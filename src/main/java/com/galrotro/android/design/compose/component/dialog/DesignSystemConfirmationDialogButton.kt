package com.galrotro.android.design.compose.component.dialog

import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle

/**
 * Sealed, so a when over Confirm and Cancel can be exhaustive; only Confirm carries a button
 * style.
 */
public sealed interface DesignSystemConfirmationDialogButton {
    /**
     * Confirm button
     *
     * @property text The label for this button.
     * @property onClick Callback on when this button is clicked.
     * @property isEnabled Whether this button is enabled.
     * @property style The style to assign to the button.
     */
    public data class Confirm(
        val text: String,
        val onClick: () -> Unit,
        val isEnabled: Boolean,
        val style: DesignSystemButtonStyle,
    ) : DesignSystemConfirmationDialogButton

    /**
     * Cancel button
     *
     * @property text The label for this button.
     * @property onClick Callback on when this button is clicked.
     * @property isEnabled Whether this button is enabled.
     */
    public data class Cancel private constructor(
        val text: String,
        val onClick: () -> Unit,
        val isEnabled: Boolean,
    ) : DesignSystemConfirmationDialogButton {
        /**
         * Puts onClick last so callers can pass it as a trailing lambda, e.g. Cancel("Back", true)
         * { close() }; the private constructor forces this order.
         */
        public constructor(text: String, isEnabled: Boolean, onClick: () -> Unit) : this(text, onClick, isEnabled)
    }
}
