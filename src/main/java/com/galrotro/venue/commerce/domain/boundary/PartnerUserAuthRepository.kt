package com.galrotro.venue.commerce.domain.boundary

import arrow.core.Either
import arrow.core.Option
import com.galrotro.domain.common.failure.domain.UnknownDomain
import com.galrotro.domain.common.failure.domain.VenueCommercePartnerAuthDomain
import com.galrotro.domain.common.model.venue.commerce.UserAuthorization

/**
 * Signs the user in to and out of the venue commerce partner, and remembers the outcome of the
 * last of those calls.
 */
interface PartnerUserAuthRepository {
    fun createUserAuth(
        newUserAuthorization: UserAuthorization,
        initializationSlug: String,
    ): Either<UnknownDomain.Failure, UserAuthorization>

    /** None when the user was signed out. */
    fun deleteCurrentUserAuth(): Option<UnknownDomain.Failure>

    fun getCurrentUserAuth(): Either<VenueCommercePartnerAuthDomain.Failure, UserAuthorization>
}
