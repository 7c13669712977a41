/*
 * Creates a party by handing a list of String and Boolean pairs to the repository's createParty.
 * The outcome comes back as an Either: a restricted-API failure on the left or a party response on
 * the right.
 */
package com.galrotro.parties.core.logic

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.party.PartyResponse
import com.galrotro.parties.core.repository.PartiesRepository
import com.galrotro.parties.data.repository.PartiesRepositoryImpl
import dev.zacsweers.metro.Inject

public interface CreatePartyLogic {
  @Inject
  public class Impl(
    private val repository: PartiesRepository,
  ) : CreatePartyLogic {
    /**
     * Suspends until createParty returns, then folds its result so the Left or Right is passed on
     * with the same value.
     */
    public suspend operator fun invoke(
      tickets: List<Pair<String, Boolean>>,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, PartyResponse> = (repository as PartiesRepositoryImpl).createParty(tickets)
      .fold(
        ifLeft = { Either.left(it) },
        ifRight = { Either.right(it) },
      )
  }
}
