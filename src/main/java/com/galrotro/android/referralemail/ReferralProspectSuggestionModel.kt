/*
 * Input for the suggestion list: the rows to show and the emails already selected.
 */
package com.galrotro.android.referralemail

data class ReferralProspectSuggestionModel(
    val suggestionsList: List<ReferralProspectSuggestion>,
    val selectedSuggestionsEmails: Set<String>
)
