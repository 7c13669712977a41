/*
 * Callbacks fired when a suggestion row is checked or unchecked.
 */
package com.galrotro.android.referralemail

interface ReferralProspectSuggestionListener {
    fun onSuggestionChecked(suggestion: ReferralProspectSuggestion)
    fun onSuggestionUnchecked(suggestion: ReferralProspectSuggestion)
}
