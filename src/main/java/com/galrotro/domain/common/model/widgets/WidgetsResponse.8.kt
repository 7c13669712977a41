package com.galrotro.domain.common.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.rally.Venue
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
data class WidgetsResponse(
    val widgets: List<Widget>,
    val meta: Meta?,
    val eventId: String?,
    val webviewShared: WebviewShared?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WidgetsResponse> = object : Parcelable.Creator<WidgetsResponse> {
            override fun createFromParcel(parcel: Parcel): WidgetsResponse {
                val widgets = mutableListOf<Widget>()
                // The list is read as a count followed by that many widgets; a count of zero or
                // less yields an empty list.
                repeat(parcel.readInt()) {
                    val widget = parcel.readParcelable<Parcelable>(WidgetsResponse::class.java.classLoader)
                    // Throws if an entry is null or is not a Widget subtype.
                    widgets.add(widget as Widget)
                }
                // Arguments are read in constructor order, so this order is also the parcel
                // layout: widgets, Meta flag and Meta, eventId, WebviewShared flag and
                // WebviewShared.
                return WidgetsResponse(
                    widgets,
                    if (parcel.readInt() == 0) null else Meta.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else WebviewShared.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<WidgetsResponse?> = arrayOfNulls(size)
        }
    }

    @Serializable
    @JsonClassDiscriminator("widget_type")
    sealed class Widget : Parcelable {

        @Serializable
        data class Directions(
            val id: String,
            val version: String,
            val data: Data,
            val configurationId: Int?,
            val configurationName: String?
        ) : Widget() {

            @Suppress("KotlinConstantConditions")
            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Write order must match Directions.CREATOR exactly: id, version, data, a 0/1 flag
                // with configurationId, then configurationName.
                dest.writeString(id)
                dest.writeString(version)
                data.writeToParcel(dest, flags)
                // writeInt cannot encode null, so a 0 flag means absent and a 1 flag is followed
                // by the value.
                if (configurationId == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(configurationId)
                }
                dest.writeString(configurationName)
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Directions> = object : Parcelable.Creator<Directions> {
                    override fun createFromParcel(parcel: Parcel): Directions {
                        // Non-null strings use !!, so a null read here throws instead of building
                        // an invalid Directions.
                        return Directions(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            Data.CREATOR.createFromParcel(parcel),
                            if (parcel.readInt() == 0) null else parcel.readInt(),
                            parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<Directions?> = arrayOfNulls(size)
                }
            }

            @Serializable
            data class Data(
                val title: Title,
                val location: Venue,
                val lyft: Lyft?
            ) : Parcelable {

                @Suppress("KotlinConstantConditions")
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    // Nested values are written inline with no class header, so CREATOR must read
                    // Title, then Venue, then the Lyft flag, in this order.
                    title.writeToParcel(dest, flags)
                    location.writeToParcel(dest, flags)
                    if (lyft == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        lyft.writeToParcel(dest, flags)
                    }
                }

                override fun describeContents(): Int = 0

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
                        override fun createFromParcel(parcel: Parcel): Data {
                            return Data(
                                Title.CREATOR.createFromParcel(parcel),
                                Venue.CREATOR.createFromParcel(parcel),
                                if (parcel.readInt() == 0) null else Lyft.CREATOR.createFromParcel(parcel)
                            )
                        }

                        override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
                    }
                }

                @Serializable
                data class Title(
                    val primary: String,
                    val secondary: String?
                ) : Parcelable {
                    override fun describeContents(): Int = 0
                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        // writeString accepts null, so secondary needs no flag; primary is read
                        // back with !!.
                        dest.writeString(primary)
                        dest.writeString(secondary)
                    }

                    companion object {
                        @JvmField
                        val CREATOR: Parcelable.Creator<Title> = object : Parcelable.Creator<Title> {
                            override fun createFromParcel(parcel: Parcel): Title {
                                return Title(parcel.readString()!!, parcel.readString())
                            }

                            override fun newArray(size: Int): Array<Title?> {
                                return arrayOfNulls(size)
                            }
                        }
                    }
                }

            }
        }
    }
}
