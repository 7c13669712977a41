/*
 * Defines the launch configuration of the venue commerce flow in two forms at once.
 * kotlinx.serialization maps it to and from JSON with snake_case keys, and Parcelize lets the same
 * objects travel in Android Bundles. Where the flow starts is a sealed Directive hierarchy,
 * decoded polymorphically from its "type" field. Each subclass's SerialName is therefore its wire
 * value, and renaming one changes which JSON it accepts. Fields with defaults (eventId,
 * buttonAppearance, directive) may be absent from the JSON; the others must be present or decoding
 * fails.
 */
package com.galrotro.domain.common.model.venue.commerce

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * The config the venue commerce flow is opened with: the session and tenant to use, the
 * user's token, how the entry button looks, and where to navigate first.
 */
@Parcelize
@Serializable
data class CyneTorConfig(
    @SerialName("session_id")
    val sessionId: String,
    @SerialName("event_id")
    val eventId: String? = null,
    @SerialName("domain_slug")
    val domainSlug: String,
    @SerialName("ordernext_slug")
    val ordernextSlug: String,
    val jwt: String,
    @SerialName("button_appearance")
    val buttonAppearance: ButtonAppearance? = null,
    val directive: Directive? = null,
) : Parcelable {

    /**
     * All three strings are required and kept as sent; no color parsing happens here.
     */
    @Parcelize
    @Serializable
    data class ButtonAppearance(
        @SerialName("text_color")
        val textColor: String,
        @SerialName("background_color")
        val backgroundColor: String,
        val title: String,
    ) : Parcelable

    /**
     * Where the flow starts. The JSON "type" field picks the subclass by its serial name, so
     * "wallet" decodes to the Wallet object.
     */
    @Serializable
    @JsonClassDiscriminator("type")
    sealed class Directive : Parcelable {

        @Parcelize
        @Serializable
        @SerialName("concessions")
        data object Concessions : Directive()

        @Parcelize
        @Serializable
        @SerialName("experiences")
        data object Experiences : Directive()

        @Parcelize
        @Serializable
        @SerialName("food")
        data object Food : Directive()

        /**
         * Opens a specific menu. menuId and productType are required, while itemId and eventId may
         * be left out of the JSON.
         */
        @Parcelize
        @Serializable
        @SerialName("menu")
        data class Menu(
            @SerialName("menu_id")
            val menuId: String,
            @SerialName("item_id")
            val itemId: String? = null,
            @SerialName("event_id")
            val eventId: String? = null,
            @SerialName("product_type")
            val productType: ProductType,
        ) : Directive() {
            @Serializable
            enum class ProductType {
                /**
                 * This value is lowercase "experience", unlike the capitalized "Experience" in
                 * OrderStatus, so each enum accepts only its own casing.
                 */
                @SerialName("experience")
                EXPERIENCE,
            }
        }

        @Parcelize
        @Serializable
        @SerialName("my_orders")
        data object MyOrders : Directive()

        /**
         * Decoding needs both the order id and a productType of "Experience" or "Food".
         */
        @Parcelize
        @Serializable
        @SerialName("order_status")
        data class OrderStatus(
            @SerialName("order_id")
            val orderId: String,
            @SerialName("product_type")
            val productType: ProductType,
        ) : Directive() {
            @Serializable
            enum class ProductType {
                @SerialName("Experience")
                EXPERIENCE,

                @SerialName("Food")
                FOOD,
            }
        }

        @Parcelize
        @Serializable
        @SerialName("transfer_status")
        data class TransferStatus(
            @SerialName("item_id")
            val itemId: String,
        ) : Directive()

        /** A directive type this app version does not know. */
        @Parcelize
        @Serializable
        data object Unknown : Directive()

        /**
         * Like the other data objects, Wallet carries no fields, so the "type" value alone selects
         * it.
         */
        @Parcelize
        @Serializable
        @SerialName("wallet")
        data object Wallet : Directive()
    }
}
