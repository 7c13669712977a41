/*
 * Packs many small one-argument conversions behind one Function1, choosing one by the classId
 * fixed at construction. They cover ticket-response checks and field reads, feed-state and login
 * predicates, Option unwrapping, response validation and map reshaping. Each branch casts its
 * argument to the type it expects, so a mismatched input throws. Any unlisted id wraps an
 * EventVenueLinkResponse in Either.Right.
 */
package com.galrotro.android.dayofevent.repository.pdf

import android.net.Uri
import androidx.collection.LruCache
import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRefetcherImpl
import com.galrotro.android.dayofevent.venue.link.api.EventVenueLinkResponse
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedState
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.domain.common.model.user.AuthUser
import io.reactivex.Single
import kotlin.collections.emptyMap
import retrofit2.Response

internal class PdfCacheMapper(private val classId: Byte) : kotlin.jvm.functions.Function1<Any?, Any?> { override fun invoke(p1: Any?): Any? = when (classId) {
// all is true for an empty list, so no results counts as success. A null element makes the cast
// throw.
0.toByte() -> (p1 as List<*>).all { it as Boolean }
// A missing meta counts as not cached instead of failing.
1.toByte() -> (p1 as com.galrotro.domain.common.model.tickets.EventTicketsResponse).let { it.meta != null && it.meta!!.cache }
2.toByte() -> (p1 as com.galrotro.domain.common.model.tickets.EventTicketsResponse).let {
        // Both refresh fields stay null when meta is absent. Id 3 then reports false for such
        // data.
        com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRefetcher.RefetchData(
                eventId = it.eventId,
                refreshCount = it.meta?.refreshCount,
                refreshDelay = it.meta?.refreshDelay
        ) 
}
3.toByte() -> (p1 as com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRefetcher.RefetchData).refreshDelay != null
4.toByte() -> (p1 as com.galrotro.domain.common.model.tickets.EventTicketsResponse).eventId
5.toByte() -> (p1 as com.galrotro.domain.common.model.tickets.GoogleWalletResponse).multiUrl
6.toByte() -> Uri.parse((p1 as String))
7.toByte() -> (p1 as Option<*>).isDefined()
// An empty Option yields null, and the cast to a non-null Request throws. Id 7 tests for that
// case.
8.toByte() -> (p1 as Option<*>).orNull() as com.galrotro.android.rx.Request<*>
9.toByte() -> (p1 as com.galrotro.domain.common.model.membership.MembershipCardsResponse).meta.cacheKey
// Every response passes except the Unknown variant.
10.toByte() -> (p1 as com.galrotro.domain.common.model.membership.MembershipCardsResponse).let { it !is com.galrotro.domain.common.model.membership.MembershipCardsResponse.Unknown }
11.toByte() -> (p1 as com.galrotro.domain.common.model.membership.MembershipCardsResponse).meta.cacheKey
12.toByte() -> (p1 as com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.BuzzfeedOutput<*, *>).let {
        // Only Complete and NoMoreNext count as done. None, Loading and both error states give
        // false.
        when(it.state as MyTicketsBuzzfeedState) {
            is MyTicketsBuzzfeedState.None, is MyTicketsBuzzfeedState.Loading, is MyTicketsBuzzfeedState.ErrorLoadingMore, is MyTicketsBuzzfeedState.ErrorReloading -> false

            is MyTicketsBuzzfeedState.Complete, is MyTicketsBuzzfeedState.NoMoreNext -> true

        }
 }
// This check is looser than id 12 because None and ErrorLoadingMore also pass. Only Loading and
// ErrorReloading give false.
13.toByte() -> (p1 as com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.BuzzfeedOutput<*, *>).let {
        when(it.state as MyTicketsBuzzfeedState) {
            is MyTicketsBuzzfeedState.Loading, is MyTicketsBuzzfeedState.ErrorReloading -> false

            is MyTicketsBuzzfeedState.None, is MyTicketsBuzzfeedState.Complete, is MyTicketsBuzzfeedState.NoMoreNext, is MyTicketsBuzzfeedState.ErrorLoadingMore -> true

        }
 }
// An absent user maps to the LOGGED_OUT value, so later steps never handle None. Id 23 repeats
// this.
14.toByte() -> (p1 as Option<AuthUser>).let {
        when(it) {
            is None -> AuthUser.LOGGED_OUT

            is Some -> it.t

        }
 }
// True only for a login transition. For example, (LOGGED_OUT, user) gives true, while (user,
// LOGGED_OUT) and (LOGGED_OUT, LOGGED_OUT) give false.
15.toByte() -> ((p1 as Pair<AuthUser, AuthUser>).let { it.first == AuthUser.LOGGED_OUT && it.second != null && it.second != AuthUser.LOGGED_OUT })
16.toByte() -> (p1 as Response<*>).let {
        // A response with a success code but a null body is also turned into an error. Only
        // responses carrying a body reach Single.just.
        if(!it.isSuccessful || it.body() == null) {
            Single.error<Response<*>>(IllegalStateException("Unsuccessful PDF fetch"))
        } else Single.just(it) 
}
17.toByte() -> (p1 as Pair<*, *>).second
// Same check as id 0, including true on an empty list.
18.toByte() -> (p1 as List<*>).all { it as Boolean }
19.toByte() -> (p1 as Map<String, *>).keys
// Ignores its argument and always yields an empty map.
20.toByte() -> emptyMap<Any?, Any?>()
21.toByte() -> (p1 as Map<Any?, Any?>).toMutableMap()
// Keys are kept and each value is wrapped. For example, {a=1} becomes {a=Content(1)}.
22.toByte() -> (p1 as Map<Any?, Any?>).mapValues { com.galrotro.android.dayofevent.repository.shared.DayOfEventData.Content<Any?>(it.value) }
23.toByte() -> (p1 as Option<AuthUser>).let {
        when(it) {
            is None -> AuthUser.LOGGED_OUT

            is Some -> it.t

        }
 }
24.toByte() -> (p1 as AuthUser).id
25.toByte() -> (p1 as AuthUser).let { it == AuthUser.LOGGED_OUT }
// snapshot copies the current entries, so later cache changes do not alter the result.
26.toByte() -> (p1 as LruCache<String, EventTicketsResponse>).snapshot()
27.toByte() -> (p1 as Set<*>)
// Wraps any value, null included, without checking its type.
28.toByte() -> com.galrotro.android.dayofevent.repository.shared.DayOfEventData.Content<Any?>(p1)
else -> Either.Right(p1 as EventVenueLinkResponse)
 }

    // The refetcher is not kept; only the class id matters.
    constructor(impl: EventTicketsRefetcherImpl, classId: Byte) : this(classId)
}
