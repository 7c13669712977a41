/*
 * Bound function reference whose receiver must be a SearchFragment. It rebuilds the suggestion
 * list from the current filter and a signed-in flag, then calls syncData.
 */
package com.galrotro.android.ui.fragments

import com.galrotro.android.adapters.search.SearchResultSuggestion
import kotlin.jvm.internal.FunctionReferenceImpl

class SearchSuggestionsUpdater(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
), (Boolean) -> Unit {
    override fun invoke(showMyPerformersIfSignedIn: Boolean) {
        val self = receiver as SearchFragment

        // A fresh list replaces the old one, so any non-zero filter leaves suggestions empty.
        self.fragmentState.resultsSuggestions = mutableListOf()

        // Example: filter 0 with the flag true yields Popular, EventsByMyPerformers,
        // JustAnnouncedByMyPerformers in that order. With the flag false, it yields only Popular.
        if (self.fragmentState.filter == 0) {
            self.fragmentState.resultsSuggestions.add(SearchResultSuggestion.Popular)

            if (showMyPerformersIfSignedIn) {
                self.fragmentState.resultsSuggestions.add(SearchResultSuggestion.EventsByMyPerformers)
                self.fragmentState.resultsSuggestions.add(SearchResultSuggestion.JustAnnouncedByMyPerformers)
            }
        }

        self.syncData()
    }
}
