/*
 * A single Function1 whose behaviour is chosen by classId and applied to the captured object and
 * the argument. The branches serve the controller's reactive pipeline: deriving a list's head URL,
 * recording the root id, combining controller models, testing whether a holder has left loading,
 * matching a response to content by id, and, for any other classId, fetching a response.
 */
package com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api

import androidx.navigation.internal.NavControllerImplExternalSyntheticLambda0

import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.ResponseHolder
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContent
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentList
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedResponse

import io.reactivex.Observable
import io.reactivex.Single

import java.io.IOException

import kotlin.Pair
import kotlin.Unit

internal final class BuzzfeedUtilsKtExternalSyntheticLambda3(
    private final val classId: Byte,
    private final val captured: Any,
) : Function1<Any, Any> {
    public override fun invoke(p1: Any?): Any? {
        if (classId == 2.toByte()) {
            val impl = this.captured as BuzzfeedInternalControllerImpl<Any, Any>
            val list = p1 as MyTicketsBuzzfeedContentList
            val urlDelegate = impl.urlDelegate
            val headUrl = list.meta?.headUrl
            // Plain concatenation with no separator: encodedPath "/v1/" and headUrl "feed" give
            // "/v1/feed". A missing headUrl yields null rather than the base path.
            val url = if (headUrl != null) urlDelegate.apiEnvironment.apiBaseUrl.encodedPath + headUrl else null
            return Pair(list, url)
        }
        if (classId == 3.toByte()) {
            val impl = this.captured as BuzzfeedInternalControllerImpl<Any, Any>
            // Side effect only: stores the holder's rootId on the controller and returns Unit.
            impl.id = (p1 as ResponseHolder<Any, Any>).rootId
            return Unit
        }
        if (classId == 4.toByte()) {
            val impl = this.captured as BuzzfeedInternalControllerImpl<Any, Any>
            val holder = p1 as ResponseHolder<Any, Any>
            // combineLatest emits only after every controller model has emitted once. A response
            // with no controllers completes without emitting, so defaultIfEmpty supplies
            // emptyModelList in its place.
            val modelLists = holder.responses.map { response ->
                Observable.combineLatest(
                    response.controllers.values.map { it.model },
                    BuzzfeedInternalControllerImplLambda70InlinedCombineLatest1(),
                ).defaultIfEmpty(impl.emptyModelList)
            }
            return Observable.combineLatest(modelLists, BuzzfeedInternalControllerImplInitLambda7InlinedCombineLatest1())
                .map(BuzzfeedUtilsKtExternalSyntheticLambda1(BuzzfeedInternalControllerImplExternalSyntheticLambda11(holder, impl, 0), 3))
        }
        if (classId == 1.toByte()) {
            val impl = this.captured as BuzzfeedInternalControllerImpl<Any, Any>
            val holder = p1 as ResponseHolder<Any, Any>
            // True once the holder has left the loading state.
            return holder.state != impl.stateDelegate.loading
        }
        if (classId == 0.toByte()) {
            val content = this.captured as MyTicketsBuzzfeedContent
            val response = p1 as MyTicketsBuzzfeedResponse
            // Compares ids only, so every response sharing the content's id matches.
            return response.data.id == content.id
        }
        val impl = this.captured as BuzzfeedInternalControllerImpl<Any, Any>
        val pair = p1 as Pair<*, *>
        // Expects ((input, requestType), holder); any other shape fails the casts with
        // ClassCastException.
        val request = pair.first as Pair<*, *>
        val input = request.first
        val requestType = request.second as RequestType
        val holder = pair.second as ResponseHolder<Any, Any>
        val rootUrl = impl.rootUrl
        val response = if (rootUrl == null) {
            // Without a root URL no request is made; the IOException goes straight to the error
            // handler built with 0.
            Single.error<Any?>(IOException())
                .onErrorReturn(BuzzfeedInternalControllerImplExternalSyntheticLambda21(holder, impl, 0))
        } else {
            impl.api.getResponse(input, rootUrl, requestType)
                .map(BuzzfeedUtilsKtExternalSyntheticLambda1(NavControllerImplExternalSyntheticLambda0(requestType, impl, holder, input, 14), 7))
                .onErrorReturn(BuzzfeedInternalControllerImplExternalSyntheticLambda21(holder, impl, 1))
        }
        // Emit the loading state first, then the fetched (or failed) result
        return Single.concat(Single.just<Any?>(holder.copy(state = impl.stateDelegate.loading)), response).toObservable()
    }
}
