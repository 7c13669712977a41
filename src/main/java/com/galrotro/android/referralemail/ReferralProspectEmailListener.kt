/*
 * Callbacks from the chips and input field: text changes, chip highlight, chip removal, and
 * clearing the highlight.
 */
package com.galrotro.android.referralemail

interface ReferralProspectEmailListener {
    fun onUserInputChanged(input: String)
    fun onSelectionTapped(item: ReferralProspectSuggestion, clearUserInput: Boolean)
    fun onSelectedRemoved(item: ReferralProspectSuggestion)
    fun onSelectionUntapped()
}
