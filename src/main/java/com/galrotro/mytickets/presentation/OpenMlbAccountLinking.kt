/*
 * Hands the linking URL to the redirector unchanged.
 */
package com.galrotro.mytickets.presentation

internal suspend fun MyTicketsEffects.openMlbAccountLinking(url: String) {
    mlbAccountLinkingRedirector.redirect(url)
}
