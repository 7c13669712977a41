package com.galrotro.mytickets.core.repository

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain

/**
 * observeMyTickets lives on the implementing class, so callers need that type to reach it.
 */
public interface MyTicketsRepository {
    /**
     * Right(Unit) when the tickets for the id can be fetched; any failure comes back as Left.
     */
    public suspend fun getMyTicketsById(id: String): Either<GalroTroApiFailureDomain.Failure, Unit>
}
