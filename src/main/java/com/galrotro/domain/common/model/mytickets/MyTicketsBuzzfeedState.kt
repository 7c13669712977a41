/*
 * Models a feed's load state as a sealed set of serializable objects and error classes, written to
 * JSON with the subtype name under the "serializedName" key instead of the default "type". Both
 * error states carry a throwable that is left out of the JSON.
 */
package com.galrotro.domain.common.model.mytickets

import java.io.IOException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("serializedName")
sealed class MyTicketsBuzzfeedState {
    @Serializable
    @SerialName("None")
    object None : MyTicketsBuzzfeedState()

    @Serializable
    @SerialName("Loading")
    object Loading : MyTicketsBuzzfeedState()

    @Serializable
    @SerialName("Complete")
    object Complete : MyTicketsBuzzfeedState()

    @Serializable
    @SerialName("NoMoreNext")
    object NoMoreNext : MyTicketsBuzzfeedState()

    @Serializable
    @SerialName("ErrorLoadingMore")
    data class ErrorLoadingMore(
        @Transient
        override val throwable: Throwable = IOException()
    ) : MyTicketsBuzzfeedState(), MyTicketsBuzzfeedState.Error

    @Serializable
    @SerialName("ErrorReloading")
    data class ErrorReloading(
        @Transient
        override val throwable: Throwable = IOException()
    ) : MyTicketsBuzzfeedState(), MyTicketsBuzzfeedState.Error

    /**
     * Lets callers read the throwable from either error state without matching each subtype.
     */
    sealed interface Error {
        val throwable: Throwable
    }
}
