package com.galrotro.domain.common.model.venue.commerce

/**
 * The signed token that authorizes the user with the venue commerce partner.
 */
data class UserAuthorization(
    val jwt: String,
)
