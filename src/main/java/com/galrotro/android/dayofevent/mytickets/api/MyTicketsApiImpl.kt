/*
 * Turns a request type into three query flags and makes one ticket-feed call, wrapping the
 * suspending Retrofit service in an RxJava Single through rxSingle. The flags depend on whether a
 * reload is user driven or application driven, and for the latter on the reason's ordinal.
 */
package com.galrotro.android.dayofevent.mytickets.api

import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.RequestType
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedInput
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedResponse

import io.reactivex.Single

import kotlinx.coroutines.rx2.rxSingle

class MyTicketsApiImpl(
    private val api: MyTicketsApiService
) {

    /**
     * Nothing runs until the Single is subscribed. Exceptions thrown inside the block, including
     * those from the service call, reach subscribers as a Single error. The url is passed through
     * unchanged.
     */
    fun getResponse(
        input: MyTicketsBuzzfeedInput,
        url: String,
        type: RequestType
    ): Single<MyTicketsBuzzfeedResponse> = rxSingle {
        val params = when (type) {
            // The reason's declaration order decides the request flags.
            is RequestType.ApplicationDriven -> when (type.reason.ordinal) {
                // Ordinals 0 and 3 ask for a fresh, non-linking fetch. Ordinal 1 alone sets
                // prefer_cache, and 2 alone sets from_account_linking. Any other ordinal throws,
                // failing the Single.
                0, 3 -> RequestParams(
                    userInitiatedRefresh = false,
                    fromAccountLinking = false,
                    preferCache = false
                )
                1 -> RequestParams(
                    userInitiatedRefresh = false,
                    fromAccountLinking = false,
                    preferCache = true
                )
                2 -> RequestParams(
                    userInitiatedRefresh = false,
                    fromAccountLinking = true,
                    preferCache = false
                )
                else -> throw NoWhenBranchMatchedException()
            }

            // User-driven reloads mark the request as user initiated.
            RequestType.UserDriven -> RequestParams(
                userInitiatedRefresh = true,
                fromAccountLinking = false,
                preferCache = false
            )
        }

        api.myTickets(
            url = url,
            userInitiatedRefresh = params.userInitiatedRefresh,
            fromAccountLinking = params.fromAccountLinking,
            preferCache = params.preferCache
        )
    }

    private data class RequestParams(
        val userInitiatedRefresh: Boolean,
        val fromAccountLinking: Boolean,
        val preferCache: Boolean
    )
}
