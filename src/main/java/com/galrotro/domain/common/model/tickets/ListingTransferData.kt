/*
 * Describes a ticket listing handed between screens, with its total, ticket details, text and a
 * list of user actions. Each action can carry metadata with a button style, a path, nested actions
 * and value/label ticket entries. The nested types are both Parcelable and kotlinx Serializable,
 * so the same objects can be decoded from JSON and passed in Android bundles. The default method
 * checks marketplace membership only on the concrete listing type.
 */
package com.galrotro.domain.common.model.tickets

import android.os.Parcelable
import com.galrotro.domain.common.model.core.CurrencyValue
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

interface ListingTransferData {
    val id: String
    val total: CurrencyValue?
    val ticketMeta: List<TicketMeta>?
    val actions: List<Action>?
    val description: String?
    val header: String?
    val ticketGroupId: String?

    fun makeCopy(updatedActions: List<Action>?): ListingTransferData

    /**
     * True when the listing is currently only on the NFL Ticket Exchange (not on GalroTro Open)
     * and GalroTro Open is among the marketplaces available to the user.
     */
    fun isOnlyNflListing(): Boolean {
        // Any other implementation returns false here; past this check the smart cast gives access
        // to the marketplace lists.
        if (this !is EventTicketListings.Listing) {
            return false
        }
        // A null marketplace list counts as empty, so a null current list always gives false. For
        // example, current [NFL_TICKET_EXCHANGE] with available [GALROTRO_OPEN] gives true, but
        // current [NFL_TICKET_EXCHANGE, GALROTRO_OPEN] gives false.
        val currentMarketplaceIds = currentUserMarketplaces?.map { it.id } ?: emptyList()
        val availableMarketplaceIds = availableUserMarketplaces?.map { it.id } ?: emptyList()
        val hasNflTicketExchange =
            currentMarketplaceIds.any {
                it == MarketplaceId.NFL_TICKET_EXCHANGE
            }
        if (!hasNflTicketExchange) {
            return false
        }
        val hasGalrotroOpen =
            currentMarketplaceIds.any {
                it == MarketplaceId.GALROTRO_OPEN
            }
        if (hasGalrotroOpen) {
            return false
        }
        if (availableMarketplaceIds.isEmpty()) {
            return false
        }
        val isGalrotroOpenAvailable =
            availableMarketplaceIds.any {
                it == MarketplaceId.GALROTRO_OPEN
            }
        return if (isGalrotroOpenAvailable) {
            true
        } else {
            false
        }
    }

    /**
     * Every field defaults to null, so JSON that leaves out a key still decodes instead of
     * failing.
     */
    @Parcelize
    @Serializable
    data class Action(
        val type: Type? = null,
        val text: String? = null,
        val meta: Meta? = null,
    ) : Parcelable {
        /**
         * Each constant reads and writes as its lowercase name, for example "delist" decodes to
         * DELIST.
         */
        @Serializable
        enum class Type {
            @SerialName("delist")
            DELIST,

            @SerialName("cancel")
            CANCEL,

            @SerialName("edit")
            EDIT,

            @SerialName("options")
            OPTIONS,

            @SerialName("list")
            LIST,
        }

        @Parcelize
        @Serializable
        data class Meta(
            @SerialName("button_type")
            val _buttonType: ButtonType? = null,
            @SerialName("path")
            val _path: String? = null,
            val actions: List<Action>? = null,
            val tickets: List<ListingTicket>? = null,
            ) : Parcelable {
            /**
             * A missing or null "button_type" is treated as LIGHT.
             */
            val buttonType: ButtonType get() = _buttonType ?: ButtonType.LIGHT
            /**
             * Callers get a non-null String, and a missing "path" becomes empty.
             */
            val path: String get() = _path ?: ""

            @Serializable
            enum class ButtonType {
                @SerialName("light")
                LIGHT,

                @SerialName("primary")
                PRIMARY,
            }

            @Parcelize
            @Serializable
            data class ListingTicket(
                val value: String? = null,
                val label: String? = null,
            ) : Parcelable
        }
    }
}
