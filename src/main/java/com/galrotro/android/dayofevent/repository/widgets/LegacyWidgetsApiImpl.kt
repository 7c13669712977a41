/*
 * Adapts the coroutine-based widgets repository to an RxJava Single. The lookup runs inside
 * rxSingle on each subscription. A Left failure becomes the Single's error, and a Right response
 * becomes its success value.
 */
package com.galrotro.android.dayofevent.repository.widgets

import arrow.core.Either

import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.rally.core.repository.WidgetsRepository
import com.galrotro.rally.data.repository.WidgetsRepositoryImpl

import io.reactivex.Single

import kotlinx.coroutines.rx2.rxSingle

public class LegacyWidgetsApiImpl(val repository: WidgetsRepository) : LegacyWidgetsApi {

    override fun response(
        eventId: String,
        optionalParameterWidgetSelector: Long?
    ): Single<WidgetsResponse> {
        return rxSingle {
            // Precondition: repository must be a WidgetsRepositoryImpl and eventId must parse as a
            // Long. Otherwise the cast or toLong throws inside rxSingle and the Single fails.
            val result: Either<GalroTroRestrictedApiFailureDomain.Failure, WidgetsResponse> = (repository as WidgetsRepositoryImpl).getWidgetsByEventId(eventId.toLong())
            // The success value is a copy carrying the caller's eventId string.
            when (result) {
                is Either.Left -> throw result.a
                is Either.Right -> result.b.copy(eventId = eventId)
            }
        }
    }
}
