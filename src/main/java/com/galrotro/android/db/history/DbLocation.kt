/*
 * Location row type for the history database with no properties and a fixed equality, hash and
 * text form, plus a holder for its location column adapter.
 */
package com.galrotro.android.db.history

import app.cash.sqldelight.ColumnAdapter
import com.galrotro.domain.common.model.CityLocation

class DbLocation {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DbLocation) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return 0L.hashCode() * 961
    }

    override fun toString(): String = """
        |DbLocation [
        |  locationId: null
        |  location: null
        |  _id: 0
        |  createdAt: null
        |  updatedAt: null
        |]
        """.trimMargin()

    /**
     * Carries the adapter that stores a CityLocation as a String column.
     */
    class Adapter(
        val locationAdapter: ColumnAdapter<CityLocation, String>
    )
}
