package com.galrotro.venue.commerce.domain.behavior

import arrow.core.None
import arrow.core.Some
import com.galrotro.venue.commerce.domain.boundary.PartnerUserAuthRepository
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Logs the user out of the venue commerce partner.
 */
public interface LogoutPartnerUserWorkflow {

    public operator fun invoke(): Completable

    /**
     * Completes once the partner authorization is deleted; a failure ends in that failure.
     */
    public class Composite @Inject constructor(
        private val partnerUserAuthRepository: PartnerUserAuthRepository,
    ) : LogoutPartnerUserWorkflow {

        override fun invoke(): Completable = Completable.fromAction {
            when (val failure = partnerUserAuthRepository.deleteCurrentUserAuth()) {
                None -> Unit
                is Some -> throw failure.t
            }
        }
    }
}
