/*
 * Records and reads whether the account-linking bottom sheet was dismissed.
 */
package com.galrotro.eventtickets.view

interface MlbAccountLinkingPersistence {
    fun setHasDismissedMlbAccountLinkingBottomSheet()

    fun getHasDismissedMlbAccountLinkingBottomSheet(): Boolean
}
