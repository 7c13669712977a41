/*
 * Models an event ticket that is decoded from snake_case JSON through kotlinx.serialization and
 * passed between Android components as a Parcelable. Raw nullable fields are read through derived
 * getters that supply fallbacks, such as an empty meta list and a wallet URL taken from either of
 * two fields. Offline availability is built in layers: a barcode counts only if it is renderable,
 * and the ticket counts only if it has such a barcode and has not been scanned.
 */
package com.galrotro.domain.common.model.tickets

import android.os.Parcelable
import com.galrotro.domain.common.model.content.GenericContent
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class EventTicket(
    val id: String,
    val barcode: Barcode? = null,
    val image: Image? = null,
    val actions: List<EventTicketAction>? = null,
    @SerialName("is_scanned")
    val isScanned: Boolean = false,
    @SerialName("google_pay_url")
    val _googlePayUrl: String? = null,
    @SerialName("google_wallet_url")
    val _googleWalletUrl: String? = null,
    @SerialName("ticket_meta")
    val _meta: List<TicketMeta>? = emptyList(),
    @SerialName("metadata")
    val priceMetadata: PriceMetadata? = null,
    val notes: String? = null,
    @SerialName("additional_notes")
    val additionalNotes: List<GenericContent.Item>? = null,
    @SerialName("ticket_face_fields")
    val ticketFaceFields: TicketFaceFields? = null,
    @SerialName("ticket_face_field_meta")
    val ticketFaceFieldMeta: TicketFaceFieldMeta? = null,
    @SerialName("server_client_diff")
    val serverClientDiff: Long = 0,
    val banner: Banner? = null,
    val transferability: Transferability? = null,
) : Parcelable {
    /**
     * The emptyList default covers only a missing key, so an explicit JSON null still reaches
     * _meta, and this getter turns that null into an empty list.
     */
    val meta get() = _meta ?: emptyList()

    // Prefers the wallet URL, falling back to the pay URL.
    val googleWalletUrl get() = _googleWalletUrl ?: _googlePayUrl

    /**
     * Yields null both when there is no barcode and when the barcode fails its isRenderable check,
     * so callers test a single nullable value.
     */
    val renderableBarcode get() = barcode?.takeIf { it.isRenderable }

    fun hasRenderableBarcode(): Boolean {
        return renderableBarcode != null
    }

    /**
     * For example, a ticket with a renderable barcode but isScanned set to true returns false, and
     * so does an unscanned ticket with no renderable barcode.
     */
    fun isAvailableOffline(): Boolean {
        return hasRenderableBarcode() && !isScanned
    }

    @Serializable
    @Parcelize
    data class Barcode(
        @Serializable(with = BarcodeTypeSerializer::class)
        val type: BarcodeType = BarcodeType.UNKNOWN,
        val value: String?,
        val url: String?,
        @SerialName("display_value")
        val displayValue: String?,
        @SerialName("otp_secret")
        val otpSecret: String?,
        @SerialName("interval")
        val refreshInterval: Int?,
        @SerialName("server_rotation_timestamp")
        val serverRotationTimestamp: String?,
        @SerialName("server_rotation_signature")
        val serverRotationSignature: String?,
    ) : Parcelable {
        /**
         * Both checks must pass, so a renderable type paired with a null or empty value is still
         * treated as not renderable.
         */
        val isRenderable get() = type.isRenderable() && !value.isNullOrEmpty()
    }

    @Serializable
    @Parcelize
    data class Image(
        val url: String?,
    ) : Parcelable

    @Serializable
    @Parcelize
    data class PriceMetadata(
        @SerialName("price_type_id")
        val priceTypeId: String? = null,
        @SerialName("price_level_name")
        val priceLevelName: String? = null,
        @SerialName("seat_type_name")
        val seatTypeName: String? = null,
    ) : Parcelable

    @Serializable
    @Parcelize
    data class Banner(
        val text: String? = null,
        @SerialName("background_color")
        val backgroundColor: String?,
        @SerialName("apply_background_color_to_ticket")
        val shouldUseBackgroundColorForTicket: Boolean?,
    ) : Parcelable
}
