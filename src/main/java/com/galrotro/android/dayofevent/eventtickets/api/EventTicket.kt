package com.galrotro.android.dayofevent.eventtickets.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.tickets.BarcodeType
import com.galrotro.domain.common.model.tickets.TicketMeta
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Gson fills fields by their serialized names; with no no-arg constructor it skips Kotlin
 * defaults, so _meta can arrive null despite emptyList(). serverClientDiff is a volatile var so a
 * later write is visible across threads, and it still counts in equals and the parcel.
 */
@Parcelize
data class EventTicket(
    val id: String,
    val notes: String? = null,
    val barcode: Barcode? = null,
    val image: Image? = null,
    @SerializedName("google_pay_url")
    val googlePayUrl: String? = null,
    /**
     * This can be null.
     * We will read it using the helper property [meta]
     */
    @SerializedName("ticket_meta")
    val _meta: List<TicketMeta?>? = emptyList(),
    /**
     * The difference between the server time and client time.
     */
    @Volatile
    var serverClientDiff: Long? = null,
    @SerializedName("banner")
    val banner: EventTicketGroup.Banner? = null,
) : Parcelable {

    /**
     * The list can contain null items; they are filtered out here.
     */
    val meta: List<TicketMeta>
        get() = _meta?.filterNotNull() ?: emptyList()

    /**
     * Every field is nullable; callers must handle any being absent.
     */
    @Parcelize
    data class Barcode(
        val type: BarcodeType?,
        val value: String?,
        val url: String?,
        @SerializedName("display_value")
        val displayValue: String?,
        @SerializedName("otp_secret")
        val otpSecret: String?,
        @SerializedName("interval")
        val refreshInterval: Int?,
        @SerializedName("server_rotation_timestamp")
        val serverRotationTimestamp: Date?,
        @SerializedName("server_rotation_signature")
        val serverRotationSignature: String?
    ) : Parcelable

    @Parcelize
    data class Image(val url: String?) : Parcelable
}
