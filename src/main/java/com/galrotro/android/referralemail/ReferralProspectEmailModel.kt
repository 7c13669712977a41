/*
 * State for one build of the chips and input row; tappedEmail picks the highlighted chip.
 */
package com.galrotro.android.referralemail

data class ReferralProspectEmailModel(
    val selectedProspects: List<ReferralProspectSuggestion>,
    val tappedEmail: String? = null,
    val clearFocus: Boolean = false,
    val clearUserInput: Boolean = false,
    val lastInput: String? = null
)
