/*
 * Rebuilds the fragment's suggestion list from a flag for database access, then resyncs the
 * fragment's data.
 */
package com.galrotro.android.ui.fragments

import com.galrotro.android.adapters.autocomplete.AutocompleteSuggestionResult
import com.galrotro.api.model.autocomplete.AutocompleteSuggestion
import com.galrotro.api.model.autocomplete.AutocompleteSuggestionType

internal class UpdateSuggestionsFunction(private val receiver: AutocompleteFragment) : (Boolean) -> Unit {
    override fun invoke(hasDbAccess: Boolean) {
        receiver.fragmentState.resultsSuggestions = ArrayList()
        // Suggestions are added only when filter is 0; for any other filter the list stays empty.
        if (receiver.fragmentState.filter == 0) {
            receiver.fragmentState.resultsSuggestions.add(AutocompleteSuggestionResult(AutocompleteSuggestion(AutocompleteSuggestionType.POPULAR)))

            // With database access the list holds three entries: popular first, then the two
            // my-performers types. Without it, the list holds only popular.
            if (hasDbAccess) {
                receiver.fragmentState.resultsSuggestions.add(AutocompleteSuggestionResult(AutocompleteSuggestion(AutocompleteSuggestionType.EVENTS_BY_MY_PERFORMERS)))
                receiver.fragmentState.resultsSuggestions.add(AutocompleteSuggestionResult(AutocompleteSuggestion(AutocompleteSuggestionType.JUST_ANNOUNCED_BY_MY_PERFORMERS)))
            }
        }
        receiver.syncData()
    }
}
