/*
 * Chooses between showing and hiding an in-hand date.
 */
package com.galrotro.checkout.presentation.props

import java.util.Date

internal sealed class InHandDateProps {
    object Hidden : InHandDateProps()

    data class Displayed(
        val inHandDate: Date,
    ) : InHandDateProps()

    companion object {
        fun Date?.fromInHandDate(now: Date = Date()): InHandDateProps {
            // A date equal to now is not before it, so it is Displayed; a null or past date gives
            // Hidden.
            return if (this != null && !before(now)) {
                Displayed(this)
            } else {
                Hidden
            }
        }
    }
}
