/*
 * Decides whether an in-hand date is shown: a null or past date becomes Hidden, and any other date
 * becomes Displayed.
 */
package com.galrotro.listingdetail.presentation.props

import java.util.Date

sealed class InHandDateProps {
    companion object {
        fun fromInHandDate(date: Date?, now: Date = Date()): InHandDateProps {
            return when {
                // A date equal to now is not before it, so it is displayed.
                date == null || date < now -> Hidden
                else -> Displayed(date)
            }
        }
    }

    data class Displayed(val inHandDate: Date) : InHandDateProps()
    object Hidden : InHandDateProps()
}
