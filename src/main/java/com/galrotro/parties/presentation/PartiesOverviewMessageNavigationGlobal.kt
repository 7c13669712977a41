/*
 * Closed pair of navigation targets, Back and MyTickets, that does not extend
 * PartiesOverviewMessage.
 */
package com.galrotro.parties.presentation

sealed interface `PartiesOverviewMessage$Navigation$Global` {
    data object Back : `PartiesOverviewMessage$Navigation$Global`
    data object MyTickets : `PartiesOverviewMessage$Navigation$Global`
}
