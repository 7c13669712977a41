/*
 * Sort order whose toString returns the API query value, so Retrofit's default string conversion
 * sends that value.
 */
package com.galrotro.api.contract

enum class ListSort {
    ANNOUNCE_DATE_DESCENDING;

    val apiValue = "announce_date.desc"

    override fun toString(): String {
        return apiValue
    }
}
