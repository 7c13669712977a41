/*
 * Serializable record of one ticketed event. The fields gamePk, type, homeTeam and venue have no
 * defaults, so decoding fails when any of them is absent.
 */
package com.dalrira.ballpark.tickets.domain

import kotlinx.serialization.Serializable

@Serializable
data class TicketEvent(
    val gamePk: String,
    val title: String? = null,
    val description: String? = null,
    val type: Type,
    val dateTime: DateTime? = null,
    val awayTeam: Team? = null,
    val homeTeam: Team,
    val venue: Venue,
    val dynamicBackground: DynamicBackground? = null
) {
    /**
     * Kotlinx serializes these by constant name, for example "GAME".
     */
    enum class Type {
        GAME,
        OTHER,
        UNKNOWN,
    }
}
