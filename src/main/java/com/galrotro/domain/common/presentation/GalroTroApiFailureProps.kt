/*
 * Maps a domain API failure onto one of three presentation Props cases and passes it to a
 * caller-supplied factory, so any failure type implementing this interface carries the same props.
 */
package com.galrotro.domain.common.presentation

import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain.Failure.HttpErrorCode
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain.Failure.NetworkTimeout
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain.Failure.Unknown
import com.galrotro.domain.common.model.error.ApiError

public interface GalroTroApiFailureProps {
    public val failureProps: Props

    public companion object {
        /**
         * Extension on the failure domain; toImplementation builds the concrete failure object
         * from the chosen Props.
         */
        public fun <NetworkFailure : GalroTroApiFailureProps> GalroTroApiFailureDomain.mapToProps(
            toImplementation: (Props) -> NetworkFailure,
        ): NetworkFailure {
            val props = when (val failure = failure) {
                NetworkTimeout -> Props.Timeout
                is ApiDrivenErrorMessage -> {
                    // An API-driven failure yields ApiDriven only when it actually carries an
                    // error; otherwise it falls back to Generic, as HTTP-code and unknown failures
                    // do.
                    if (failure.error != null) {
                        Props.ApiDriven(failure.error)
                    } else {
                        Props.Generic
                    }
                }

                is HttpErrorCode,
                is Unknown,
                -> {
                    Props.Generic
                }
            }
            return toImplementation(props)
        }
    }

    public sealed class Props {
        public data class ApiDriven(val apiError: ApiError) : Props()

        public data object Generic : Props()

        public data object Timeout : Props()
    }
}
