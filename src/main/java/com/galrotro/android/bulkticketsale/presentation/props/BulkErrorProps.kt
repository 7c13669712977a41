/*
 * Turns a restricted-API failure into one of a small set of error props for the bulk sale UI.
 * mapToProps unwraps General failures and classifies their HTTP codes with
 * HttpResponseCodeClassMapper. It then picks a Retriable variant that carries the caller's
 * callback, or the Client or LoggedOut objects, which carry none.
 */
package com.galrotro.android.bulkticketsale.presentation.props

import com.galrotro.data.mapper.error.HttpResponseCodeClassMapper
import com.galrotro.domain.common.failure.domain.HttpResponseCodeClass
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain

sealed class BulkErrorProps {

    /**
     * Only these variants carry a retry callback; Client and LoggedOut are singletons with no
     * action attached.
     */
    sealed class Retriable : BulkErrorProps() {

        abstract val onUserTappedRetry: () -> Unit

        data class Network(
            override val onUserTappedRetry: () -> Unit,
        ) : Retriable()

        data class Server(
            override val onUserTappedRetry: () -> Unit,
        ) : Retriable()

        data class Unknown(
            override val onUserTappedRetry: () -> Unit,
        ) : Retriable()

    }

    object Client : BulkErrorProps()

    object LoggedOut : BulkErrorProps()


    companion object {

        fun mapToProps(
            failure: GalroTroRestrictedApiFailureDomain.Failure,
            onChangeComplete: () -> Unit,
        ): BulkErrorProps {
            // The onChangeComplete argument becomes onUserTappedRetry for every retriable result
            // this mapping returns.
            return when (failure) {
                is GalroTroRestrictedApiFailureDomain.Failure.General -> failure.failure.run {
                    when (this) {
                        is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage -> {
                            // A missing error body falls back to code 0, which then goes through
                            // the same classification as a real code; any class other than client
                            // or server error yields Unknown.
                            val code = this.error?.code ?: 0

                            when (HttpResponseCodeClassMapper.mapHttpResponseCodeToResponseCodeClass(code)) {
                                HttpResponseCodeClass.ClientError -> Client
                                HttpResponseCodeClass.ServerError -> Retriable.Server(onChangeComplete)
                                else -> Retriable.Unknown(onChangeComplete)
                            }
                        }

                        is GalroTroApiFailureDomain.Failure.HttpErrorCode -> {
                            when (HttpResponseCodeClassMapper.mapHttpResponseCodeToResponseCodeClass(this.code)) {
                                HttpResponseCodeClass.ClientError -> Client
                                HttpResponseCodeClass.ServerError -> Retriable.Server(onChangeComplete)
                                else -> Retriable.Unknown(onChangeComplete)
                            }
                        }

                        GalroTroApiFailureDomain.Failure.NetworkTimeout -> Retriable.Network(onChangeComplete)
                        is GalroTroApiFailureDomain.Failure.Unknown -> Retriable.Unknown(onChangeComplete)
                    }
                }

                // Unauthorized skips code classification entirely and maps straight to LoggedOut.
                GalroTroRestrictedApiFailureDomain.Failure.Unauthorized -> LoggedOut
            }
        }

    }

}
