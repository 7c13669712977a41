/*
 * Handles the single emission of recent autocomplete results: it logs through the base observer,
 * stores the results as the fragment's recents, then resyncs the fragment's data and content
 * state.
 */
package com.galrotro.android.ui.fragments

import com.galrotro.android.adapters.autocomplete.AutocompleteResult
import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.observer.SingleLoggerObserver

class RecentsObserver(private val fragment: AutocompleteFragment,
                      logger: Logger) : SingleLoggerObserver<List<AutocompleteResult>>("AutocompleteFragment", logger) {

    override fun onSuccess(next: List<AutocompleteResult>) {
        super.onSuccess(next)

        val recentResults = next.map { it }

        // A fresh list replaces the old one, so earlier recents never mix with the new results.
        fragment.fragmentState.resultsRecent = ArrayList()
        fragment.fragmentState.resultsRecent.addAll(recentResults)

        fragment.syncData()
        fragment.syncContentState()
    }
}
