/*
 * Lists the autocomplete result kinds by their wire names; "venue" and "venue_pass" equal the
 * serial names of the matching result classes.
 */
package com.galrotro.api.model.autocomplete

enum class SupportedAutoCompleteTypes(val raw: String) {
    EVENT("event"),
    PERFORMER("performer"),
    PERFORMER_PASS("performer_pass"),
    VENUE("venue"),
    VENUE_PASS("venue_pass");

    companion object {
        @JvmStatic
        val rawValues: List<String>
            get() = values().map { it.raw }
    }
}
