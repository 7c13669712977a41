package com.galrotro.domain.common.model.venue.commerce

/**
 * A venue commerce menu button sent by the server: how it looks, and the session, authorization
 * and directive a tap on it opens.
 */
data class RemoteControlledMenuItem(
    val id: String,
    val session: Session,
    val authorization: UserAuthorization,
    val textColor: RemoteControlledColor,
    val backgroundColor: RemoteControlledColor,
    val title: String,
    val directive: VenueCommerceDirective,
)
