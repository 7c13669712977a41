/*
 * Reads, and can only set, a dismissed flag for the account-linking sheet.
 */
package com.galrotro.android.dayofevent.eventtickets

interface MlbAccountLinkingPersistence {
    val hasDismissedMlbAccountLinkingBottomSheet: Boolean

    fun setHasDismissedMlbAccountLinkingBottomSheet()
}
