package com.galrotro.mytickets.data.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.galrotro.data.mapper.error.GalroTroApiFailureMapper
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.mytickets.core.repository.MyTicketsRepository
import com.galrotro.mytickets.data.api.MyTicketsApi
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

public class MyTicketsRepositoryImpl @Inject constructor(
    private val myTicketsApi: MyTicketsApi,
    private val galroTroApiFailureMapper: GalroTroApiFailureMapper,
) : MyTicketsRepository {
    /**
     * Only whether the call succeeded matters. Any throwable from it, other than cancellation,
     * becomes a Failure instead of escaping to the caller.
     */
    override suspend fun getMyTicketsById(id: String): Either<GalroTroApiFailureDomain.Failure, Unit> {
        return try {
            myTicketsApi.fetchMyTicketsById(id).right()
        } catch (ce: CancellationException) {
            throw ce
        } catch (thw: Throwable) {
            galroTroApiFailureMapper.mapFromThrowable(thw).left()
        }
    }
}
