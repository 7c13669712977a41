package com.galrotro.android.dayofevent.api.model.widgets

import android.os.Parcelable
import com.galrotro.domain.common.model.LatLonLocation
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.rally.Venue
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * eventId has no default, so a payload without it fails to decode, while an absent meta decodes as
 * null.
 */
@Parcelize
@Serializable
public data class WidgetsResponse(
    public val widgets: List<Widget>,
    public val meta: Meta? = null,
    public val eventId: String,
) : Parcelable {

    // Concrete widget types are picked by the "widget_type" field of each JSON object.
    @Serializable
    @JsonClassDiscriminator("widget_type")
    public sealed class Widget : Parcelable {

        /**
         * The widget_type value "directions" selects this class, so changing the SerialName stops
         * existing payloads from matching it.
         */
        @Parcelize
        @Serializable
        @SerialName("directions")
        public data class Directions(
            public val id: String,
            public val version: String,
            public val data: Data,
            public val configurationId: Int?,
            public val configurationName: String?,
        ) : Widget() {

            @Parcelize
            @Serializable
            public data class Data(
                public val title: Title,
                public val location: Venue,
                public val lyft: Lyft?,
            ) : Parcelable {

                /**
                 * Only clientId is mapped by annotation, to the JSON key client_id; removing it
                 * changes the key that is read.
                 */
                @Parcelize
                @Serializable
                public data class Lyft(
                    public val token: String?,
                    @SerialName("client_id")
                    public val clientId: String?,
                    public val header: String?,
                    public val description: String?,
                    public val location: Location?,
                    public val image: GenericContent.Item.ItemImage?,
                    public val coupon: String?,
                ) : Parcelable {

                    /**
                     * Every field may be null, so a location can arrive without coordinates or an
                     * address.
                     */
                    @Parcelize
                    @Serializable
                    public data class Location(
                        public val name: String?,
                        public val coordinates: LatLonLocation?,
                        public val address: Venue.Address?,
                    ) : Parcelable
                }
            }
        }
    }
}
