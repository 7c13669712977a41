/*
 * Holds the click and dismiss callbacks for a buyer guarantee element.
 */
package com.galrotro.performer.presentation.props

data class BuyerGuaranteeProps(
    val learnMoreClicked: () -> Unit,
    val dismissed: () -> Unit,
) {
    companion object {
        /**
         * JvmField exposes previewProps to Java as a static field rather than a getter.
         */
        @JvmField
        val previewProps = BuyerGuaranteeProps(
            learnMoreClicked = {},
            dismissed = {},
        )
    }
}
