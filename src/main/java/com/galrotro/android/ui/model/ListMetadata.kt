/*
 * Carries a list's id, load state, header flag and error details; only state and error details can
 * be reassigned.
 */
package com.galrotro.android.ui.model

data class ListMetadata(
    val listId: String? = null,
    var state: State = State.NONE,
    val showingHeader: Boolean = false,
    var listErrorMetadata: ListErrorMetadata? = ListErrorMetadata()
) {

    enum class State {
        NONE,
        LOADING,
        ERROR,
        LOAD_MORE,
    }
}
