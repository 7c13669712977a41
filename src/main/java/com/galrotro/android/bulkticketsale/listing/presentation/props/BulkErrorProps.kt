/*
 * Turns a restricted-API failure into a UI error state and attaches the retry callback only to
 * cases the user can retry. Unauthorized becomes LoggedOut. A general failure is split by the
 * class of its HTTP code, by a network timeout, or falls to unknown. All retriable subclasses
 * expose the same abstract onUserTappedRetry, so the UI can offer retry without knowing which kind
 * of error it holds.
 */
package com.galrotro.android.bulkticketsale.listing.presentation.props

import com.galrotro.data.mapper.error.HttpResponseCodeClassMapper
import com.galrotro.domain.common.failure.domain.HttpResponseCodeClass
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain

sealed class BulkErrorProps {

    object LoggedOut : BulkErrorProps()

    object Client : BulkErrorProps()

    sealed class Retriable : BulkErrorProps() {

        /**
         * Each retriable subclass stores the lambda passed to mapToProps. Because they are data
         * classes, that lambda takes part in their equality.
         */
        abstract val onUserTappedRetry: () -> Unit

        data class Server(override val onUserTappedRetry: () -> Unit) : Retriable()

        data class Network(override val onUserTappedRetry: () -> Unit) : Retriable()

        data class Unknown(override val onUserTappedRetry: () -> Unit) : Retriable()
    }

    companion object {

        // Client errors are not retriable; server, network and unknown failures offer a retry.
        fun mapToProps(
            failure: GalroTroRestrictedApiFailureDomain.Failure,
            onUserTappedRetry: () -> Unit,
        ): BulkErrorProps = when (failure) {
            is GalroTroRestrictedApiFailureDomain.Failure.General -> {
                when (val it = failure.failure) {
                    is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage -> {
                        // A missing error or code falls back to 0, which still goes through the
                        // class mapper. Any class other than server or client error yields
                        // Unknown, whatever 0 maps to.
                        when (HttpResponseCodeClassMapper.mapHttpResponseCodeToResponseCodeClass(it.error?.code ?: 0)) {
                            HttpResponseCodeClass.ServerError -> Retriable.Server(onUserTappedRetry)
                            HttpResponseCodeClass.ClientError -> Client
                            else -> Retriable.Unknown(onUserTappedRetry)
                        }
                    }

                    is GalroTroApiFailureDomain.Failure.HttpErrorCode -> {
                        // This is the same split as above, but it reads the code straight from the
                        // failure without a fallback. For example, a code classed as ServerError
                        // gives Retriable.Server holding the caller's callback.
                        when (HttpResponseCodeClassMapper.mapHttpResponseCodeToResponseCodeClass(it.code)) {
                            HttpResponseCodeClass.ServerError -> Retriable.Server(onUserTappedRetry)
                            HttpResponseCodeClass.ClientError -> Client
                            else -> Retriable.Unknown(onUserTappedRetry)
                        }
                    }

                    // A timeout is reported as a network error rather than through an HTTP code
                    // class, so it can be retried.
                    GalroTroApiFailureDomain.Failure.NetworkTimeout -> Retriable.Network(onUserTappedRetry)
                    is GalroTroApiFailureDomain.Failure.Unknown -> Retriable.Unknown(onUserTappedRetry)
                }
            }
            // Unauthorized drops the retry callback entirely, and the result is the LoggedOut
            // object.
            GalroTroRestrictedApiFailureDomain.Failure.Unauthorized -> LoggedOut
        }
    }
}
