package com.galrotro.venue.commerce.domain.behavior

import arrow.core.Either
import com.galrotro.domain.common.model.venue.commerce.UserAuthorization
import com.galrotro.venue.commerce.domain.boundary.PartnerUserAuthRepository
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Authorizes the user with the venue commerce partner for a new session.
 */
public interface AuthorizePartnerUserForNewSessionWorkflow {

    public operator fun invoke(userAuthorization: UserAuthorization, initializationSlug: String): Completable

    /**
     * Completes once the partner accepted the authorization; a refusal ends in its failure.
     */
    public class Composite @Inject constructor(
        private val partnerUserAuthRepository: PartnerUserAuthRepository,
    ) : AuthorizePartnerUserForNewSessionWorkflow {

        override fun invoke(userAuthorization: UserAuthorization, initializationSlug: String): Completable = Completable.fromAction {
            when (val result = partnerUserAuthRepository.createUserAuth(userAuthorization, initializationSlug)) {
                is Either.Left -> throw result.a
                is Either.Right -> Unit
            }
        }
    }
}
