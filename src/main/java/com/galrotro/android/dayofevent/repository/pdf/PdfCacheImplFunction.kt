/*
 * A single function object whose classId chooses one of many small conversions of an untyped
 * value. These include field reads from responses, predicates over flags, options and sets, a set
 * difference, and the buzzfeed settled-state and login checks. Each branch casts value to the type
 * it expects, so a value of any other type throws ClassCastException. Branches that return Unit
 * only check or drop their input, and every result is untyped.
 */
package com.galrotro.android.dayofevent.repository.pdf

import android.net.Uri
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.walkDown
import com.galrotro.android.dayofevent.orderstatus.OrderStatusDetailsItemSpec
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRefetcher
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRefetcherImpl
import com.galrotro.domain.common.model.membership.MembershipCardsResponse
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContent
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedResponse
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedState
import com.galrotro.domain.common.model.order.OrderStatus
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.domain.common.model.tickets.GoogleWalletResponse
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentApiToPropsMapper
import io.reactivex.Observable

class PdfCacheImplFunction(private val classId: Byte) : (Any?) -> Any? {

    @Suppress("UNUSED_PARAMETER")
    constructor(refetcher: EventTicketsRefetcherImpl, classId: Byte) : this(classId)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? =
        when (classId.toInt()) {
            // All flags set
            0 -> (value as List<Boolean>).all { it }
            1 -> (value as AuthUser).id
            2 -> {
                // walkDown calls the block for each response it reaches, and all of them are
                // gathered first. The Observable then emits them in that order; an output with no
                // responses gives an empty Observable.
                val contents = buildList<MyTicketsBuzzfeedResponse> {
                    (value as BuzzfeedOutput<*, *>).walkDown {
                        add(it)
                    }
                }
                Observable.fromArray(*contents.toTypedArray())
            }
            // Only topLevelResponses, exposed as a lazy sequence.
            3 -> (value as BuzzfeedOutput<*, *>).topLevelResponses.asSequence()
            4 -> (value as MyTicketsBuzzfeedResponse).data
            5 -> {
                // The cast only checks that the value is a Long; the number is dropped and Unit is
                // returned.
                value as Long
                Unit
            }
            6 -> (value as OrderStatusDetailsItemSpec).key
            // Returns the runtime class, so two specs of the same subclass give equal results
            // here.
            7 -> (value as OrderStatusDetailsItemSpec)::class
            // Errors are ignored
            8 -> Unit
            9 -> {
                val status = value as OrderStatus
                // Keeps the status and pairs it with its order details mapped to props.
                status to GenericContentApiToPropsMapper.map(status.orderDetails)
            }
            10 -> (value as MembershipCardsResponse).meta.cacheKey
            11 -> (value as WidgetsResponse).eventId
            12 -> (value as EventTicketsResponse).eventId
            // Second collection without the elements of the first
            13 -> {
                val (first, second) = value as Pair<*, *>
                // Copying second into a new list leaves the caller's collection unchanged. For
                // example, first {1, 2} and second [2, 3, 3] give {3}. first must be a Set; second
                // may be any Collection.
                ArrayList<Any?>(second as Collection<*>).apply { removeAll(first as Set<*>) }.toSet()
            }
            14 -> (value as Set<*>).isNotEmpty()
            15 -> (value as EventTicketsResponse).eventId
            // Comparing with true makes a null meta or a null cache count as false.
            16 -> (value as EventTicketsResponse).meta?.cache == true
            17 -> {
                val response = value as EventTicketsResponse
                val meta = response.meta
                // When meta is null, refreshCount and refreshDelay are both null.
                EventTicketsRefetcher.RefetchData(response.eventId, meta?.refreshCount, meta?.refreshDelay)
            }
            // Only data that carries a refresh delay passes.
            18 -> (value as EventTicketsRefetcher.RefetchData).refreshDelay != null
            19 -> (value as EventTicketsResponse).eventId
            20 -> (value as GoogleWalletResponse).multiUrl
            21 -> Uri.parse(value as String)
            22 -> (value as Option<*>).isDefined()
            // Precondition: the Option must be defined. orNull of a None is null, and !! then
            // throws NullPointerException.
            23 -> (value as Option<*>).orNull()!!
            24 -> (value as MembershipCardsResponse).meta.cacheKey
            // False only for the Unknown variant.
            25 -> (value as MembershipCardsResponse) !is MembershipCardsResponse.Unknown
            26 -> (value as MembershipCardsResponse).meta.cacheKey
            // True once the buzzfeed is no longer loading
            27 -> when ((value as BuzzfeedOutput<*, *>).state as MyTicketsBuzzfeedState) {
                is MyTicketsBuzzfeedState.Loading,
                is MyTicketsBuzzfeedState.ErrorReloading -> false
                is MyTicketsBuzzfeedState.None,
                is MyTicketsBuzzfeedState.Complete,
                is MyTicketsBuzzfeedState.NoMoreNext,
                is MyTicketsBuzzfeedState.ErrorLoadingMore -> true
                else -> throw NoWhenBranchMatchedException()
            }
            28 -> {
                // None maps to LOGGED_OUT and Some yields its value, which must be an AuthUser or
                // the final cast throws.
                val option = value as Option<*>
                when (option) {
                    is None -> AuthUser.LOGGED_OUT
                    is Some -> option.t
                    else -> throw NoWhenBranchMatchedException()
                } as AuthUser
            }
            // Previous user logged out, current user logged in
            else -> {
                // For example, (LOGGED_OUT, u) gives true for any user u other than LOGGED_OUT,
                // while (null, u) and (LOGGED_OUT, LOGGED_OUT) give false.
                val pair = value as Pair<*, *>
                pair.first == AuthUser.LOGGED_OUT &&
                    pair.second != null &&
                    pair.second != AuthUser.LOGGED_OUT
            }
        }
}
