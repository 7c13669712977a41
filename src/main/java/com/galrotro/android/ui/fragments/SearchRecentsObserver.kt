/*
 * Receives the recents list after a save, replaces fragmentState's recents with a mutable copy,
 * then resyncs data and content state. A null logger throws at construction.
 */
package com.galrotro.android.ui.fragments

import com.galrotro.android.adapters.search.SearchResultProps
import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.observer.SingleLoggerObserver

class SearchRecentsObserver(
    private val fragment: SearchFragment,
    logger: Logger?
) : SingleLoggerObserver<List<SearchResultProps>>("SearchFragment", logger!!) {

    override fun onSuccess(t: List<SearchResultProps>) {
        super.onSuccess(t)
        fragment.fragmentState.resultsRecent = t.toMutableList()

        fragment.syncData()
        fragment.syncContentState()
    }
}
