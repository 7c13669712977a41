/*
 * Wraps one dismissal callback; previewProps is a no-op instance, exposed as a Java static field.
 */
package com.galrotro.performer.presentation.props

data class VerifiedByGalroTroProps(
    val dismissed: () -> Unit
) {
    companion object {
        @JvmField
        val previewProps = VerifiedByGalroTroProps(
            dismissed = {}
        )
    }
}
