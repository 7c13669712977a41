/*
 * Five fixed header categories, told apart only by identity and carrying no data.
 */
package com.galrotro.performer.view

internal enum class HeaderType {
    SHOWS, GAMES, SOCCER_MATCHES, VEHICULAR_RACES, EVENTS
}
