/*
 * Autocomplete-result row type for the history database with no properties, whose equality, hash
 * and text form are fixed, plus a holder for its column adapter.
 */
package com.galrotro.android.db.history

import app.cash.sqldelight.ColumnAdapter
import com.galrotro.android.search.core.model.ApiSearchResult

class DbAutocompleteResult {

    /**
     * Any two DbAutocompleteResult instances compare equal, since only the type is checked.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DbAutocompleteResult) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return 0L.hashCode() * 961
    }

    override fun toString(): String = """
        |DbAutocompleteResult [
        |  resultId: null
        |  result: null
        |  expiration: null
        |  _id: 0
        |  createdAt: null
        |  updatedAt: null
        |]
        """.trimMargin()

    class Adapter(
        val resultAdapter: ColumnAdapter<RecentsDto<ApiSearchResult>, String>
    )
}
