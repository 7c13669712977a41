package com.galrotro.parties.core.repository

/**
 * The parties tooltips whose dismissal is remembered per event.
 */
enum class PartiesTooltipType {
    PARTIES_CREATE,
    PARTIES_INVITE,
}
