/*
 * Models a paged ticket feed's loading state as sealed, serializable states tagged by a
 * "serializedName" JSON key; both error states expose their throwable through Error.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import java.io.IOException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonClassDiscriminator

@JsonClassDiscriminator("serializedName")
@Serializable
sealed class MyTicketsBuzzfeedState {

    @SerialName("NoMoreNext")
    @Serializable
    object NoMoreNext : MyTicketsBuzzfeedState()

    @SerialName("Loading")
    @Serializable
    object Loading : MyTicketsBuzzfeedState()

    @SerialName("Complete")
    @Serializable
    object Complete : MyTicketsBuzzfeedState()

    @SerialName("None")
    @Serializable
    object None : MyTicketsBuzzfeedState()

    /**
     * Lets callers read the cause from either error state without matching each one.
     */
    interface Error {
        val throwable: Throwable
    }

    /**
     * The throwable is Transient, so it is never encoded; decoding yields a fresh IOException
     * instead of the original cause.
     */
    @SerialName("ErrorLoadingMore")
    @Serializable
    data class ErrorLoadingMore(
        @Transient
        override val throwable: Throwable = IOException(),
    ) : MyTicketsBuzzfeedState(), Error

    @SerialName("ErrorReloading")
    @Serializable
    data class ErrorReloading(
        @Transient
        override val throwable: Throwable = IOException(),
    ) : MyTicketsBuzzfeedState(), Error
}
