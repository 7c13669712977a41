/*
 * Defines the contract for a ticket listing's transfer details and the Parcelable action model
 * that hangs off it. Each action has a type, display text and optional metadata. Metadata can hold
 * nested actions and ticket value/label pairs. Gson maps lowercase JSON strings to the enum
 * constants, and nullable backing fields are read through non-null getters.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.core.CurrencyValue
import com.galrotro.domain.common.model.tickets.TicketMeta
import kotlinx.parcelize.Parcelize

interface ListingTransferData {
    val description: String?
    val total: CurrencyValue?
    val header: String?
    val id: String?
    val actions: List<Action>?
    val ticketMeta: List<TicketMeta>?
    val ticketGroupId: String?

    fun makeCopy(
        updatedActions: List<Action>?,
    ): ListingTransferData

    /**
     * An action's metadata can contain more actions, so one action can open a nested set of
     * choices.
     */
    @Parcelize
    data class Action(
        val type: Type? = null,
        val text: String? = null,
        val meta: Meta? = null,
    ) : Parcelable {
        @Keep
        enum class Type {
            @SerializedName("delist")
            DELIST,

            @SerializedName("cancel")
            CANCEL,

            @SerializedName("edit")
            EDIT,

            @SerializedName("options")
            OPTIONS,

            @SerializedName("list")
            LIST,
        }

        /**
         * Gson reads the unannotated actions and tickets fields by their property names.
         */
        @Parcelize
        data class Meta(
            @SerializedName("button_type")
            val _buttonType: ButtonType? = null,

            @SerializedName("path")
            val _path: String? = null,

            val actions: List<Action>? = null,

            val tickets: List<ListingTicket>? = null,
        ) : Parcelable {
            @Keep
            enum class ButtonType {
                @SerializedName("light")
                LIGHT,

                @SerializedName("primary")
                PRIMARY,
            }

            // Falls back to LIGHT when no button type was sent
            val buttonType: ButtonType
                get() = _buttonType ?: ButtonType.LIGHT
            /**
             * Gives an empty string when no path was sent, so callers never see null.
             */
            val path: String
                get() = _path ?: ""

            @Parcelize
            data class ListingTicket(
                val value: String? = null,
                val label: String? = null,
            ) : Parcelable
        }
    }
}
