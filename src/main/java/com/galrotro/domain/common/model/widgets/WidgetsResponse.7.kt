package com.galrotro.domain.common.model.widgets

import android.os.Parcelable
import com.galrotro.domain.common.model.LatLonLocation
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.rally.Venue
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * A missing widgets key decodes as an empty list. Under default Json settings, meta has no default
 * and must be present, though it may be null.
 */
@Parcelize
@Serializable
class WidgetsResponse(
    val widgets: List<Widget> = emptyList(),
    val meta: Meta?,
    val eventId: String? = null,
    val webviewShared: WebviewShared? = null
) : Parcelable {
    @JsonClassDiscriminator("widget_type")
    @Serializable
    sealed class Widget : Parcelable {
        @Parcelize
        @Serializable
        data class Directions(
            val id: String?,
            val version: String?,
            val data: Data,
            val configurationId: Int?,
            val configurationName: String?
        ) : Widget() {

            /**
             * Title and location are required; Lyft details are optional.
             */
            @Parcelize
            @Serializable
            data class Data(
                val title: Title,
                val location: Venue,
                val lyft: Lyft?
            ) : Parcelable {

                @Parcelize
                @Serializable
                data class Lyft(
                    val token: String?,
                    @SerialName("client_id")
                    val clientId: String?,
                    val header: String?,
                    val description: String?,
                    val location: Location?,
                    val image: GenericContent.Item.ItemImage?,
                    val coupon: String?
                ) : Parcelable {

                    @Parcelize
                    @Serializable
                    data class Location(
                        val name: String?,
                        val coordinates: LatLonLocation?,
                        val address: Venue.Address?
                    ) : Parcelable
                }
            }
        }
    }
}
