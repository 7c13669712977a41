/*
 * Builds one row per suggestion, keyed by prospect id, with checked set when the suggestion's
 * email is in the selected set. Because the check goes by email, suggestions that share an email
 * are all checked or unchecked together. Suggestions appear in list order.
 */
package com.galrotro.android.referralemail

import android.content.Context

import com.galrotro.android.epoxy.SgTypedEpoxyController
import com.galrotro.android.ui.views.referralemail.ReferralProspectSuggestionViewModel_

class ReferralProspectSuggestionController(
    context: Context,
    private val listener: ReferralProspectSuggestionListener
) : SgTypedEpoxyController<ReferralProspectSuggestionModel>(context) {

    override fun buildModels(data: ReferralProspectSuggestionModel) {
        data.suggestionsList.forEachIndexed { _, prospect ->
            ReferralProspectSuggestionViewModel_()
                .id(prospect.id)
                .data(prospect)
                .listener(listener)
                .checked(data.selectedSuggestionsEmails.contains(prospect.email))
                .addTo(this)
        }
    }
}
